/*
 * Drives the scan-to-collect payment page. init reads the amount from the bundle that getArgument
 * built, and each scanned barcode from scanSuc creates an order through the repository.
 * CreateOrderSubscriber then either finishes the payment at once or starts queryOrder, which polls
 * every two seconds until QueryOrderSubscriber sees a final state and unsubscribes. The inner
 * subscribers share the presenter's amount, unitPrice and tradeModel fields. A back press cancels
 * the stored order before the page closes. setView must be called before init or any subscriber
 * callback, because every path uses view without a null check.
 */
package in.fenmevan.nearbymerchant.presenter.pay.scan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.pay.ScanOrderCloseModel;
import in.fenmevan.nearbymerchant.model.pay.ScanOrderCloseModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.pay.ScanView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ScanPayPresenter extends BasePresenter {
    private PayDataRepository payDataRepository;
    private Context context;
    private SpManager spManager;
    private ScanView view;
    private ScanOrderCloseModelMapper scanOrderCloseModelMapper;
    private TradeModelMapper tradeModelMapper;
    private ExecutorTransformer executorTransformer;
    private AppConfigModelCache appConfigModelCache;
    /**
     * Read once in the constructor, so a later change to the cache is not seen; every TradeModel
     * mapping here uses this snapshot.
     */
    private List<TradeConfigEntity> tradeConfigModels;

    // 传递进来的原始价格
    private String amount = "";
    // 将原始价格转换为以分为单位的价格传递给后台，设置该字段可以在发送各种请求的位置使用
    private String unitPrice= "";
    /**
     * Set by CreateOrderSubscriber and used by backPressed to decide whether there is an order to
     * cancel; cleared by CloseOrderSubscriber and resetState.
     */
    private TradeModel tradeModel = null;

    @Inject
    ScanPayPresenter(PayDataRepository payDataRepository,
                     Context context,
                     ScanOrderCloseModelMapper scanOrderCloseModelMapper,
                     TradeModelMapper tradeModelMapper,
                     ExecutorTransformer executorTransformer,
                     AppConfigModelCache appConfigModelCache) {
        this.payDataRepository = payDataRepository;
        this.context = context;
        // Made here rather than injected; destroy uses it to store the last collection mode.
        this.spManager = new SpManager(context);
        this.scanOrderCloseModelMapper = scanOrderCloseModelMapper;
        this.tradeModelMapper = tradeModelMapper;
        this.executorTransformer = executorTransformer;
        this.appConfigModelCache = appConfigModelCache;
        this.tradeConfigModels = appConfigModelCache.getTradeConfigModels();
    }

    public void setView(ScanView view) {
        this.view = view;
    }

    /**
     * The key "arg_amount" must match the one init reads back.
     */
    public static Bundle getArgument(String amount) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_amount", amount);
        return bundle;
    }

    /**
     * A missing bundle and an empty or missing amount both end in the same toast-and-close path.
     */
    public void init(Bundle bundle) {
        if (bundle == null) {
            showErrorAndClose();
        } else {
            // 获取传递进来的参数并进行合格校验
            amount = bundle.getString("arg_amount");

            // 校验通过后进行参数的初始化操作
            if (TextUtils.isEmpty(amount)) {
                showErrorAndClose();
            } else {
                // Only reached with a non-empty amount, so initRender never gets null or "".
                view.initRender(amount, context.getString(R.string.common_scan_qrcode_collection));
                view.initAnimation();
            }
        }
    }

    /**
     * 显示error并且退出该页面
     */
    private void showErrorAndClose() {
        // The toast is shown before closePage, so the message is posted while the page still
        // exists.
        view.showToast(context.getString(R.string.data_error_please_retry));
        view.closePage();
    }

    /**
     * 创建页面触发的事件
     */
    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "PAY_BACK_PAGE");
    }

    /**
     * 设置上次现金收款模式为扫码收款
     */
    @Override
    public void destroy() {
        super.destroy();
        // Stores mode 1 on every destroy, whatever way the page was left.
        spManager.save("last_cash_collection_mode", 1);

        resetState();
    }

    /**
     * After this, amount is null, so a later changeToQrcodePay or scanSuc on the same instance
     * passes null on.
     */
    private void resetState() {
        tradeModel = null;
        amount = null;
    }

    /**
     * 切换到二维码收款
     */
    public void changeToQrcodePay() {
        NearStatistic.onSdkEventWithAccountRole(context, "PAY_BACK_CUTOVER");
        // Passes the original amount as entered, not the fen value in unitPrice.
        view.changeQrcodePay(amount);
    }

    /**
     * Always returns true, so the back press is consumed here; the page closes only through
     * closeOrder or CloseOrderSubscriber.
     */
    public boolean backPressed() {
        view.hideLoading();
        view.showLoading(context.getString(R.string.canceling_please_wait));
        // With no order created yet, tradeModel is null and closeOrder just closes the page.
        closeOrder(tradeModel);
        return true;
    }

    /**
     * 关闭order
     *
     * @param model 订单的相关数据信息
     */
    private void closeOrder(TradeModel model) {
        if (model == null) {
            view.hideLoading();
            view.closePage();
        } else {
            String payTypeId = model.getPayTypeId();
            Timber.d("close order, the busicd is %s.", payTypeId);
            // 仅对 8001/8002 开头的支付类型取消订单，取消时使用的类型为原类型加一
            if (payTypeId != null && (payTypeId.startsWith("8001") || payTypeId.startsWith("8002"))) {
                // -1 marks a failed parse; if it stays -1, no cancel request is sent.
                int scanPayId = -1;
                try {
                    // For example, a type id of "8001" gives a cancel type of 8002.
                    scanPayId = Integer.parseInt(payTypeId) + 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (scanPayId != -1) {
                    // Sends the unitPrice from the last createOrder; the result is mapped but only
                    // used to trigger CloseOrderSubscriber.
                    addSubscription(payDataRepository.cancelScanPayOrder(model.getOrderId(), unitPrice, String.valueOf(scanPayId), null)
                            .map(entity -> scanOrderCloseModelMapper.transfer(entity))
                            .compose(executorTransformer.transformer())
                            .subscribe(new CloseOrderSubscriber(context)));
                }
            } else {
                view.hideLoading();
                view.closePage();
            }
        }
    }

    /**
     * Uses the amount stored by init; each scan starts a new create-order request.
     */
    public void scanSuc(String busiCode) {
        createOrder(busiCode, amount);
    }

    /**
     * 创建订单信息并发送数据请求
     *
     * @param scanBusiCode 扫码设备扫描到用户的条形码信息
     * @param price        输入的金额信息
     */
    private void createOrder(String scanBusiCode, String price) {
        try {
            // Stored in the field before the request so that the cancel, query and error paths can
            // reuse the same converted value.
            unitPrice = MoneyUtil.convertToUnitPrice(price, context);
        } catch (Exception e) {
            NearLogger.log(e);
            view.showError(context.getString(R.string.data_error_please_retry));
            return;
        }

        // The loading shown here is hidden by whichever subscriber branch finishes the flow.
        view.showLoading(context.getString(R.string.trading_please_wait));
        addSubscription(payDataRepository.createScanPayOrder(unitPrice, scanBusiCode)
                .map(entity -> tradeModelMapper.transfer(entity, tradeConfigModels))
                .compose(executorTransformer.transformer())
                .subscribe(new CreateOrderSubscriber(context)));
    }

    /**
     * 查询订单的结果
     *
     * @param orderId 订单的ID
     */
    private void queryOrder(String orderId) {
        // retry resubscribes up to 20 times on error, and repeatWhen starts a new query two
        // seconds after each completed one; polling ends only when QueryOrderSubscriber calls
        // unsubscribe.
        addSubscription(payDataRepository.queryOrder(orderId)
                .retry(20L)
                .repeatWhen(ob -> ob.delay(2L, TimeUnit.SECONDS))
                .map(entity -> tradeModelMapper.transfer(entity, tradeConfigModels))
                .compose(executorTransformer.transformer())
                .subscribe(new QueryOrderSubscriber(context)));
    }

    /**
     * 交易成功，播放音频
     *
     * @param model            交易结果
     * @param originMoneyInRMB 播报的金额
     */
    private void playPaySuccessSound(TradeModel model, String originMoneyInRMB) {
        String speakString;
        // A type id of "700003" picks a separate voice string; every other type, or a null model,
        // uses the generic success message.
        if (model != null && "700003".equalsIgnoreCase(model.getPayTypeId())) {
            speakString = context.getString(R.string.pay_result_sounds_chuzhi, originMoneyInRMB);
        } else {
            speakString = context.getString(R.string.voice_pay_success_with_money, originMoneyInRMB);
        }

        // Hands the text to the alert service rather than speaking it here.
        OrderAlertIntentService.startSpeak(context, "pay_success", speakString);
    }

    /**
     * 扫码支付-查询支付结果
     */
    class QueryOrderSubscriber extends DefaultSubscriber {
        QueryOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        @Override
        public void onNext(Object object) {
            // The cast assumes the stream emits TradeModel, which the tradeModelMapper step in
            // queryOrder produces.
            onQueryResult((TradeModel) object);
        }

        public void onQueryResult(TradeModel tradeModel) {
            super.onNext(tradeModel);
            Timber.v("order query");

            // In a waiting state nothing happens; the next repeat in queryOrder asks again two
            // seconds later.
            if (tradeModel.isWaitingForTrade() || tradeModel.isWaitingForKeyPasswd()) {
                Timber.v("order waiting");
            } else {
                // Any state that is neither waiting nor success counts as a failed payment.
                if (tradeModel.isTradeSuccess()) {
                    Timber.v("order success");
                    view.hideLoading();

                    // Overwrites the server amount with the locally computed fen value, so the
                    // spoken amount is converted back from what was entered.
                    tradeModel.setOriginMoney(unitPrice);//保证单位为分
                    String originMoneyInRMB = MoneyUtil.convertFromUnitPrice(tradeModel.getOriginMoney(), context);
                    playPaySuccessSound(tradeModel, originMoneyInRMB);
                    view.goToPayResultActivity(true, tradeModel);
                    // Stops this subscriber, which also ends the repeat polling.
                    unsubscribe();
                } else {
                    Timber.e("query order fail: %s", tradeModel.getOrderId());
                    view.hideLoading();

                    tradeModel.setOriginMoney(unitPrice);//保证单位为分
                    view.goToPayResultActivity(false, tradeModel);
                    // Ends the polling after a failure too, so the result page is opened only
                    // once.
                    unsubscribe();
                }
            }
        }
    }

    /**
     * 扫码支付-创建订单结果
     */
    class CreateOrderSubscriber extends DefaultSubscriber {

        CreateOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object object) {
            onCreateResult((TradeModel) object);
        }

        @Override
        public void onError(Throwable e) {
            // Logs the error together with the entered amount converted back from unitPrice.
            super.onCustomError(e, "输入金额 = " + MoneyUtil.convertFromUnitPrice(unitPrice, context));
            view.hideLoading();
            view.showError(e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();

            // Ends the timing events in onFinally, whether creation succeeded or failed.
            NearStatistic.onEventEnd(context, "STATS_PAY_SCAN_ORDER");
            NearStatistic.onSdkEventEnd(context, "stats_pay_scan_order");
        }

        public void onCreateResult(TradeModel tradeModel) {
            super.onNext(tradeModel);
            // Stored in the outer field so that backPressed can cancel this order later.
            ScanPayPresenter.this.tradeModel = tradeModel;
            Timber.v("created swipe order");

            NearStatistic.onEventBegin(context, "STATS_PAY_SCAN_ORDER_PAY");

            // Four outcomes: paid at once, waiting, waiting for password, or failed; only the two
            // waiting states start polling.
            if (tradeModel.isTradeSuccess()) {
                // 订单创建和支付成功的情况
                Timber.v("create order and getmoney success");
                view.hideLoading();
                view.goToPayResultActivity(true, tradeModel);

                // Appending "" does not change the fen string, but it turns a null unitPrice into
                // the text "null".
                tradeModel.setOriginMoney(unitPrice + "");
                String originMoneyInRMB = MoneyUtil.convertFromUnitPrice(tradeModel.getOriginMoney(), context);
                playPaySuccessSound(tradeModel, originMoneyInRMB);
            } else if (tradeModel.isWaitingForTrade()) {
                // 订单创建成功情况
                Timber.v("create order and waiting result");
                // Loading stays shown while polling; QueryOrderSubscriber hides it.
                queryOrder(tradeModel.getOrderId());
            } else if (tradeModel.isWaitingForKeyPasswd()) {
                view.hideLoading();
                // Swaps the loading text so the cashier sees the customer must enter a password.
                view.showLoading(context.getString(R.string.wait_for_input_password));
                Timber.v("create order and waiting for input password");
                queryOrder(tradeModel.getOrderId());
            } else {
                Timber.e("create order failed: %s", tradeModel.getOrderId());
                view.hideLoading();
                // Falls back to a generic message when the server gave no status text.
                if (TextUtils.isEmpty(tradeModel.getTradeStatusInfo())) {
                    view.showError(context.getString(R.string.create_order_failed));
                } else {
                    view.showError(tradeModel.getTradeStatusInfo());
                }
            }
        }
    }

    /**
     * 关闭该订单的回调
     */
    class CloseOrderSubscriber extends DefaultSubscriber<ScanOrderCloseModel> {
        CloseOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // Clearing the order before closing means a repeated back press takes the plain close
            // path.
            tradeModel = null;
            view.hideLoading();
            view.closePage();
        }
    }
}
