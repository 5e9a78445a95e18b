/*
 * Shows a read-only preview of a member-notify coupon and lets the merchant confirm it. The create
 * model travels in the arguments, and onActivityCreated passes them to presenter.initData. The
 * presenter answers through the view setters, which copy strings into the views found in
 * onCreateView and rebuild the list of show styles. Those setters depend on onCreateView having
 * run, which holds because initData is only called from onActivityCreated. The confirm button
 * calls presenter.confirmCreate, and the host activity is handed to the presenter as its listener.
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;

/**
 * Preview of a member-notify coupon and how members receive it; confirm creates and sends it.
 */
public class NotifyCouponPreviewFragment extends BaseFragment<NotifyCouponPrePresenter> implements NotifyCouponPreviewView {

    private TextView tvCouponMoney;
    private TextView tvUseCondition;
    private TextView tvValidateDays;
    private TextView tvNotifyCount;
    private TextView tvNotifyTime;
    private LinearLayout llShowStyle;

    /**
     * The model goes in under the "create_model" key, and initData receives the whole arguments
     * Bundle, so that key is the only link between the two.
     */
    public static NotifyCouponPreviewFragment newInstance(NotifyCouponCreateModel model) {
        NotifyCouponPreviewFragment fragment = new NotifyCouponPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("create_model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection, view wiring and listener wiring all happen only while an activity is
        // attached. The cast throws ClassCastException if the host does not implement
        // OnFragmentInteractionListener.
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener((OnFragmentInteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_coupon_preview, container, false);
        tvCouponMoney = view.findViewById(R.id.tv_notify_coupon_money);
        tvUseCondition = view.findViewById(R.id.tv_notify_coupon_use_condition);
        tvValidateDays = view.findViewById(R.id.tv_notify_coupon_validate_days);
        tvNotifyCount = view.findViewById(R.id.tv_notify_coupon_notify_count);
        tvNotifyTime = view.findViewById(R.id.tv_notify_coupon_notify_time);
        llShowStyle = view.findViewById(R.id.ll_notify_coupon_show_style);
        // The tap goes to the presenter, and nothing about the preview is read from the views
        // here.
        view.findViewById(R.id.tv_notify_coupon_confirm).setOnClickListener(v -> presenter.confirmCreate());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every setter the presenter calls already has its TextView or
        // container.
        presenter.initData(getArguments());
    }

    @Override
    public void setCouponMoney(String couponMoney) {
        tvCouponMoney.setText(couponMoney);
    }

    @Override
    public void setUseCondition(String usedCondition) {
        tvUseCondition.setText(usedCondition);
    }

    @Override
    public void setValidateDays(String validateDays) {
        tvValidateDays.setText(validateDays);
    }

    @Override
    public void setNotifyCount(String notifyCount) {
        tvNotifyCount.setText(notifyCount);
    }

    @Override
    public void setNotifyTime(String notifyTime) {
        tvNotifyTime.setText(notifyTime);
    }

    @Override
    public void setShowStyle(List<NotifyCouponPreEntity.PreShow> styles) {
        // Delegates to the static helper, so the same rendering can be reused with any
        // LinearLayout.
        renderPreShows(llShowStyle, styles);
    }

    /**
     * One image with its text below for each way members see the coupon.
     */
    static void renderPreShows(LinearLayout container, List<NotifyCouponPreEntity.PreShow> preShows) {
        // Clearing first makes a second call replace the rows instead of appending to them. A null
        // list leaves the container empty, and an empty list does the same.
        container.removeAllViews();
        if (preShows == null) {
            return;
        }
        Context context = container.getContext();
        for (NotifyCouponPreEntity.PreShow preShow : preShows) {
            SimpleDraweeView sdvImg = new SimpleDraweeView(context);
            // Height follows width at a ratio of 1.6. For example, an 800 px wide container gives
            // a 500 px tall image, which is why the height below is WRAP_CONTENT under a
            // MATCH_PARENT width.
            sdvImg.setAspectRatio(1.6f);
            sdvImg.setImageURI(preShow.img);
            container.addView(sdvImg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Each text view is added straight after its image, so the container alternates image,
            // text, image, text, in list order.
            TextView tvContent = new TextView(context);
            tvContent.setText(preShow.content);
            container.addView(tvContent);
        }
    }

    /**
     * The host activity must implement this interface, because onAttach casts it and passes it to
     * the presenter.
     */
    public interface OnFragmentInteractionListener extends Interaction {
        void backToUpActivity(boolean result);
    }
}
