/*
 * Drives the detail screen for one trade or one refund. initParameter reads the trade code, the
 * optional consumer info and the refund flag from the arguments. requestTradeInfo then fetches the
 * trade record from the repository, maps it to a TradeModel on the executor transformer's threads,
 * and hands it to the view. The loaded model is kept in tradeModel and shared by the click
 * handlers for refund confirmation, memo editing, member detail and receipt printing, so those
 * handlers expect a successful load to have happened first. Refund permission is read from a
 * stored integer preference. Printing connects an all-in-one printer and then picks the refund or
 * the trade receipt layout using the same isRefund flag.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayMemoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundHistoryFragment;
import in.fenmevan.nearbymerchant.view.PayRefundDetailView;

import javax.inject.Inject;

public class PayRefundDetailPresenter extends BasePresenter {

    private Context context;
    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private PayRefundDetailView view;

    /**
     * True when the screen shows a refund record. It blanks the order-id suffix and the origin
     * money in the mapped model, and it chooses the title and the receipt layout.
     */
    private boolean isRefund;
    //订单号
    private String tradeCode;
    /**
     * Optional. When present, it supplies the avatar, pay-type logo and user name that the trade
     * record does not carry, and it is passed on to the refund history screen.
     */
    private ConsumerInfo consumerInfo;
    /**
     * Last successfully loaded model. It stays null until requestTradeInfo delivers a result;
     * confirm checks for null, while clickUser, clickMemo and print use it directly.
     */
    private TradeModel tradeModel;
    public static final int REQUEST_CODE_SWIPE_CARD_CANCEL = 1;
    /**
     * Singleton taken once in the constructor; print uses it to create a printer, and the print
     * callbacks use it to release that printer.
     */
    private PrinterManager printerManager;

    @Inject
    public PayRefundDetailPresenter(Context context,
                                    SpManager spManager,
                                    PayDataRepository payDataRepository,
                                    ExecutorTransformer executorTransformer) {
        this.context = context;
        this.spManager = spManager;
        printerManager = PrinterManager.getInstance();
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;

    }

    public void setView(PayRefundDetailView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * With null args nothing is read and the header is not rendered. The view must already be set,
     * because renderOrderHeader is called here.
     */
    public void initParameter(Bundle args) {
        if (args != null) {
            consumerInfo = args.getParcelable("consume_model");
            tradeCode = args.getString("trade_code");
            isRefund = args.getBoolean("is_refund");
            view.renderOrderHeader(isRefund);
        }
    }

    /**
     * Loading is hidden in onFinally, so the spinner clears on both success and error.
     */
    public void requestTradeInfo() {
        view.showLoading();
        addSubscription(payDataRepository.getTradeInfo(tradeCode)
                .map(tradeInfo -> {
                    TradeModel tradeModel = new TradeModel();
                    if (consumerInfo != null) {
                        tradeModel.setUserIcon(consumerInfo.getUserIcon());
                        tradeModel.setPayTypeLogo(consumerInfo.getPayTypeLogo());
                        tradeModel.setUserName(consumerInfo.getUserName());
                    }
                    // Any nonzero cancel value counts as canceled; for example, 2 gives true and 0
                    // gives false.
                    tradeModel.setTradeCanceled(tradeInfo.getCancel() != 0);
                    tradeModel.setPayTypeId(tradeInfo.getBusinessCode());
                    tradeModel.setCustomerId(tradeInfo.getCustomerId());
                    // For a refund, this field and origin money stay null. For a trade, the field
                    // is the last four characters of the code; for example, "ABCD12345678" becomes
                    // "5678".
                    tradeModel.setTradeListFormatOrderId(isRefund ? null : orderIdSuffix(tradeInfo.getTradeCode()));
                    tradeModel.setOriginMoney(isRefund ? null : String.valueOf(tradeInfo.getPrepayAmt()));
                    tradeModel.setPayNamePrint(tradeInfo.getDescription());
                    tradeModel.setPayTypeName(tradeInfo.getDescription());
                    tradeModel.setActualMoney(String.valueOf(tradeInfo.getTxAmt()));
                    tradeModel.setOrderId(tradeInfo.getTradeCode());
                    tradeModel.setOrderTime(tradeInfo.getSystemTime());
                    tradeModel.setOperatorName(tradeInfo.getOperator());
                    tradeModel.setShopName(tradeInfo.getNickName());
                    tradeModel.setMerchantCoupon(tradeInfo.getShopCouponAmt());
                    tradeModel.setNearSubsidy(tradeInfo.getQfCouponAmt());
                    tradeModel.setSupportRefund(tradeInfo.isAllowRefund());
                    tradeModel.setPayTypeRefund(tradeInfo.getRefundBusinessCode());
                    tradeModel.setDiscountInfo(tradeInfo.getSettleMemo());
                    tradeModel.setClisn(tradeInfo.getClientSn());
                    // The record's system time fills both the order time and this field.
                    tradeModel.setTxdtm(tradeInfo.getSystemTime());
                    tradeModel.setChannelSn(tradeInfo.getChannelSn());
                    tradeModel.setMemo(tradeInfo.getNote());
                    tradeModel.setUnionCouponAmt(tradeInfo.getUnionCouponAmt());
                    tradeModel.setRefundableAmount(tradeInfo.getAllowRefundAmt());
                    tradeModel.setRefundSourceTradeCode(tradeInfo.getRefundSourceTradeCode());
                    return tradeModel;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object object) {
                        renderTradeModel((TradeModel) object);
                    }

                    // Called from onNext, so it forwards to super.onNext itself. It stores the
                    // model on the outer presenter before rendering, so clicks made after the
                    // render see the new data.
                    public void renderTradeModel(TradeModel tradeModel) {
                        super.onNext(tradeModel);
                        PayRefundDetailPresenter.this.tradeModel = tradeModel;
                        view.setErrorPageVisible(false);
                        view.renderOrderDetail(tradeModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error page stays until clickErrorView triggers another
                        // requestTradeInfo.
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));

    }

    public void clickUser() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DETAILS_AVATAR");
        // Reads the customer id from tradeModel, so this needs a completed load.
        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context, tradeModel.getCustomerId()));
    }

    /**
     * The preference defaults to 1, so refunds are allowed when the key was never stored. Any
     * other stored value, such as 0, blocks them.
     */
    private boolean isRefundPermitted() {
        return spManager.getInt("PERMISSION_REFUND", 1) == 1;
    }

    public void confirm() {
        if (!isRefundPermitted()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            if (tradeModel != null) {
                // The confirm fragment is added with the flag true and tagged with its class's
                // simple name.
                interaction.addFragment(
                        PayRefundConfirmFragment.createFragment(tradeModel),
                        true, PayRefundConfirmFragment.class.getSimpleName());
            } else {
                view.showError(context.getString(R.string.order_info_err));
            }
        }
    }

    public void clickMemo() {


        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_DETAIL_REMARK");

        // The memo fragment gets the current order id and memo; its save callback routes the new
        // text into momeChanged.
        interaction.addFragment(PayMemoFragment.getInstance(tradeModel.getOrderId(), tradeModel.getMemo(), new PayMemoFragment.MemoListener() {
            @Override
            public void onSaved(String text) {
                momeChanged(text);
            }
        }), true);
    }


    /**
     * Updates the cached model as well as the view, so later uses of tradeModel see the saved
     * memo.
     */
    public void momeChanged(String text) {
        tradeModel.setMemo(text);
        view.renderMemo(text);
    }

    public void print() {

        NearStatistic.onSdkEvent(context, "print_button");

        // The cast relies on createPrinter returning an AioPrinter for PRINTER_TYPE_AIO.
        final AioPrinter aioPrinter = (AioPrinter) printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        aioPrinter.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection printerConnection) {
                printTradeReceipt(aioPrinter, printerConnection, tradeModel);
            }

            @Override
            public void onConnectFail() {
                // Every connection failure shows the printer label plus the no-paper text,
                // whatever the actual cause.
                view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_no_paper));
            }
        });
    }

    private void printTradeReceipt(final Printer printer, PrinterConnection printerConnection, final TradeModel tradeModel) {
        // With a null connection nothing is printed.
        if (printerConnection != null) {

            // Both outcomes release the printer through the manager; a failure also appends the
            // printer's message to the toast.
            final Printer.PrintCallBack printCallBack = new Printer.PrintCallBack() {
                @Override
                public void onPrintSuc() {
                    printerManager.releasePrinter(printer);
                }

                @Override
                public void onPrintFail(String s) {
                    printerManager.releasePrinter(printer);
                    view.showToast(context.getString(R.string.printer_failed) + s);
                }
            };
            if (isRefund) {
                RefundPrintHelper.printRefundInfo(context, printerConnection, printCallBack, tradeModel);
            } else {
                TradePrintHelper.printTradeInfo(context, printerConnection, printCallBack, tradeModel);
            }
        }

    }

    /**
     * Returns "" for a null, empty or too-short code; for example, "123" gives "" and "9876543"
     * gives "6543".
     */
    private String orderIdSuffix(String tradeCode) {

        if (!TextUtils.isEmpty(tradeCode) && tradeCode.length() >= 4) {
            return tradeCode.substring(tradeCode.length() - 4, tradeCode.length());
        }

        return "";
    }

    /**
     * Retries the load and returns true to report that the click was handled.
     */
    @Override
    public boolean clickErrorView() {
        requestTradeInfo();
        return true;
    }

    public void initTitle() {
        if (isRefund) {
            view.setTitle(context.getString(R.string.refund_detail));
        } else {
            view.setTitle(context.getString(R.string.trade_detail));
        }
    }

    /**
     * Opens the history for the trade code given in the arguments. consumerInfo is passed along so
     * refund details opened from there can still show the avatar and name.
     */
    public void clickRefundHistory() {
        interaction.addFragment(PayRefundHistoryFragment.getInstance(tradeCode, consumerInfo), true);
    }
}
