/*
 * Runs the QR code collection screen. From an amount it picks a pay type strategy, creates an
 * order, draws the order's QR code and polls the order status until it succeeds, fails, times out
 * or the user backs out. `init` chooses the strategy, directly when one usable pay type remains,
 * or through a chooser dialog that calls back into `chooseCashCollectionType`. `createOrder` sets
 * `convertedAmount`, and the create result sets `sysSn`. Polling and both cancel paths (back press
 * and the two-minute timeout) reuse these values. `qrcodeShown` and `queryOrderSubscription` tie
 * the back press, the timeout and the polling results together.
 */
package in.fenmevan.nearbymerchant.presenter.pay.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.WriterException;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.CashCollectionType;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.pay.CancelOrderModel;
import in.fenmevan.nearbymerchant.model.pay.CreateOrderModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;
import in.fenmevan.nearbymerchant.view.pay.QrcodeView;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import unnamed.AlipayStrategy;
import unnamed.PayTypeStrategy;
import unnamed.WxPayStrategy;

public class QrcodePresenter extends BasePresenter {

    protected Context context;
    private QrcodeView view;
    protected PayDataRepository payDataRepository;
    /**
     * True once a QR bitmap has been drawn. `clickBack` uses it to choose between closing at once
     * and cancelling the order first; `CancelOrderSubscriber.onFinally` resets it.
     */
    private boolean qrcodeShown;
    /**
     * Unit-price form of `moneyAmount`, set by `createOrder`; null when the conversion throws.
     */
    private String convertedAmount;
    /**
     * Holds the last QR bitmap softly so memory pressure can reclaim it; `destroy` clears it.
     */
    private SoftReference<Bitmap> qrcodeBitmapRef;
    private PayTypeStrategy payTypeStrategy;
    /**
     * Order serial from the create result; polling and cancelling both key on it.
     */
    private String sysSn;
    /**
     * The status polling stream. It is checked and stopped by the timeout task and by
     * `CancelOrderSubscriber.onStart`.
     */
    private Subscription queryOrderSubscription;

    private Handler handler;
    /**
     * Posted when polling starts and removed in `destroy`, so it cannot fire after the screen is
     * gone.
     */
    private Runnable timeoutTask;
    /**
     * Latest polled status. The timeout uses it to choose between a toast-and-finish and the
     * result page.
     */
    private TradeModel tradeModel;
    private TradeModelMapper tradeModelMapper;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private AppConfigModelCache appConfigCache;
    private List<TradeConfigEntity> tradeConfigs;

    @Inject QrcodePresenter(Context context,
                            PayDataRepository payDataRepository,
                            TradeModelMapper tradeModelMapper,
                            ExecutorTransformer executorTransformer,
                            AppConfigModelCache appConfigCache) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        // A no-argument `Handler` binds to the looper of the thread that builds the presenter, so
        // the timeout runs there.
        this.handler = new Handler();
        this.tradeModelMapper = tradeModelMapper;
        this.executorTransformer = executorTransformer;
        this.spManager = new SpManager(context);
        this.appConfigCache = appConfigCache;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "PAY_FRONT_PAGE");
    }

    @Override
    public void destroy() {
        // Clears the QR views, saves 2 under "last_cash_collection_mode", drops the pending
        // timeout and releases the bitmap reference.
        super.destroy();
        view.clearQrcodeBitmap();
        view.hideQrCodeLoading();
        view.hideQrCodeRetry();
        spManager.save("last_cash_collection_mode", 2);
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        if (qrcodeBitmapRef != null) {
            qrcodeBitmapRef.clear();
        }
    }

    public void setView(QrcodeView view) {
        this.view = view;
    }

    public void clickChangePage() {
        NearStatistic.onSdkEventWithAccountRole(context, "PAY_FRONT_CUTOVER");
        view.changeToScanPayType(moneyAmount);
    }

    /**
     * Sizes the QR at 70% of the screen width, and the third argument is a ninth of that. For a
     * 1080-pixel screen this gives a 756 by 756 code and 84.
     */
    public void initQrcodeLayoutParams() {
        int screenWidth = (int) (ScreenUtil.getScreenWidth(context) * 0.7);
        QrcodeUtil.initQrcode(screenWidth, screenWidth, screenWidth / 9);
    }

    /**
     * Packs the amount under "money_amount", the key `init` reads back.
     */
    public static Bundle getArgument(String moneyAmount) {
        Bundle args = new Bundle();
        args.putString("money_amount", moneyAmount);
        return args;
    }

    /**
     * A null bundle, an empty amount, or a null or empty supported pay type list shows an error
     * and closes the page. The stored-value, swiping-card and `PAY_TYPE_BAIDDU` types are then
     * removed from the list. With exactly one type left, the order is created immediately. With
     * any other count, a placeholder QR and the `wx_collection` header are shown along with the
     * chooser dialog. `tradeConfigs` is read in both cases for mapping later poll results.
     */
    public void init(Bundle args) {
        if (args == null) {
            showErrorAndClose();
            return;
        }
        moneyAmount = args.getString("money_amount");
        if (TextUtils.isEmpty(moneyAmount)) {
            showErrorAndClose();
        } else {
            List<String> payTypes = appConfigCache.getSupportPayType();
            if (payTypes == null || payTypes.size() == 0) {
                showErrorAndClose();
            } else {
                payTypes.remove(CashCollectionType.PAY_TYPE_STORED_VALUE.getValue());
                payTypes.remove(CashCollectionType.PAY_TYPE_SWIPING_CARD.getValue());
                payTypes.remove(CashCollectionType.PAY_TYPE_BAIDDU.getValue());
                if (payTypes.size() == 1) {
                    payTypeStrategy = createPayTypeStrategy(payTypes.get(0));
                    renderPayType(payTypeStrategy, moneyAmount);
                } else {
                    view.setAmountTvVisible(false);
                    view.setUseTipViewVisible(false);
                    view.renderHeader(context.getString(R.string.wx_collection));
                    view.showQrCodeWithBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_wx_qr_code_placeholder));
                    view.showPayTypeChooseDialog(payTypes);
                }
                tradeConfigs = appConfigCache.getTradeConfigModels();
            }
        }
    }

    private String moneyAmount = "";

    /**
     * Called with the type picked in the chooser dialog; it stores the strategy before rendering,
     * because later steps read the field.
     */
    public void chooseCashCollectionType(String type) {
        payTypeStrategy = createPayTypeStrategy(type);
        renderPayType(payTypeStrategy, moneyAmount);
    }

    private void showErrorAndClose() {
        view.showToast(context.getString(R.string.data_error_please_retry));
        view.closePage();
    }

    /**
     * Matches case-insensitively against the Alipay and WX values only. Any other type yields
     * null, which `renderPayType` treats as unsupported.
     */
    private PayTypeStrategy createPayTypeStrategy(String type) {
        PayTypeStrategy strategy = null;
        if (CashCollectionType.PAY_TYPE_ALIPAY.getValue().equalsIgnoreCase(type)) {
            strategy = new AlipayStrategy(payDataRepository);
        } else if (CashCollectionType.PAY_TYPE_WX.getValue().equalsIgnoreCase(type)) {
            strategy = new WxPayStrategy(payDataRepository);
        }
        return strategy;
    }

    /**
     * A null strategy switches to the scan pay type with the same amount and shows the
     * unsupported-type error. Otherwise it renders the header and texts and then creates the
     * order. The title reads the field, which both callers have just set to this same strategy.
     */
    private void renderPayType(PayTypeStrategy payTypeStrategy, String moneyAmount) {
        if (payTypeStrategy == null) {
            view.changeToScanPayType(moneyAmount);
            view.showError(context.getString(R.string.acquire_unsupport_paytype));
        } else {
            view.renderHeader(context.getString(this.payTypeStrategy.getTitleRes()));
            view.initRender(payTypeStrategy.getRenderPrimary(), payTypeStrategy.getRenderSecondary(), moneyAmount);
            view.setAmountTvVisible(true);
            view.setUseTipViewVisible(true);
            createOrder(moneyAmount);
        }
    }

    /**
     * Starts the QR timing events and shows loading before converting the amount. If the
     * conversion throws or returns empty, it shows an error and closes the page instead of calling
     * the strategy.
     */
    private void createOrder(String moneyAmount) {
        NearStatistic.onEventBegin(context, "STATS_PAY_CREATE_QR");
        NearStatistic.onSdkEventBegin(context, "stats_pay_create_qr");
        view.clearQrcodeBitmap();
        view.showQrCodeLoading();
        try {
            convertedAmount = MoneyUtil.convertToUnitPrice(moneyAmount, context);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            convertedAmount = null;
        }
        if (!TextUtils.isEmpty(convertedAmount)) {
            Subscription subscription = payTypeStrategy.createOrder(convertedAmount)
                    .compose(executorTransformer.<CreateOrderModel>transformer())
                    .subscribe(new CreateOrderSubscriber(context));
            addSubscription(subscription);
        } else {
            view.showError(context.getString(R.string.pay_err_please_try));
            view.closePage();
        }
    }

    /**
     * Raw `DefaultSubscriber`, so `onNext` casts each item to `CreateOrderModel`.
     */
    class CreateOrderSubscriber extends DefaultSubscriber {

        CreateOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleCreateResult((CreateOrderModel) o);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // A `NearNetWorkException` message is shown as it is; any other error gets the generic
            // QR error text.
            if (throwable instanceof NearNetWorkException) {
                showError(throwable.getMessage());
            } else {
                showError(context.getString(R.string.get_code_err));
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideQrCodeLoading();
        }

        /**
         * Order matters here. `sysSn` must be set before `startQueryOrder`, which skips polling
         * when it is empty.
         */
        public void handleCreateResult(CreateOrderModel model) {
            super.onNext(model);
            sysSn = model.getSyssn();
            renderQrcode(model.getQrcodeUrl());
            startQueryOrder();
        }
    }

    /**
     * A null or empty URL draws nothing. A bitmap is encoded only when the soft reference is
     * absent, cleared or recycled; otherwise the held bitmap is shown. Both the success and the
     * encode-failure paths end the QR timing events.
     */
    private void renderQrcode(String qrcodeUrl) {
        view.hideQrCodeRetry();
        if (qrcodeUrl != null && !"".equals(qrcodeUrl) && qrcodeUrl.length() >= 1) {
            try {
                qrcodeShown = true;
                view.hideQrCodeLoading();
                Bitmap loadBitmap = BitmapFactory.decodeResource(context.getResources(), payTypeStrategy.getQrcodeLogoRes());
                if (qrcodeBitmapRef == null || qrcodeBitmapRef.get() == null || qrcodeBitmapRef.get().isRecycled()) {
                    qrcodeBitmapRef = new SoftReference<>(QrcodeUtil.createBitmap(context, qrcodeUrl, loadBitmap, 3));
                }
                view.showQrCodeWithBitmap(qrcodeBitmapRef.get());
                NearStatistic.onEventEnd(context, "STATS_PAY_CREATE_QR");
                NearStatistic.onSdkEventEnd(context, "stats_pay_create_qr");
            } catch (WriterException e) {
                view.hideQrCodeLoading();
                view.showQrCodeRetry();
                NearStatistic.onEventEnd(context, "STATS_PAY_CREATE_QR");
                NearStatistic.onSdkEventEnd(context, "stats_pay_create_qr");
            }
        }
    }

    public void reloadQrcode() {
        createOrder(moneyAmount);
    }

    /**
     * Always returns true, so the back press is consumed. Once a QR is shown, it shows a
     * cancelling dialog and cancels the order; the page then closes from `CancelOrderSubscriber`.
     */
    public boolean clickBack() {
        if (!qrcodeShown) {
            view.closePage();
        } else {
            view.showLoading(context.getString(R.string.canceling_order));
            Subscription s = cancelOrder(String.valueOf(convertedAmount));
            addSubscription(s);
        }
        return true;
    }

    /**
     * `retry()` resubscribes after any error, and `repeatWhen` resubscribes 2 seconds after each
     * completion. Polling therefore continues until something unsubscribes it. An empty `sysSn`
     * starts neither the polling nor the timeout.
     */
    private void startQueryOrder() {
        if (!TextUtils.isEmpty(sysSn)) {
            queryOrderSubscription = payDataRepository.queryOrder(sysSn)
                    .retry()
                    .repeatWhen(observable -> observable.delay(2, TimeUnit.SECONDS))
                    .compose(executorTransformer.<OrderQueryEntity>transformer())
                    .subscribe(new OrderQuerySubscriber(context));
            if (queryOrderSubscription != null) {
                addSubscription(queryOrderSubscription);
            }
            if (handler != null) {
                // Runs 2 × 60 × 1000 = 120000 ms after polling starts. It acts only if polling is
                // still live, meaning no final status arrived. It stops polling, cancels the
                // order, and in `onFinally` either toasts and finishes after 500 ms when no status
                // was ever polled, or marks the last status as timed out and opens the failure
                // result.
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        if (queryOrderSubscription != null) {
                            if (!queryOrderSubscription.isUnsubscribed()) {
                                queryOrderSubscription.unsubscribe();
                                //二维码超时后取消订单
                                Observable<CancelOrderModel> s = payTypeStrategy.cancelOrder(convertedAmount, sysSn);
                                s.compose(executorTransformer.transformer())
                                        .subscribe(new DefaultSubscriber<CancelOrderModel>(context) {
                                            @Override
                                            protected void onFinally() {
                                                super.onFinally();
                                                if (null == tradeModel) {
                                                    view.showToast(context.getString(R.string.qrcode_trade_timeout));
                                                    view.finishActivityDelay(500);
                                                } else {
                                                    tradeModel.setTradeStatusInfo(context.getString(R.string.qrcode_trade_timeout));
                                                    tradeModel.setPayStyle(1);
                                                    view.goToPayResultActivity(false, tradeModel);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                };
                handler.postDelayed(timeoutTask, 2 * 60 * 1000);
            }
        }
    }

    /**
     * Receives each poll result; unsubscribing here ends the polling, so the timeout task later
     * finds it stopped.
     */
    class OrderQuerySubscriber extends DefaultSubscriber {

        OrderQuerySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleQueryResult((OrderQueryEntity) o);
        }

        /**
         * Each result is mapped with `tradeConfigs` and kept in `tradeModel`. Waiting-for-trade
         * and waiting-for-password states return and keep polling. On success it announces the
         * converted amount and opens the success result. Any other state opens the failure result
         * and closes the page.
         */
        public void handleQueryResult(OrderQueryEntity entity) {
            super.onNext(entity);
            TradeModel model = tradeModelMapper.transfer(entity, tradeConfigs);
            tradeModel = model;
            tradeModel.setPayStyle(1);
            if (model.isWaitingForTrade() || model.isWaitingForKeyPasswd()) {
                return;
            }
            if (model.isTradeSuccess()) {
                unsubscribe();
                String amount = MoneyUtil.convertFromUnitPrice(model.getOriginMoney(), context);
                String content = context.getString(R.string.voice_pay_success_with_money, amount);
                OrderAlertIntentService.startSpeak(context, "pay_success", content);
                view.goToPayResultActivity(true, model);
            } else {
                unsubscribe();
                view.goToPayResultActivity(false, model);
                view.closePage();
            }
        }

    }

    /**
     * Hides the loading dialog first, so an error does not leave it on screen.
     */
    protected void showError(String error) {
        view.hideLoading();
        view.showError(error);
    }

    /**
     * Cancels the order identified by `sysSn` through the current strategy.
     */
    private Subscription cancelOrder(String convertedAmount) {
        Observable<CancelOrderModel> observable = payTypeStrategy.cancelOrder(convertedAmount, sysSn);
        return observable
                .compose(executorTransformer.<CancelOrderModel>transformer())
                .subscribe(new CancelOrderSubscriber(context));
    }

    class CancelOrderSubscriber extends DefaultSubscriber {

        CancelOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleCancelResult((CancelOrderModel) o);
        }

        /**
         * Polling stops before the cancel request runs, so a late status cannot open a result page
         * mid-cancel.
         */
        @Override
        public void onStart() {
            super.onStart();
            //点击返回键 取消查询状态
            if (queryOrderSubscription != null && !queryOrderSubscription.isUnsubscribed()) {
                queryOrderSubscription.unsubscribe();
            }
        }

        /**
         * The page closes even when the cancel fails.
         */
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            unsubscribe();
            view.hideLoading();
            view.closePage();
        }

        @Override
        protected void onFinally() {
            // Resetting the flag makes a later back press close the page directly.
            super.onFinally();
            qrcodeShown = false;
        }

        public void handleCancelResult(CancelOrderModel model) {
            super.onNext(model);
            // Respcd "0000" goes through `closeAfterCancel`; any other code hides the dialog and
            // closes the page the same way.
            if ("0000".equals(model.getRespcd())) {
                unsubscribe();
                closeAfterCancel();
            } else {
                unsubscribe();
                view.hideLoading();
                view.closePage();
            }
        }
    }

    private void closeAfterCancel() {
        view.hideLoading();
        view.closePage();
    }
}
