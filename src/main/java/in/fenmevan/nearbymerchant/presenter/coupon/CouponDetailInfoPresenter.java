/*
 * Loads the detail of one coupon activity from the repository, maps it to a display model and
 * hands it to the view. The mapped model is kept so that later actions (downloading the promotion
 * material, opening the customer list) can use it. Closing an activity passes a permission check,
 * then a confirm dialog, then a cancel request; when that request completes, a local broadcast is
 * sent and the screen is finished. create and destroy forward the lifecycle to the download
 * presenter. setmView must be called before create or any query, because the loading paths use the
 * view without null checks.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.NewCustomersActivity;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;

import javax.inject.Inject;

public class CouponDetailInfoPresenter extends BasePresenter {
	private CouponActivityDataRepo couponActivityDataRepo;
	private CouponDetailModelMapper couponDetailModelMapper;
	/**
	 * The last successfully loaded model. It stays null until queryCouponActivityDetail delivers,
	 * and while it is null the download and new-customer actions do nothing.
	 */
	private CouponDetailModel couponDetailModel;
	private DownloadPromotionPresenter downloadPromotionPresenter;

	private CouponDetailView view;

	private Context context;
	private SpManager spManager;

	@Inject
	CouponDetailInfoPresenter(Context context,
			CouponActivityDataRepo couponActivityDataRepo,
			CouponDetailModelMapper couponDetailModelMapper,
			DownloadPromotionPresenter downloadPromotionPresenter) {
		this.context = context;
		this.couponActivityDataRepo = couponActivityDataRepo;
		this.couponDetailModelMapper = couponDetailModelMapper;
		this.downloadPromotionPresenter = downloadPromotionPresenter;
		spManager = SpManager.getInstance(context);
	}

	public void setmView(CouponDetailView view) {
		this.view = view;
	}

	@Override public void create() {
		super.create();
		// Records the page event before the download presenter is created, so it is logged once
		// per create call.
		NearStatistic.onSdkEventWithAccountRole(context, "COUPON_DETAILS_PAGE");
		downloadPromotionPresenter.create();
	}

	@Override public void destroy() {
		super.destroy();
		downloadPromotionPresenter.destroy();

		// Dropping the reference here is what the null checks in the error callbacks guard against
		// when a response arrives after destroy.
		if (view != null) {
			view = null;
		}
	}

	/**
	 * Shows the loading state, fetches the entity, maps it to a model, applies the async
	 * transformer and registers the subscription with the base presenter.
	 */
	public void queryCouponActivityDetail(final String couponActivityId) {
		view.showLoading();
		addSubscription(
			couponActivityDataRepo.getCouponActivityDetail(couponActivityId)
				.map(couponActivityDetailEntity -> couponDetailModelMapper.map(couponActivityDetailEntity))
				.compose(ReactiveExecutor.asycTransformer())
				.subscribe(new DefaultSubscriber(context) {
					@Override
					public void onNext(Object o) {
						// The cast is needed because the subscriber is raw; the map step above
						// always emits a CouponDetailModel.
						onModelLoaded((CouponDetailModel) o);
					}

					@Override public void onError(Throwable e) {
						super.onError(e);
						if (view != null) {
							view.hideLoading();
							view.setErrorPageVisible(true);
							// The error page is shown whether or not a message exists; a toast
							// appears only when the throwable carries a message.
							if (e != null && e.getMessage() != null) {
								view.showToast(e.getMessage());
							}
						}
					}

					public void onModelLoaded(CouponDetailModel couponDetailModel) {
						// Stores the model before rendering, so any action the rendered view
						// triggers already sees it.
						super.onNext(couponDetailModel);
						view.hideLoading();
						CouponDetailInfoPresenter.this.couponDetailModel = couponDetailModel;
						view.renderView(CouponDetailInfoPresenter.this.couponDetailModel);
					}
				}));
	}

	public void downLoadActivityMateriel() {
		NearStatistic.onEvent(context, "COUPON_PIC_DOWNLOAD_COUNT");
		// Without a loaded model there is no material URL, so the click is only counted.
		if (couponDetailModel != null) {
			downloadPromotionPresenter.downloadPromotion(view, couponDetailModel.getActivityMaterielUrl());
		}
	}

	private boolean hasCouponPermission() {
		// A missing preference defaults to 1, so access is granted unless a different value is
		// stored; for example, a stored 0 denies access.
		return spManager.getInt("PERMISSION_COUPON", 1) == 1;
	}

	public void clickCloseActivityBtnPerformance(final String couponActivityId) {
		if (!hasCouponPermission()) {
			view.showToast(context.getString(R.string.permission_forbidden_tip));
		} else {
			// The cancel request is sent only from the dialog's confirm callback.
			interaction.showNormalDialog(context.getString(R.string.coupon_manager_finish_confirm),
				new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
					@Override
					public void onConfirm() {
						cancelActivity(couponActivityId);
					}

					// Dismissing the dialog leaves the activity unchanged.
					@Override
					public void onCancel() {

					}
				});
		}
	}

	private void cancelActivity(String couponId) {
		// The loading text is shown before the request so the user sees progress until onError or
		// onCompleted hides it.
		view.showLoading(context.getString(R.string.coupon_manager_tip_closing));
		addSubscription(couponActivityDataRepo
			.cancelCouponActivity(couponId)
			.compose(ReactiveExecutor.asycTransformer())
			.subscribe(new DefaultSubscriber<CouponActivityCancelEntity>(context) {
				@Override
				public void onError(Throwable e) {
					super.onError(e);
					if (view != null) {
						view.hideLoading();
						if (e != null && e.getMessage() != null) {
							view.showToast(e.getMessage());
						}
					}
				}

				@Override
				public void onCompleted() {
					// Completion is treated as success. It hides loading, shows a toast,
					// broadcasts the delete action to local receivers and then finishes the
					// screen.
					super.onCompleted();
					view.hideLoading();

					view.showToast(context.getString(R.string.coupon_manager_tip_close_success));
					LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
					Intent intent = new Intent();
					intent.setAction("in.fenmevan.action.hb_delete");
					instance.sendBroadcast(intent);
					interaction.finishActivity();
				}
			}));

	}

	public void onNewCustomerBtnClick() {
		// The customer screen needs the activity id and coupon type, both of which come from the
		// loaded model.
		if (couponDetailModel != null) {
			interaction.startNearActivity(NewCustomersActivity.getCallingIntent(context,
				couponDetailModel.getId(), couponDetailModel.getCouponType()));
		}
	}
}
