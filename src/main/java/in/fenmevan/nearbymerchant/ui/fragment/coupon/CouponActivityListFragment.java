/*
 * One page of the coupon activity list. The isOver argument sets activity status 2 (over) or 1
 * (underway) on the presenter. The owner hands in the parent fragment and an expire tip view, and
 * the tip view is passed to the presenter only after injection. The presenter loads through
 * initData, renders through renderList and toggles the create button and tip. Adapter clicks go to
 * it by position. It can ask for the over tab through the parent's scheduleTabSwitch. The parent
 * reloads this page through createSuccessNotify or deleteSuccessNotify.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.CouponListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;
import in.fenmevan.nearbymerchant.widget.MemberCardFreeExpireDialog;

/**
 * One tab of coupon activities: underway (status 1, with the create button) or over (status 2).
 */
public class CouponActivityListFragment extends BaseListFragment<CouponActivityListPresenter> implements CouponListView,
        CouponListAdapter.OnRecycleViewListener {

    /**
     * Argument key read back in onActivityCreated to pick the status.
     */
    private static final String ARG_IS_OVER = "is_over";

    private CouponsManagerFragment parentFragment;
    private ServiceExpireTipView expireTipView;
    private CouponListAdapter adapter;
    private View tvCreate;
    private View tvCreateTip;

    public static CouponActivityListFragment newInstance(boolean isOver) {
        CouponActivityListFragment fragment = new CouponActivityListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_OVER, isOver);
        fragment.setArguments(args);
        return fragment;
    }

    public void setParentFragment(CouponsManagerFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Kept until the presenter is injected, since the pager attaches this page later.
     */
    public void setExpireTipView(ServiceExpireTipView expireTipView) {
        this.expireTipView = expireTipView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection needs a host activity. Without one, the presenter stays unset, and the notify
        // methods skip their reload.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_activity_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        tvCreate = rootView.findViewById(R.id.tv_create_coupon_activity);
        tvCreateTip = rootView.findViewById(R.id.tv_create_coupon_activity_tip);
        // The presenter decides what creating means. The button's enabled and visible states are
        // set only by its callbacks.
        tvCreate.setOnClickListener(v -> presenter.createNewCouponActivity());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CouponListAdapter(getContext());
        adapter.setOnRecycleViewListener(this);
        rvBaseListFragment.setAdapter(adapter);
        // Passed only if the owner supplied a tip view; otherwise the presenter is not given one
        // here.
        if (expireTipView != null) {
            presenter.setExpireTipView(expireTipView);
        }
        // No arguments or isOver false gives 1; newInstance(true) gives 2. The status is set
        // before the first initData.
        presenter.setActivityStatus(getArguments() != null && getArguments().getBoolean(ARG_IS_OVER) ? 2 : 1);
        // The base's refresh state starts before initData issues the first load.
        startRefresh();
        presenter.initData();
    }

    public void createSuccessNotify() {
        // The parent may call this before the page is attached or has a list view. The reload is
        // then skipped, since onActivityCreated loads on its own.
        if (presenter != null && rvBaseListFragment != null) {
            presenter.initData();
        }
    }

    public void deleteSuccessNotify() {
        if (presenter != null && rvBaseListFragment != null) {
            presenter.initData();
        }
    }

    @Override
    public void renderList(List<CouponModel> couponModels) {
        adapter.setViewModels(couponModels);
    }

    @Override
    public void hideCreateCouponActivityTipView() {
        tvCreateTip.setVisibility(View.GONE);
    }

    @Override
    public void showCreateCouponActivityTipView() {
        tvCreateTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableCreateCouponActivityBtn() {
        tvCreate.setEnabled(true);
    }

    @Override
    public void disableCreateCouponActivityBtn() {
        tvCreate.setEnabled(false);
    }

    @Override
    public void hideCreateCouponActivityBtn() {
        // Hiding the button also hides the tip, but showing the button does not bring the tip
        // back.
        tvCreate.setVisibility(View.GONE);
        tvCreateTip.setVisibility(View.GONE);
    }

    @Override
    public void showCreateCouponActivityBtn() {
        tvCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccountFreeExpireDialog() {
        MemberCardFreeExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void showAccountPayTipDialog(String tips, String btnText, OpenServiceDialog.Builder.OpenServiceDialogClickListener listener) {
        OpenServiceDialog.builder().setTitle(tips).setContent(btnText).setClickListener(listener).build(getContext()).show();
    }

    @Override
    public void setLoseCustomerToAdapter(int losecustomer) {
        adapter.setLoseCustomerCount(losecustomer);
    }

    @Override
    public void changeToOverFragment() {
        if (parentFragment != null) {
            // With no parent set, the request to switch tabs is ignored.
            parentFragment.scheduleTabSwitch();
        }
    }

    @Override
    public void onCheckDetailBtnClicked(int position) {
        // Positions are adapter rows, passed as-is for the presenter to map to its data.
        presenter.onCheckDetailBtnClick(position);
    }

    @Override
    public void onDownLoadMaterialBtnClicked(int position) {
        presenter.onDownLoadMaterialBtnClick(position);
    }

    @Override
    public void onItemClicked(int position) {
        presenter.onListItemClick(position);
    }
}
