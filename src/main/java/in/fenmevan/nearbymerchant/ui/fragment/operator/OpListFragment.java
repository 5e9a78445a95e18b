/*
 * Lists operators in a RecyclerView and hands every user action to an OpListPresenter: item taps,
 * status toggles, adding an operator and opening refund permission management. The presenter
 * drives the list back through the OpListView methods. refreshList gives the adapter a full list,
 * and the notify methods only report which positions changed. Refund permission changes arrive as
 * a local broadcast carrying an operator id and a flag; the receiver is registered in onAttach and
 * removed in onDestroy. The host reports created or edited operators by calling onCreateNewSuc and
 * updateOpSuc directly.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OperatorListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.List;

public class OpListFragment extends BaseListFragment<OpListPresenter> implements OperatorListAdapter.ClickListener, OpListView {
    /**
     * Extra keys read by opRefundReceiver; any sender of ACTION_BROADCAST_OPERATOR must use these
     * same keys.
     */
    public static final String PARAMETER_HAS_PERMISSION = "PARAMETER_HAS_PERMISSION";
    public static final String PARAMETER_OPERATOR_ID = "PARAMETER_OPERATOR_ID";
    public final static String ACTION_BROADCAST_OPERATOR = "opListFragment://broadcast";

    @BindView(R.id.appbar)
    AppBar appBar;

    @BindView(R.id.layout_add_operator)
    FrameLayout btnAddOperator;

    private OperatorListAdapter adapter;

    /**
     * Assigned when the fragment is constructed, so it already exists when onAttach registers it.
     */
    private BroadcastReceiver opRefundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String id = intent.getStringExtra(OpListFragment.PARAMETER_OPERATOR_ID);
            // A missing flag reads as false, so a broadcast without it revokes the permission. A
            // missing id reaches the presenter as null.
            Boolean hasPermission = intent.getBooleanExtra(OpListFragment.PARAMETER_HAS_PERMISSION, false);
            presenter.changeOpRefundPermission(id, hasPermission);
        }
    };

    public static OpListFragment getInstance() {
        return new OpListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_operator_list, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent)getComponent(ManageComponent.class)).inject(this);
        // presenter exists only after the inject call above, and the receiver registered next
        // calls into it, so injection has to come first.
        presenter.setView(this);

        IntentFilter intentFilter = new IntentFilter(ACTION_BROADCAST_OPERATOR);
        // Registration lasts from onAttach to onDestroy, which is wider than the view's lifetime,
        // so broadcasts can reach the presenter while no list view exists.
        LocalBroadcastManager.getInstance(context).registerReceiver(opRefundReceiver, intentFilter);

        if (getActivity() instanceof OpListInteraction) {
            presenter.setInteraction((OpListInteraction) getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initData();
    }

    private void initData() {
        presenter.init();
    }

    private void initViews() {
        // Back finishes the whole host activity instead of popping a fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        appBar.setTitle(getString(R.string.operator_list));


        appBar.setRightNavigation(getString(R.string.permission_refund), v -> presenter.clickToPremissionRefused());

        adapter = new OperatorListAdapter(getContext());
        adapter.setClickListener(this);

        // rvBaseListFragment is inherited from BaseListFragment and is bound by the base binding,
        // which OpListFragment_ViewBinding runs through its super call.
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
    }

    @Override
    public void refreshList(List<OperatorModel> operatorModels) {
        // The notify methods below ignore their list argument and only signal positions, so the
        // adapter's data must already reflect the change when they are called.
        adapter.setData(operatorModels);
    }

    @Override
    public void notifyAddOne(List<OperatorModel> operatorModels, int position) {
        adapter.notifyItemRangeInserted(position, 1);
    }

    @Override
    public void notifyAddList(List<OperatorModel> operatorModels, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount-positionStart);
    }

    @Override
    public void notifyChangeOne(List<OperatorModel> operatorModels, int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Both adapter callbacks pass the position straight to the presenter; the fragment keeps no
     * operator state of its own.
     */
    @Override
    public void onClick(int position) {
        presenter.clickListItem(position);
    }

    @Override
    public void onChangeOpStatus(int position, boolean on) {
        presenter.changeOpStatus(position, on);
    }

    /**
     * Called by the host rather than by the framework, after an operator has been created or
     * edited elsewhere.
     */
    public void onCreateNewSuc(OperatorModel op) {
        presenter.notifyCreateSuc(op);
    }

    public void updateOpSuc(OperatorModel editedOp) {
        presenter.notifyUpdateSuc(editedOp);
    }

    @OnClick(R.id.layout_add_operator)
    void addOperator() {
        presenter.clickAddOp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (opRefundReceiver != null) {
            // Pairs with the registration in onAttach. onDestroy runs before onDetach, so
            // getContext still returns the host here.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(opRefundReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
