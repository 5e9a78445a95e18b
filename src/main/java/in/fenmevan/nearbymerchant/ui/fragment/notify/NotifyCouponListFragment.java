/*
 * List of member-notify coupons, with send and consume totals shown above it. The presenter is
 * started in initData with the expire tip view once the adapter is set. It fills the totals, the
 * list and the create button's visibility and selected state, and it handles taps on coupons,
 * create and buy. createSuccessCallBack and delSuccessCallBack are public entry points that pass a
 * new coupon or a deleted position on to the presenter. The expire tip's buy button and the expire
 * dialog's confirm lead to the same presenter call.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyCouponsAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

/**
 * Member-notify coupons with their effect: the totals on top, one card per coupon, and the
 * create button while the service is paid and no coupon is running.
 */
public class NotifyCouponListFragment extends BaseListFragment<NotifyCouponListPresenter> implements NotifyCouponListView,
        ServiceExpireTipView.ExpireTipViewListener {

    private TextView tvTotalSendCouponCount;
    private TextView tvTotalSimulateConsume;
    private TextView tvCreate;
    private ServiceExpireTipView expireTipView;
    /**
     * Null until onActivityCreated, so the view callbacks that use it must not run before then.
     */
    private NotifyCouponsAdapter adapter;

    public static NotifyCouponListFragment newInstance() {
        return new NotifyCouponListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The hosting activity must implement NotifyCouponListView.InteractionListener, or the
            // cast throws on attach.
            presenter.setInteractionListener((NotifyCouponListView.InteractionListener) getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notify_coupon_list, container, false);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        tvTotalSendCouponCount = rootView.findViewById(R.id.tv_notify_coupon_total_send_count);
        tvTotalSimulateConsume = rootView.findViewById(R.id.tv_notify_coupon_total_simulate_consume);
        tvCreate = rootView.findViewById(R.id.tv_notify_coupon_create);
        expireTipView = rootView.findViewById(R.id.view_service_expire_tip);
        tvCreate.setOnClickListener(v -> presenter.clickCreateNewAct());
        // Back finishes the hosting activity directly, without the presenter.
        rootView.findViewById(R.id.iv_notify_coupon_back).setOnClickListener(v -> getActivity().finish());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new NotifyCouponsAdapter(getContext());
        // The tapped position is passed on to the presenter unchanged.
        adapter.setListener(position -> presenter.clickCoupon(position));
        rvBaseListFragment.setAdapter(adapter);
        expireTipView.setOnExpireTipViewListener(this);
        // Runs last, so the adapter and the tip listener are in place before the presenter renders
        // anything.
        presenter.initData(expireTipView);
    }

    public void createSuccessCallBack() {
        presenter.createSucRefreshList();
    }

    public void delSuccessCallBack(int position) {
        presenter.delCouponFromList(position);
    }

    @Override
    public void addItem(CouponNotifyItemModel notifyItemModel, int position) {
        adapter.addItem(notifyItemModel, position);
    }

    @Override
    public void delItem(int position) {
        // Only signals the removal to the recycler view; the item must already be gone from the
        // adapter's data by then.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setTotalSendCouponCount(String count) {
        tvTotalSendCouponCount.setText(count);
    }

    @Override
    public void setTotalSimulateConsume(String value) {
        tvTotalSimulateConsume.setText(value);
    }

    @Override
    public void setCreateBtnVisible(boolean visible) {
        tvCreate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCreateBtnUsable(boolean usable) {
        // Usability is shown as the selected state, not as enabled, so the button still takes taps
        // and the presenter decides what each tap does.
        tvCreate.setSelected(usable);
    }

    @Override
    public void showExpireDialog() {
        ((Interaction) getActivity()).showNormalDialog(getString(R.string.common_member_service_has_expired),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm starts the same buy flow as the expire tip's button; cancel does
                        // nothing.
                        presenter.clickBuyBtn();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showRepeatCreateTipDialog() {
        ((Interaction) getActivity()).showSingleBtnDialog("", getString(R.string.notify_coupon_repeat_create_tip),
                getString(R.string.i_know_it), null);
    }

    @Override
    public void renderList(List<CouponNotifyItemModel> data) {
        adapter.setData(data);
    }

    @Override
    public void onExpireTipShow(int height) {
    }

    @Override
    public void onExpireTipHide() {
    }

    @Override
    public void onClickBuyBtn() {
        // Forwards to the same presenter call as the expire dialog's confirm.
        presenter.clickBuyBtn();
    }
}
