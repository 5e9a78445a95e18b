/*
 * Runs the preview step of coupon creation. init reads a CouponCreateModel from the arguments,
 * maps it to a preview model and renders either the fixed-amount or the random-amount section,
 * plus the shared details. confirmToCreate builds the matching create request, multiplying money
 * amounts by 100, and sends it. CreateResultSubscriber treats a nonzero returned id as success and
 * then broadcasts, sets RESULT_OK and finishes. init needs the field-injected mapper, so it must
 * run after member injection, and it must run before confirmToCreate.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateBaseRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

import javax.inject.Inject;

public class CouponPreviewPresenter extends BasePresenter {
	private Context context;

	private CouponActivityDataRepo couponActivityDataRepo;

	private CouponPreviewView.InteractionListener interactionListener;

	private CouponPreviewView view;

	/**
	 * Set only by init; confirmToCreate dereferences it, so calling that method without a
	 * successful init throws NullPointerException.
	 */
	private CouponCreateModel couponCreateModel;

	@Inject
	CouponPreviewModelMapper couponPreviewModelMapper;

	@Inject
	CouponPreviewPresenter(Context context, CouponActivityDataRepo couponActivityDataRepo) {
		this.context = context;
		this.couponActivityDataRepo = couponActivityDataRepo;
	}

	@Override
	public void create() {
		super.create();
		NearStatistic.onSdkEventWithAccountRole(context, "COUPON_PREVIEW_PAGE");
	}

	public void handleBack() {
		// Requires setInteractionListener to have been called first.
		interactionListener.onCouponPreviewFragmentBack();
	}

	public void setView(CouponPreviewView view) {
		this.view = view;
	}

	public void setInteractionListener(CouponPreviewView.InteractionListener interactionListener) {
		this.interactionListener = interactionListener;
	}

	public void init(Bundle bundle) {
		// A null bundle renders nothing and leaves the model null.
		if (bundle != null) {
			String isShowBottomButton = bundle.getString("is_show_bottom_button");
			view.renderHeader(isShowBottomButton + context.getString(R.string.preview));
			couponCreateModel = bundle.getParcelable("coupon_create_info");
			// Fails fast when the arguments lack the parcelable, instead of rendering an empty
			// preview.
			if (couponCreateModel == null) {
				throw new RuntimeException(
					"CouponCreateViewModel is null,please use CouponPreviewFragment.createFragment(CouponCreateViewModel model) method to create fragment");
			}
			CouponPreviewModel couponPreviewModel = couponPreviewModelMapper.transfer(couponCreateModel);
			// Only "1" selects the fixed-amount preview; any other value, including null, falls
			// through to the random-amount preview.
			if ("1".equals(couponCreateModel.getCouponMoneyType())) {
				view.renderConstantMoneyPreview(couponPreviewModel);
			} else {
				view.renderRandomMoneyPreview(couponPreviewModel);
			}
			view.renderCommonDetailInfo(couponPreviewModel);
		}
	}

	public void confirmToCreate() {
		NearStatistic.onEvent(context, "COUPON_FINISH_COUNT");
		view.showLoading(context.getString(R.string.committing_now));
		// The same "1" test as in init decides which request type is built, so the preview and the
		// request always match.
		if ("1".equals(couponCreateModel.getCouponMoneyType())) {//固定金额
			createConstantCoupon();
		} else {
			createRandomCoupon();
		}
	}

	/**
	 * Both request types share this subscriber. onNext casts because it extends the raw
	 * subscriber.
	 */
	class CreateResultSubscriber extends DefaultSubscriber {
		CreateResultSubscriber(Context context) {
			super(context);
		}

		@Override public void onError(Throwable e) {
			super.onError(e);
			view.loadToastFail();
			view.showError(e.getMessage());
		}

		@Override public void onNext(Object o) {
			onCreateResult((CouponCreateEntity) o);
		}

		public void onCreateResult(CouponCreateEntity couponCreateEntity) {
			super.onNext(couponCreateEntity);
			// An id of 0 counts as a failure even though a value arrived: a fail toast is shown
			// and the screen stays open.
			if (couponCreateEntity.getId() != 0) {
				view.loadToastSuccess();
				view.showToast(context.getString(R.string.common_create_success));
				LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
				Intent intent = new Intent();
				intent.setAction("in.fenmevan.action.hb_create");
				instance.sendBroadcast(intent);
				// The result is set before finishing so the calling activity receives RESULT_OK.
				interaction.setActivityResult(Activity.RESULT_OK, null);
				interaction.finishActivity();
			} else {
				view.loadToastFail();
				view.showError(context.getString(R.string.create_fail_please_retry));
			}
		}
	}

	private void createRandomCoupon() {
		CouponCreateRandomRequest request = new CouponCreateRandomRequest();
		// Both bounds are scaled by 100 through MathUtil.multiply, which takes the factor as a
		// string.
		request.maxMoney = MathUtil.multiply(couponCreateModel.getRandomMax(), "100");
		request.minMoney = MathUtil.multiply(couponCreateModel.getRandomMin(), "100");
		// The budget is scaled by plain arithmetic and then turned into a string.
		request.budgetAll = couponCreateModel.getRandomBudgetAll() * 100 + "";

		fillCommonRequest(request);
		addSubscription(couponActivityDataRepo.createCouponActivity(request)
			.compose(ReactiveExecutor.asycTransformer())
			.subscribe(new CreateResultSubscriber(context)));
	}

	/**
	 * Fills the fields shared by both request types; amounts here are also multiplied by 100.
	 */
	private void fillCommonRequest(CouponCreateBaseRequest request) {
		request.couponValidDay = "" + couponCreateModel.getCouponDayLimit();
		// parseInt accepts only whole-number text. For example, "10" becomes "1000", while "10.5"
		// or an empty string throws NumberFormatException before any request is sent.
		request.getCouponConditionMoney = "" + Integer.parseInt(couponCreateModel.getCouponGetConditionMoney()) * 100;
		request.useCouponConditionMoney = "" + Integer.parseInt(couponCreateModel.getCouponUseConditionMoney()) * 100;
		request.activityStartTime = couponCreateModel.getCouponStartTime();
		request.activityEndTime = couponCreateModel.getCouponEndTime();
		request.title = couponCreateModel.getActivityName();
		request.effectiveTime = couponCreateModel.getCouponEffectType();
		request.type = couponCreateModel.getCouponType();
	}

	private void createConstantCoupon() {
		CouponCreateConstantRequest request = new CouponCreateConstantRequest();
		// The float amount is multiplied by 100 and the cast drops any fraction. For example, 5.5
		// becomes 550, and with a count of 20, budgetAll is "11000".
		int constantMoneyFen = (int) (couponCreateModel.getCouponMoney() * 100.0F);
		request.couponMoney = constantMoneyFen + "";
		request.budgetAll = constantMoneyFen * couponCreateModel.getCouponCount() + "";

		fillCommonRequest(request);
		addSubscription(couponActivityDataRepo.createCouponActivity(request)
			.compose(ReactiveExecutor.asycTransformer())
			.subscribe(new CreateResultSubscriber(context)));
	}
}
