/*
 * Drives the payment-result screen from the bundle passed to init. init reads the success flag and
 * the TradeModel, maps them to a PayResultModel, and renders either the success or the failure
 * layout. On success it may start an automatic print and may fetch customer info, and for pay
 * styles 1 and 2 it ends the matching statistic events. Printing creates a printer through
 * PrinterManager and connects it with this presenter as the callback. onConnectSuc then prints the
 * trade and releases the printer whether the print succeeds or fails. setView,
 * setInteractionListener and member injection of the mappers must all happen before init,
 * handleBack or clickGoToTradeList.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.CustomerInfoCanNotZeroException;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper;
import in.fenmevan.nearbymerchant.presenter.pay.TradePrintHelper;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.view.PayResultView;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class PayResultPresenter extends BasePresenter implements Printer.ConnectCallBack {
    private Context context;
    private PayResultView view;
    private Interaction interaction;
    /**
     * Field-injected by the members injector after the constructor runs, so it is null inside the
     * constructor.
     */
    @Inject
    PayResultModelMapper resultModelMapper;
    @Inject
    PayCustomerModelMapper customerModelMapper;
    private PayDataRepository payRepository;
    /**
     * Set by init and kept so that handleBack can persist the outcome.
     */
    private boolean paySuccess;
    private TradeModel tradeModel;
    private PrinterManager printerManager;
    private Printer printer;
    @Inject
    PayResultPresenter(Context context, PayDataRepository payRepository) {
        this.context = context;
        this.payRepository = payRepository;
        printerManager = PrinterManager.getInstance();
    }

    public void setView(PayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(Interaction interactionListener) {
        this.interaction = interactionListener;
    }

    public void handleBack() {
        SpManager sp = SpManager.getInstance(context);
        // The outcome is saved under "isPaySuccess" before the screen finishes, so later readers
        // of that key see this result.
        sp.save("isPaySuccess", paySuccess);
        interaction.finishActivity();
    }

    public void init(Bundle bundle) {
        // With a null bundle, init renders nothing and records no statistics.
        if (bundle != null) {
            paySuccess = bundle.getBoolean("pay_result");
            tradeModel = (TradeModel) bundle.getParcelable("trade_model");
            // Without a trade, init shows a toast and returns before rendering the header or
            // either result layout.
            if (tradeModel == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                return;
            }
            PayResultModel payResultModel = resultModelMapper.transfer(tradeModel, paySuccess);
            Timber.v(payResultModel.toString());
            UserCache cache = UserCache.getInstance(context);
            String shopName = cache.getShopName();
            view.renderHeaderTitle(shopName);
            if (paySuccess) {
                view.renderPaySuccess(payResultModel);
                // Auto-print runs only when the result supports printing and auto-print is turned
                // on. A connection failure comes back through onConnectFail.
                if (payResultModel.isSupportPrint() && payResultModel.isAutoPrintOpen()) {
                    NearStatistic.onSdkEvent(context, "auto_print");
                    printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
                    printer.connect(this);
                }
                String customerId = payResultModel.getCustomerId();
                String openId = tradeModel.getOpenId();
                // Customer info is hidden when both ids are empty, or when the pay type id does
                // not start with "8002". Otherwise it is loaded. For example, a pay type id
                // "80021" with only an openId goes on to load by openId.
                if ((TextUtils.isEmpty(customerId) && TextUtils.isEmpty(openId)) || (!tradeModel.getPayTypeId().startsWith("8002"))) {
                    view.hideCustomerInfoLayout();
                } else {
                    loadCustomerInfo(tradeModel.getPayTypeId(), customerId, openId);
                }
            } else {
                view.hideCustomerInfoLayout();
                view.renderPayFail(payResultModel.getOriginPayMoney(), tradeModel.getTradeStatusInfo());
            }
            // Pay styles 1 and 2 end their own statistic events. Any other style, including 0,
            // records nothing here.
            if (tradeModel.getPayStyle() != 0) {
                switch (tradeModel.getPayStyle()) {
                    case 1:
                        NearStatistic.onEventEnd(context, "STATS_PAY_BY_QR");
                        NearStatistic.onSdkEventEnd(context, "stats_pay_by_qr");
                        break;
                    case 2:
                        NearStatistic.onEventEnd(context, "STATS_PAY_SCAN_ORDER_PAY");
                        NearStatistic.onEventEnd(context, "STATS_PAY_BY_SCAN");
                        NearStatistic.onSdkEventEnd(context, "stats_pay_by_scan");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void loadCustomerInfo(String payTypeId, String customerId, String openId) {
        // The empty model is rendered first, so the customer area shows a placeholder until onNext
        // or onError replaces it.
        view.renderCustomerView(customerModelMapper.empty());
        addSubscription(createCustomerInfoObservable(payTypeId, customerId, openId)
                .map(entity -> customerModelMapper.transfer(entity))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new CustomerInfoSubscriber(context))
        );
    }

    /**
     * customerId takes precedence: openId is used only when customerId is empty.
     */
    private Observable<PayCustomerInfoEntity> createCustomerInfoObservable(String payTypeId, String customerId, String openId) {
        // 如果 customerId 不空，使用传统方式获取顾客信息，如果 customerId 空，使用 openId 获取顾客信息
        if (!TextUtils.isEmpty(customerId)) {
            return payRepository.getPayCustomerInfo(payTypeId, customerId);
        } else {
            return payRepository.getPayCustomerInfoByOpenId(payTypeId, openId);
        }
    }

    /**
     * Receives the mapped customer model. Because the entity is mapped before subscribe, onNext
     * can cast each item to PayCustomerModel.
     */
    class CustomerInfoSubscriber extends DefaultSubscriber {
        @Override
        public void onNext(Object o) {
            renderCustomer((PayCustomerModel) o);
        }

        CustomerInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e("get customer info error: %s.", e.getMessage());
            // 无顾客信息时隐藏
            if (e instanceof CustomerInfoCanNotZeroException) {
                view.hideCustomerInfoLayout();
            } else {
                PayCustomerModel customerModel = customerModelMapper.error();
                view.renderCustomerView(customerModel);
            }
        }

        public void renderCustomer(PayCustomerModel payCustomerModel) {
            super.onNext(payCustomerModel);
            view.renderCustomerView(payCustomerModel);
        }
    }

    @Override
    public void onConnectSuc(PrinterConnection pc) {
        // A null connection prints nothing, and the printer is not released on this path.
        if (pc != null) {
            Printer.PrintCallBack printCallBack = new Printer.PrintCallBack() {
                @Override
                public void onPrintSuc() {
                    if (printerManager != null) {
                        // printerManager is null-checked because destroy sets it to null, and a
                        // print callback may still arrive after that.
                        printerManager.releasePrinter(printer);
                    }
                }

                @Override
                public void onPrintFail(String failMsg) {
                    if (printerManager != null) {
                        printerManager.releasePrinter(printer);
                    }
                    if (view != null) {
                        view.showToast(context.getString(R.string.printer_failed) + failMsg);
                    }
                }
            };
            TradePrintHelper.printTradeInfo(context, pc, printCallBack, tradeModel);
        }

    }

    @Override
    public void onConnectFail() {
        // Every connection failure shows the same message, built from the printer string followed
        // by the no-paper string.
        view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_no_paper));
    }

    @Override
    public void destroy() {
        super.destroy();
        printer = null;
        if (printerManager != null) {
            printerManager.releasePrinter(printer);
            printerManager = null;
        }
    }

    public void clickPrint() {
        NearStatistic.onSdkEvent(context, "print_button");

        // Each press creates and connects a new printer and overwrites the printer field. The
        // print callbacks release whichever printer that field holds when they run.
        printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        printer.connect(this);
    }

    public void clickGoToTradeList() {
        // Opens the trade list and then finishes this screen, so back navigation from the list
        // skips the result screen.
        interaction.startNearActivity(TradeListActivity.getIntent(context));
        interaction.finishActivity();
    }
}
