/*
 * Drives the guide screen for opening the coupon service. It validates the launch arguments and
 * offers a free-use button that, after the view's confirm dialog, asks the member repository for a
 * trial. It also offers a pay screen and a web page with examples. A completed trial sends a local
 * broadcast and finishes the screen; the loading indicator is hidden only in onFinally. setView
 * must precede iniParams and the click handlers, which use the view directly.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

import javax.inject.Inject;

public class CouponOpenServiceGuidePresenter extends BasePresenter {
    private Context context;
    private CouponOpenServiceGuideView view;
    private MemberManagerDataRepo memberManagerDataRepo;
    /**
     * Because the transformer is injected, the threading for the trial request is set by whatever
     * binds ExecutorTransformer.
     */
    private ExecutorTransformer executorTransformer;

    @Inject
    CouponOpenServiceGuidePresenter(Context context, MemberManagerDataRepo memberManagerDataRepo, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberManagerDataRepo = memberManagerDataRepo;
        this.executorTransformer = executorTransformer;
    }

    public void setView(CouponOpenServiceGuideView view) {
        this.view = view;
    }

    public void iniParams(Bundle bundle) {
        // A null bundle shows an error toast, returns RESULT_OK with no data and finishes. Any
        // non-null bundle, even an empty one, only sets the button label.
        if (bundle == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.setActivityResult(Activity.RESULT_OK, null);
            interaction.finishActivity();
        } else {
            view.setUseBtnText(context.getString(R.string.common_free_use));
        }
    }

    public void openFreeService() {
        view.showLoading();
        // Requests the trial with the fixed feature key "coupon".
        addSubscription(memberManagerDataRepo.freeTrail("coupon")
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<FreeTrialEntity>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path shows the message but leaves the screen open so the user
                        // can retry.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Intent intent = new Intent();
                        // Local receivers registered for this action learn that the trial was
                        // opened before this screen closes.
                        intent.setAction("in.fenmevan.action.member_free_trail");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        interaction.finishActivity();
                    }

                    @Override
                    protected void onFinally() {
                        // Loading is hidden only here; neither onError nor onCompleted hides it.
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickUseBtn() {
        NearStatistic.onSdkEvent(context, "COUPON_TRYING_CLICK");
        // openFreeService runs only when the dialog invokes the callback, so declining sends no
        // request.
        view.showConfirmFreeUseDialog(() -> openFreeService());
    }

    public void clickPayBtn() {
        NearStatistic.onSdkEvent(context, "COUPON_OPEN_REMIND_CLICK");
        // One click records two separate events.
        NearStatistic.onSdkEvent(context, "COUPON_OPEN_REMIND_GUIDE_CLICK");
        interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, false));
    }

    public void clickCheckOtherShopExampleBtn() {
        // Opens a fixed page inside the app's web screen with a localized title.
        interaction.startNearActivity(WebActivity.getIntent(context, "http://promo.example/near/coupon-introduction-plus.html#co-share",
                context.getString(R.string.coupon_introduction_web_title), true));
    }
}
