/*
 * Detail of one member-notify coupon. newInstance stores the coupon id in the arguments, and the
 * presenter gets them in initData once the views exist. The presenter then pushes the money,
 * condition, validity, notify time, count and explanation rows through the setters. The delete
 * button keeps its layout visibility until showDelBtn reveals it. A tap on delete goes to the
 * presenter, which is given the hosting activity as OnFragmentInteraction.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;

/**
 * A sent member-notify coupon; one not sent yet can be deleted.
 */
public class NotifyCouponDetailFragment extends BaseFragment<NotifyCouponDetailPresenter> implements NotifyCouponDetailView {

    private TextView tvCouponMoney;
    private TextView tvUseCondition;
    private TextView tvValidateDays;
    private TextView tvNotifyTime;
    private TextView tvNotifyCount;
    private LinearLayout llExplain;
    /**
     * Kept as a field so showDelBtn can reveal it; its click listener is set whether or not it is
     * visible.
     */
    private View tvDelete;

    public static NotifyCouponDetailFragment newInstance(String couponId) {
        NotifyCouponDetailFragment fragment = new NotifyCouponDetailFragment();
        Bundle args = new Bundle();
        args.putString("coupon_id", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The hosting activity must implement OnFragmentInteraction, or the cast throws on
            // attach.
            presenter.setListener((OnFragmentInteraction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_detail, container, false);
        tvCouponMoney = view.findViewById(R.id.tv_notify_coupon_money);
        tvUseCondition = view.findViewById(R.id.tv_notify_coupon_use_condition);
        tvValidateDays = view.findViewById(R.id.tv_notify_coupon_validate_days);
        tvNotifyTime = view.findViewById(R.id.tv_notify_coupon_notify_time);
        tvNotifyCount = view.findViewById(R.id.tv_notify_coupon_notify_count);
        llExplain = view.findViewById(R.id.ll_notify_coupon_show_style);
        tvDelete = view.findViewById(R.id.tv_notify_coupon_delete);
        tvDelete.setOnClickListener(v -> presenter.clickDelCouponBtn());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initData(getArguments());
    }

    @Override
    public void setCouponMoney(String couponMoney) {
        tvCouponMoney.setText(couponMoney);
    }

    @Override
    public void setUseCondition(String usedConditionMoney) {
        tvUseCondition.setText(usedConditionMoney);
    }

    @Override
    public void setValidateDays(String validateDays) {
        tvValidateDays.setText(validateDays);
    }

    @Override
    public void setNotifyTime(String notifyTime) {
        tvNotifyTime.setText(notifyTime);
    }

    @Override
    public void setNotifyCount(String notifyCount) {
        tvNotifyCount.setText(notifyCount);
    }

    @Override
    public void showSomeExplain(List<NotifyCouponPreEntity.PreShow> data) {
        // Reuses NotifyCouponPreviewFragment's static row builder, so the explanation rows are
        // built the same way as in the preview.
        NotifyCouponPreviewFragment.renderPreShows(llExplain, data);
    }

    @Override
    public void showDelBtn() {
        // There is no matching hide, so once shown the button stays visible for the life of this
        // view.
        tvDelete.setVisibility(View.VISIBLE);
    }

    public interface OnFragmentInteraction extends Interaction {
        /**
         * Implemented by the hosting activity, which is handed to the presenter in onAttach.
         */
        void delSuccess();
    }
}
