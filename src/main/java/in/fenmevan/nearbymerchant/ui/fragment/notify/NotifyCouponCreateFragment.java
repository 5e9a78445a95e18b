/*
 * Form for a member-notify coupon. newInstance stores the member count in the arguments, and the
 * presenter receives them in initData once the views exist. The presenter then fills the member
 * count, default use condition, validity days and rule lines through the setters below. A tap on
 * preview passes the trimmed amount and condition text to the presenter, which is given the
 * hosting activity as OnFragmentInteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

/**
 * Form of a member-notify coupon: amount and use condition, with the rules and the number of
 * members it will reach.
 */
public class NotifyCouponCreateFragment extends BaseFragment<NotifyCouponCreatePresenter> implements NotifyCouponCreateView {

    private TextView tvMemberCount;
    private EditText etCouponMoney;
    private EditText etUseCondition;
    private TextView tvValidateDays;
    private LinearLayout llRules;

    public static NotifyCouponCreateFragment newInstance(long memberCount) {
        NotifyCouponCreateFragment fragment = new NotifyCouponCreateFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so the count survives recreation of the fragment.
        args.putLong("member_count", memberCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The hosting activity must implement OnFragmentInteractionListener, or the cast
            // throws on attach.
            presenter.setFragmentListener((OnFragmentInteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_create, container, false);
        tvMemberCount = view.findViewById(R.id.tv_notify_coupon_member_count);
        etCouponMoney = view.findViewById(R.id.et_notify_coupon_money);
        etUseCondition = view.findViewById(R.id.et_notify_coupon_use_condition);
        tvValidateDays = view.findViewById(R.id.tv_notify_coupon_validate_days);
        llRules = view.findViewById(R.id.ll_notify_coupon_rules);
        // Both texts are trimmed before they reach the presenter, so surrounding spaces never
        // count, and an empty field passes an empty string.
        view.findViewById(R.id.tv_notify_coupon_preview).setOnClickListener(v -> presenter.clickPreview(
                etCouponMoney.getText().toString().trim(), etUseCondition.getText().toString().trim()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initData(getArguments());
    }

    @Override
    public void setRules(List<String> rules) {
        // Earlier rules are removed first, so repeated calls replace rather than append, and null
        // leaves the block empty.
        llRules.removeAllViews();
        if (rules != null) {
            for (String rule : rules) {
                TextView tvRule = new TextView(getContext());
                tvRule.setText(rule);
                llRules.addView(tvRule);
            }
        }
    }

    @Override
    public void setDefaultValidateDays(String validateDays) {
        tvValidateDays.setText(validateDays);
    }

    @Override
    public void setDefaultUsedConditionMoney(String usedConditionMoney) {
        // Prefills the editable field; the user may change it before tapping preview.
        etUseCondition.setText(usedConditionMoney);
    }

    @Override
    public void setNotifyMemberCount(String count) {
        tvMemberCount.setText(count);
    }

    /**
     * Implemented by the hosting activity; gotoPreviewActivity receives the model built for the
     * preview.
     */
    public interface OnFragmentInteractionListener extends Interaction {
        void gotoPreviewActivity(NotifyCouponCreateModel model);
    }
}
