/*
 * Drives the refund confirmation screen. init reads the trade from the bundle and renders it.
 * clickConfirm checks the typed amount against the trade's refundable amount and asks for a
 * password. nextConfirm checks that password before starting either a card-swipe cancel activity
 * or a network refund. The trade and the converted amount live in fields between these calls, so
 * init and a successful clickConfirm must come before nextConfirm.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearResponseException;
import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.model.pay.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundResultFragment;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.PayRefundConfirmView;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Observable;

public class PayRefundConfirmPresenter extends BasePresenter {

    private PayRefundConfirmView view;
    private PayDataRepository payDataRepository;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private AppConfigModelCache appConfigModelCache;
    private Context context;
    /**
     * Taken from the "TradeModel" parcelable in init; stays null when init receives a null bundle.
     */
    private TradeModel tradeModel;

    //修改过默认的管理密码
    private final boolean managePasswordSet;
    /**
     * Holds the amount after MoneyUtil.convertToUnitPrice; it is set only when clickConfirm passes
     * its checks, and both refund paths read it.
     */
    private String refundAmount;
    private UserCache userCache;

    @Inject
    PayRefundConfirmPresenter(PayDataRepository payDataRepository,
                              UserDataRepository userDataRepository,
                              ExecutorTransformer executorTransformer,
                              AppConfigModelCache appConfigModelCache,
                              Context context) {
        this.payDataRepository = payDataRepository;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        // The management password flag is read once here, so nextConfirm uses the value from when
        // the presenter was built.
        userCache = UserCache.getInstance(context);
        managePasswordSet = userCache.hasSetManagePassword();
        this.appConfigModelCache = appConfigModelCache;
        this.context = context;
    }

    public void setView(PayRefundConfirmView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        view.showSoftKeyBoard();
        if (bundle != null) {
            tradeModel = bundle.getParcelable("TradeModel");
        }
        view.renderView(tradeModel);
    }

    public void clickConfirm(String refundAmount) {
        // Compared as exact strings against the raw input, so these four spellings of zero are
        // rejected before any conversion.
        String[] amount = {"0", "0.", "0.0", "0.00"};
        if (TextUtils.isEmpty(refundAmount) || Arrays.asList(amount).contains(refundAmount)) {
            view.showToast(context.getString(R.string.pleast_input_right_refund_amount));
        } else if (Long.parseLong(MoneyUtil.convertToUnitPrice(refundAmount, context)) > tradeModel.getRefundableAmount()){
            view.showToast(context.getString(R.string.out_of_refundable_amount));
        } else {
            NearStatistic.onSdkEventWithAccountRole(context, "CLICK_CONFIRM_REFUND_AMOUNT_BUTTON");
            this.refundAmount = MoneyUtil.convertToUnitPrice(refundAmount, context);
            view.showValidatePasswordDialog(managePasswordSet);
        }
    }

    public void nextConfirm(String password) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.password_error));
        } else {
            // With a changed management password the check is sent with type "manage"; otherwise
            // the type is null.
            String pwdType = managePasswordSet ? "manage" : null;
            view.hideSoftKeyBoard();
            // After a successful check the loading indicator stays up and is hidden later by
            // startSwipeCardCancel or RefundResultSubscriber, which is why onFinally below does
            // not hide it.
            view.showLoading(context.getString(R.string.canceling_trade));
            addSubscription(userDataRepository.validatePassword(password, pwdType).compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    // This subscriber is untyped, so the value arrives as an Object and is cast to
                    // Boolean.
                    handleValidationResult((Boolean) o);
                }

                public void handleValidationResult(Boolean validatable) {
                    super.onNext(validatable);
                    if (validatable) {
                        view.hideSoftKeyBoard();
                        if (isSwipeCardRefund()) {
                            startSwipeCardCancel();
                        } else {
                            refund();
                        }
                    } else {
                        view.hideLoading();
                        view.showToast(context.getString(R.string.password_error_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showToast(e.getMessage());
                    view.hideLoading();
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                }
            }));
        }
    }

    /**
     * 判断当前退款是否是刷卡退款
     *
     * @return 是否刷卡退款
     */
    private boolean isSwipeCardRefund() {
        // True only when the pay type id starts with "0000" and the device supports card swiping.
        return tradeModel.getPayTypeId().startsWith("0000") && DeviceUtil.isSupportSwipeCard();
    }

    /**
     * 响应刷卡退款，调用Activity界面
     */
    private void startSwipeCardCancel() {
        view.hideLoading();
        String payTypeId = tradeModel.getPayTypeId();
        String amount = refundAmount;
        String orderId = tradeModel.getOrderId();
        String clisn = tradeModel.getClisn();
        String txdtm = tradeModel.getTxdtm();
        String shopName = userCache.getShopName();
        // A null intent is reported as a parameter error and starts no activity.
        Intent intent = IntentHelper.getInstance().getSwipeCardCancelIntent(context, payTypeId, clisn, txdtm, orderId, amount, shopName);
        if (intent != null) {
            interaction.startNearActivityForResult(intent, 1);
        } else {
            view.showError(context.getString(R.string.common_param_error_please_retry));
        }
    }

    private void refund() {
        String orderId = tradeModel.getOrderId();
        String amount = refundAmount;
        Observable<RefundResultModel> refundResultModelObservable;
        // The refund call is chosen by the trade's refund pay type. This one code uses the
        // two-argument refundBaidu, any other non-empty code goes to refundPay with its code and
        // name, and an empty code stops with a data error.
        if ("800403".equals(tradeModel.getPayTypeRefund())) {
            refundResultModelObservable = refundBaidu(orderId, amount);
        } else {
            if (!TextUtils.isEmpty(tradeModel.getPayTypeRefund())) {
                refundResultModelObservable = refundPay(orderId, amount,
                    tradeModel.getPayTypeRefund(), tradeModel.getPayTypeRefundName());
            } else {
                view.showError(context.getString(R.string.data_error_please_retry));
                return;
            }
        }
        // Either call's response passes through the shared executor transformer into
        // RefundResultSubscriber.
        refundResultModelObservable.compose(executorTransformer.transformer()).subscribe(new RefundResultSubscriber(context));
    }

    private Observable<RefundResultModel> refundPay(String orderId,
        String amount,
        String payTypeRefund,
        String payTypeRefundName) {
        // Each response entity is mapped to a RefundResultModel using the Context and the app
        // config cache.
        return payDataRepository.refundPay(orderId, amount, payTypeRefund, payTypeRefundName)
            .map((entity) -> RefundResultModelMapper.transfer(entity, context, appConfigModelCache));
    }

    private Observable<RefundResultModel> refundBaidu(String orderId, String amount) {
        return payDataRepository.refundBaidu(orderId, amount)
            .map((entity) -> RefundResultModelMapper.transfer(entity, context, appConfigModelCache));
    }

    /**
     * Shows the refund outcome. A successful model and a NearResponseException both end on
     * PayRefundResultFragment, while any other error only shows a toast.
     */
    class RefundResultSubscriber extends DefaultSubscriber<RefundResultModel> {
        RefundResultSubscriber(Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onNext(RefundResultModel refundResultModel) {
            handleRefundResult(refundResultModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The exception message goes into a RefundResultModel marked as failed, so the result
            // screen shows it like a normal outcome.
            if (e instanceof NearResponseException) {
                RefundResultModel refundResultModel = new RefundResultModel();
                refundResultModel.setErrorMessage(e.getMessage());
                refundResultModel.setSuccess(false);
                view.hideValidatePasswordDialog();
                interaction.changeFragment(
                    PayRefundResultFragment.createFragment(refundResultModel),
                    PayRefundResultFragment.class.getSimpleName());
            } else {
                // Any other error leaves the user on this screen with the password dialog still
                // open.
                view.showToast(e.getMessage());
            }
        }

        public void handleRefundResult(RefundResultModel model) {
            super.onNext(model);
            // The password dialog is closed before the fragment change on both the success and the
            // server-error path.
            view.hideValidatePasswordDialog();
            interaction.changeFragment(PayRefundResultFragment.createFragment(model),
                PayRefundResultFragment.class.getSimpleName());
        }
    }

}
