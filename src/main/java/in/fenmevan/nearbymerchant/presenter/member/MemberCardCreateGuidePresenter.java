/*
 * Runs the member card creation guide screen. init reads server time, day limits and a user status
 * string from the launch Bundle, then picks the main button label and whether the pay button
 * shows. The button handlers branch on that status to show a free-trial dialog, request a free
 * trial, or open the card creation screen. userStatus is changed locally after a granted trial or
 * a purchase, so later clicks follow the new branch without reloading.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

import javax.inject.Inject;

public class MemberCardCreateGuidePresenter extends BasePresenter {
	private Context context;
	private MemberCardCreateGuideView view;
	private MemberManagerDataRepo memberManagerDataRepo;
	private SpManager spManager;
	private ExecutorTransformer executorTransformer;

	/**
	 * These three values are only read from the Bundle and forwarded unchanged to the card
	 * creation intent.
	 */
	private long currentServerTime;
	private int maxActivityDays;
	private int startDaysLimit;
	private String userStatus;

	public void setView(MemberCardCreateGuideView view) {
		this.view = view;
	}

	@Inject
	MemberCardCreateGuidePresenter(Context context,
	                               MemberManagerDataRepo memberManagerDataRepo,
	                               ExecutorTransformer executorTransformer) {
		this.context = context;
		this.memberManagerDataRepo = memberManagerDataRepo;
		this.spManager = SpManager.getInstance(context);
		this.executorTransformer = executorTransformer;
	}

	public void handleBack() {
		interaction.finishActivity();
	}

	public void init(Bundle bundle) {
		if (bundle == null) {
			view.showToast(context.getString(R.string.data_error_please_retry));
			interaction.finishActivity();
			return;
		}
		currentServerTime = bundle.getLong("current_server_time");
		maxActivityDays = bundle.getInt("max_activity_days");
		startDaysLimit = bundle.getInt("start_days_limit");
		bundle.getInt("free_trail_days");
		userStatus = bundle.getString("user_status");

		// Statuses "2" and "3" share one label; any other value, including null or "4", gets the
		// create-now label.
		if ("1".equalsIgnoreCase(userStatus)) {
			view.initRender(context.getString(R.string.common_free_use));

		} else if ("2".equalsIgnoreCase(userStatus)) {
			view.initRender(context.getString(R.string.start_free_trail));

		} else if ("3".equalsIgnoreCase(userStatus)) {
			view.initRender(context.getString(R.string.start_free_trail));
		} else {
			view.initRender(context.getString(R.string.common_create_now));
		}
		// Only an exact "4" hides the pay button; null or any other status shows it.
		if ("4".equals(userStatus)) {
			view.onPayBtnVisible(false);
		} else {
			view.onPayBtnVisible(true);
		}
	}

	public void clickConfirm() {
		NearStatistic.onEvent(context,"MEMBER_TRYING_CLICK");
		// Status "1" shows the free-trial intro dialog instead of opening card creation; every
		// other status, null included, goes straight to openCardCreate.
		if ("1".equals(userStatus)) {
			view.showFreeTryIntroDialog();
		} else {
			openCardCreate();
		}
	}

	private void openCardCreate() {
		if (!hasCardPermission()) {
			view.showToast(context.getString(R.string.permission_forbidden_tip));
			return;
		}
		Intent intent = MemberCardCreateActivity.getCallIntent(
						currentServerTime, startDaysLimit, maxActivityDays);
		intent.setClass(context, MemberCardCreateActivity.class);
		interaction.startNearActivityForResult(intent, 2);
	}

	private boolean hasCardPermission() {
		// A missing PERMISSION_CARD entry defaults to 1, so permission is denied only when some
		// other value has been stored.
		int permissionCard = spManager.getInt("PERMISSION_CARD", 1);
		return permissionCard == 1;
	}

	public void clickConfirmFreeTry() {
		// The trial request passes the fixed type "card_actv"; its result is handled by
		// FreeTrialSubscriber.
		memberManagerDataRepo.freeTrail("card_actv")
						.compose(executorTransformer.transformer())
						.subscribe(new FreeTrialSubscriber(context));
	}

	class FreeTrialSubscriber extends DefaultSubscriber<FreeTrialEntity> {

		FreeTrialSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onNext(FreeTrialEntity freeTrialEntity) {
			onFreeTrialGranted(freeTrialEntity);
		}

		@Override
		public void onError(Throwable target) {
			super.onError(target);
			view.showError(target.getMessage());
			view.hideLoading();
		}

		public void onFreeTrialGranted(FreeTrialEntity entity){
			super.onNext(entity);
			// Announces the granted trial through a local broadcast, then sets status "2" so a
			// later clickConfirm skips the intro dialog and opens card creation directly.
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
			Intent intent = new Intent();
			intent.setAction("in.fenmevan.action.member_free_trail");
			broadcastManager.sendBroadcast(intent);
			userStatus = "2";
			openCardCreate();
			view.hideLoading();
		}
	}

	public void handlePurchaseSuccess() {
		// Sets status "4" locally, which makes later clickConfirm calls open card creation; the
		// pay button state is not re-evaluated here.
		userStatus = "4";
		view.initRender(context.getString(R.string.start_free_trail));
		// 本地更新状态
		view.showPaySuccessDialog();
	}

	public void clickConfirmPurchaseSuccess() {
		openCardCreate();
	}

	public void clickPurchase() {
		interaction.startNearActivityForResult(
						IntentHelper.getInstance().getMemberPayIntent(context, false),
						3);
	}

	public void clickOtherCase() {
		WebActivity.getIntent(context,
						"http://wx.merchant.example/near/jidian-introduction-plus.html#co-spend",
						"", true);
	}

}
