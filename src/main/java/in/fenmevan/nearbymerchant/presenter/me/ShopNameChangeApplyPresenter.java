/*
 * Drives the shop-name change request screen in three steps: validate checks the entered name and
 * remembers it, commit verifies the password, and applyShopNameChange submits the remembered name.
 * The name is held in newShopName between the calls, so validate must succeed before commit. Both
 * network calls run through the injected ExecutorTransformer and are registered with
 * addSubscription. Loading shows when commit starts and is hidden on a wrong password, on a
 * password-check error, or when the name request ends.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.me.ShopNameChangeApplyView;

import javax.inject.Inject;

public class ShopNameChangeApplyPresenter extends BasePresenter {
	private Context context;
	private ShopNameChangeApplyView view;
	/**
	 * Set only by a successful validate and read by applyShopNameChange; it keeps the untrimmed
	 * text, so "  Cafe " is sent with its spaces.
	 */
	private String newShopName;

	private UserDataRepository userDataRepository;
	private ExecutorTransformer executorTransformer;
	private UserCache userCache;


	@Inject
	public ShopNameChangeApplyPresenter(Context context,
	                                    UserDataRepository userDataRepository,
	                                    ExecutorTransformer executorTransformer) {
		this.context = context;
		this.userDataRepository = userDataRepository;
		this.executorTransformer = executorTransformer;
		userCache = UserCache.getInstance(context);
	}

	public void setView(ShopNameChangeApplyView view) {
		this.view = view;
	}


	/**
	 * 提交之前的校验
	 */
	public void validate(String shopName) {
		NearStatistic.onSdkEventWithAccountRole(context, "CLICK_SUBMIT_NEW_MERCHANT_NAME");
		// Compared before the length check, so re-entering the cached name shows the
		// unchanged-name toast even though it would pass the length rules.
		if (TextUtils.equals(shopName, userCache.getShopName())) {
			ToastUtil.showLong(context, context.getString(R.string.userInfo_edit_old_new_notEqueal));
			return;
		}
		// Accepts 1 to 60 characters after trimming: null, "" or all spaces fail, and a
		// 61-character name fails, while surrounding spaces do not count toward the limit.
		if (TextUtils.isEmpty(shopName) || shopName.trim().length() == 0
						|| shopName.trim().length() > 60) {
			view.showToast(context.getString(R.string.shop_name_verification_failure));
			return;
		}
		newShopName = shopName;
		// The dialog is told whether a manage password exists; the password it collects comes back
		// through commit.
		view.showValidatePasswordDialog(userCache.hasSetManagePassword());
	}

	/**
	 * 提交修改操作
	 */
	public void commit(String password) {
		view.showLoading(context.getString(R.string.common_uploading_please_waite));
		// With a manage password set, the check is sent with type "manage", otherwise with a null
		// type.
		String persistType = userCache.hasSetManagePassword() ? "manage" : null;
		addSubscription(userDataRepository.validatePassword(password, persistType)
						.compose(executorTransformer.transformer())
						.subscribe(
										new DefaultSubscriber<Boolean>(context) {
											@Override
											protected void onFinally() {
												super.onFinally();
											}

											@Override
											public void onError(Throwable target) {
												super.onError(target);
												view.showToast(target.getMessage());
												view.hideLoading();
											}

											public void onNext(Boolean result) {
												handleResult(result);
											}

											public void handleResult(Boolean data) {
												super.onNext(data);
												// Loading is left visible on success because
												// applyShopNameChange hides it when its own request
												// finishes.
												if (data) {
													applyShopNameChange();
												} else {
													view.hideLoading();
													view.showToast(context.getString(R.string.password_error_retry));
												}
											}
										}
						));
	}


	/**
	 * 执行商户名称的修改操作
	 */
	private void applyShopNameChange() {
		addSubscription(userDataRepository.applyChangeShopName(newShopName)
						.compose(executorTransformer.transformer())
						.subscribe(
										new DefaultSubscriber<Boolean>(context) {
											@Override
											protected void onFinally() {
												super.onFinally();
												view.hideLoading();
											}

											@Override
											public void onError(Throwable target) {
												super.onError(target);
												view.showToast(context.getString(R.string.network_err_please_check));
											}

											public void onNext(Boolean result) {
												handleResult(result);
											}

											public void handleResult(Boolean data) {
												super.onNext(data);
												// Reports RESULT_OK to the caller before the dialog
												// appears; the activity only finishes when the
												// dialog button is pressed.
												interaction.setActivityResult(Activity.RESULT_OK, null);
												interaction.showSingleBtnDialog(context.getString(R.string.apply_committed), context.getString(R.string.apply_committed_tip),
																context.getString(R.string.i_know_it), () -> {
																	NearStatistic.onSdkEventWithAccountRole(context, "CLICK_ALLREAY_SUBMIT");
																	interaction.finishActivity();
																});
											}
										}));


	}
}
