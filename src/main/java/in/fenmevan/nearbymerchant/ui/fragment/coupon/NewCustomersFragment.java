/*
 * Shows a three-column grid of new customers for one coupon activity, loaded page by page through
 * NewCustomersPresenter. The arguments set by newInstance are read in onActivityCreated, which
 * starts the presenter and then builds and wires up the grid; without arguments none of this
 * happens. The presenter returns pages through renderListView and failures through
 * setErrorPageVisible, and both end the loading state.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NewCustomersAdapter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

public class NewCustomersFragment extends BaseListFragment<NewCustomersPresenter> implements NewCustomersView {
    public static final String ARG_COUPON_ACTIVITY_ID = "coupon_activity_id";
    public static final String ARG_COUPON_TYPE = "coupon_type";
    private GridLayoutManager gridLayoutManager;
    private NewCustomersAdapter customersAdapter;
    List<NewCustomerModel> customers = new ArrayList<>();

    public NewCustomersFragment() {
    }

    @Deprecated
    public static NewCustomersFragment newInstance(String couponActivityId) {
        // Passes the fixed coupon type "20" on to the two-argument factory.
        return newInstance(couponActivityId, "20");
    }

    /**
     * Arguments, unlike fields, survive when the framework recreates the fragment.
     */
    public static NewCustomersFragment newInstance(String couponActivityId, String couponType) {
        NewCustomersFragment fragment = new NewCustomersFragment();
        Bundle extras = new Bundle();
        extras.putString(ARG_COUPON_ACTIVITY_ID, couponActivityId);
        extras.putString(ARG_COUPON_TYPE, couponType);
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_customers, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Order matters: pauseImagePipeline creates the layout manager and adapter that
            // resumeImagePipeline then hands to the list.
            this.initPresenter(arguments);
            this.pauseImagePipeline();
            this.resumeImagePipeline();
        }
    }

    private void pauseImagePipeline() {
        gridLayoutManager = new GridLayoutManager(this.getContext(), 3);
        customersAdapter = new NewCustomersAdapter(this.getContext());
    }

    private void initPresenter(Bundle arguments) {
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // The view is set before the arguments are read and refresh runs, so results have
        // somewhere to go. The loading indicator shown here is hidden by renderListView or
        // setErrorPageVisible.
        presenter.create();
        presenter.setView(this);
        presenter.initFragmentArguments(arguments);

        presenter.refresh();
        showLoading();

    }

    private void resumeImagePipeline() {
        this.appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            getActivity().onBackPressed();
        });
        rvBaseListFragment.setLayoutManager(gridLayoutManager);
        rvBaseListFragment.setHasFixedSize(true);
        // Each cell gets 20 dp above, left and right and none below. Columns therefore sit 40 dp
        // apart (20 on each side), while rows are 20 dp apart.
        final int offset = ScreenUtil.dip2px(getContext(), 20.0F);
        rvBaseListFragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = offset;
                outRect.left = offset;
                outRect.right = offset;
            }
        });
        rvBaseListFragment.addOnScrollListener(new PaginationScrollListener());
        rvBaseListFragment.setAdapter(customersAdapter);
        // Starts the adapter on the still-empty customers list until the first page arrives.
        customersAdapter.setData(customers);
    }


    @Override
    public void renderListView(List<NewCustomerModel> list) {
        customersAdapter.setData(list);
        hideLoading();
    }

    @Override
    public void setTitle(String title) {
        // appBar is assigned in resumeImagePipeline, which runs only when arguments exist.
        appBar.setTitle(title);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        hideLoading();
    }

    class PaginationScrollListener extends RecyclerView.OnScrollListener {

        private PaginationScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Pull-to-refresh is allowed only while item 0 is fully visible, so a downward drag in
            // the middle of the grid scrolls instead of refreshing.
            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                srlBaseListFragment.setEnabled(true);
            } else {
                srlBaseListFragment.setEnabled(false);
            }
            // Loads more only while scrolling down and once the last visible position is within
            // three of the end. With 30 items, position 27 or later triggers it, on every such
            // scroll step.
            if (gridLayoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3 && dy > 0) {
                presenter.loadMore();
            }
        }
    }
}
