/*
 * Handles a guide screen that offers a free trial, a purchase flow and a help page. clickFreeTry
 * shows an intro dialog. clickConfirmFreeTry then requests a trial from MemberManagerDataRepo, and
 * on success FreeTrialSubscriber sends a local broadcast and finishes the activity. clickPurchase
 * starts the payment screen for a result, and onActivityResult finishes this screen when that
 * request code comes back. Navigation and activity results go through the inherited interaction
 * object.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

import javax.inject.Inject;

public class NotifyCreateGuidePresenter extends BasePresenter {
    private NotifyCreateGuideView view;
    private Context context;
    private MemberManagerDataRepo memberManagerDataRepo;

    @Inject
    NotifyCreateGuidePresenter(Context context, MemberManagerDataRepo memberManagerDataRepo) {
        this.context = context;
        this.memberManagerDataRepo = memberManagerDataRepo;
    }

    public void setView(NotifyCreateGuideView view) {
        this.view = view;
    }

    /**
     * Back always reports RESULT_OK with no data before finishing.
     */
    public void handleBack() {
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    /**
     * Missing arguments count as a data error: the screen reports RESULT_OK and finishes instead
     * of rendering.
     */
    public void init(Bundle args) {
        if (args == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interaction.setActivityResult(Activity.RESULT_OK, null);
            interaction.finishActivity();
        } else {
            view.initRender(context.getString(R.string.common_free_use));
        }
    }

    public void clickFreeTry() {
        NearStatistic.onEvent(context, "MEMBER_TRYING_CLICK");
        view.showFreeTryIntroDialog();
    }


    public void clickConfirmFreeTry() {
        // The request runs through ReactiveExecutor's async transformer, and its result goes to
        // FreeTrialSubscriber.
        memberManagerDataRepo.freeTrail("card_actv")
                .compose(ReactiveExecutor.<FreeTrialEntity>asycTransformer())
                .subscribe(new FreeTrialSubscriber(context));
    }

    class FreeTrialSubscriber extends DefaultSubscriber<FreeTrialEntity> {

        public FreeTrialSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.hideLoading();

        }

        @Override
        public void onNext(FreeTrialEntity data) {
            onFreeTrialSuccess(data);
        }

        public void onFreeTrialSuccess(FreeTrialEntity data) {
            super.onNext(data);
            // Receivers registered locally for this action are notified before the activity
            // finishes.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent();
            intent.setAction("in.fenmevan.action.member_free_trail");
            localBroadcastManager.sendBroadcast(intent);

            interaction.finishActivity();
            view.hideLoading();

        }
    }

    /**
     * 去购买
     * */
    public void clickPurchase() {

        interaction.startNearActivityForResult(
                IntentHelper.getInstance().getMemberPayIntent(context, false),
                requestCode);
    }

    /**
     * Tag for the payment request. onActivityResult compares incoming codes against it and ignores
     * the result code and data.
     */
    private final int requestCode = 0x0a;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == this.requestCode) {
            interaction.finishActivity();

        }
    }

    public void clickOtherCase() {

        interaction.startNearActivity(WebActivity.getIntent(context, "http://help.example/member-pay", "", true));
    }


}
