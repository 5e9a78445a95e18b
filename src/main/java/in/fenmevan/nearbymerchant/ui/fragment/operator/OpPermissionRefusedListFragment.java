/*
 * Shows a list of operators in a RecyclerView and passes each row's permission toggle to the
 * presenter. The presenter sends list data, empty-state visibility and removal notices back
 * through the view interface. The permission type and operator list reach the presenter in
 * onCreate, and the adapter is built in onActivityCreated. A refresh runs only once the list is
 * set up and the page is visible to the user, and it runs again each time the page becomes visible
 * after that.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.anim.SlideInRightAnimator;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpPermissionRefusedListPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.OpPermissionRefusedListAdapter;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedListView;

import java.util.List;

public class OpPermissionRefusedListFragment extends BaseFragment<OpPermissionRefusedListPresenter>
        implements OpPermissionRefusedListAdapter.ClickListener, OpPermissionRefusedListView {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_HAS_PERMISSION = 1;
    public static final int TYPE_NO_PERMISSION = 2;

    @BindView(R.id.rv_base_list_fragment)
    public RecyclerView rvBaseListFragment;
    @BindView(R.id.common_v_empty)
    LinearLayout llEmptyView;

    private Unbinder unbinder;
    private Context context;
    private OpPermissionRefusedListAdapter adapter;
    private int permissionType;
    private List<OperatorModel> operators;

    protected boolean isVisible;
    private boolean dataLoaded;

    /**
     * The values are stored in fields, not in an arguments Bundle, so presenter.init in onCreate
     * sees them only on the instance built here.
     */
    public static Fragment getInstance(int permissionType, List<OperatorModel> operators) {
        OpPermissionRefusedListFragment permissionRefusedListFragment = new OpPermissionRefusedListFragment();
        permissionRefusedListFragment.permissionType = permissionType;
        permissionRefusedListFragment.operators = operators;
        return permissionRefusedListFragment;
    }

    /**
     * Injection happens here, before onCreate, which already calls presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((ManageComponent)getComponent(ManageComponent.class)).inject(OpPermissionRefusedListFragment.this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(OpPermissionRefusedListFragment.this);
        presenter.init(permissionType, operators);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_permission_refused_list, container, false);
        unbinder = ButterKnife.bind(OpPermissionRefusedListFragment.this, view);

        return view;
    }

    /**
     * 当前页面不可见时不进行加载
     */
    private void refreshIfVisible() {
        // Both flags must be true. dataLoaded is set only after the adapter exists, and isVisible
        // follows the user-visible hint, so whichever becomes true last triggers the refresh.
        if (dataLoaded && isVisible) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, so refreshList and the notify methods must not be reached
        // before this point.
        adapter = new OpPermissionRefusedListAdapter(context);
        rvBaseListFragment.setAdapter(adapter);
        adapter.setListener(this);
        final SlideInRightAnimator animator = new SlideInRightAnimator();
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setAddDuration(300);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(animator);
        // This is set only after the adapter, listener, layout manager and animator are attached,
        // so a refresh triggered now lands on a ready list.
        dataLoaded = true;
        refreshIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views exist; in that case refreshIfVisible does nothing
        // until onActivityCreated sets dataLoaded.
        if (getUserVisibleHint()) {
            isVisible = true;
            refreshIfVisible();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void refreshList(List<OperatorModel> operatorList) {
        adapter.setData(operatorList);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyItemRemove(int position, int adapterSize) {
        adapter.notifyItemRemoved(position);
        // Rows after the removed one are rebound with their new positions. For example, position 2
        // with adapterSize 5 rebinds 3 rows starting at 2, while equal values would give an empty
        // range, so that case is skipped.
        if (position != adapterSize) {
            adapter.notifyItemRangeChanged(position, adapterSize - position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; unbinder was set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onChangePermissionStatus(int position, boolean isOperate) {
        presenter.onChangePermissionStatus(position, isOperate);
    }
}
