/*
 * Runs a shift-handover statistics screen. It loads an operator's trade totals for a time window
 * from OperatorDataRepo, shows them on ShiftClassView, lets the user pick a new start time, and
 * prints the totals as a receipt. init labels the account and calls queryTradeStat with no bounds.
 * Each result is kept in tradeStat and sets the three Calendar fields that the start-time dialog
 * reads, so clickChangeStartTime does nothing until one query has succeeded. printClearingReceipt
 * connects a printer, and printReceipt then writes the cached tradeStat together with the times
 * the view currently shows. setView must come before init, because both init and queryTradeStat
 * call the view directly.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorTradeStat;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.activity.operator.ChangeAccountActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ChooseTimeDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;

import java.util.Calendar;

import javax.inject.Inject;

import rx.Subscription;
import timber.log.Timber;

public class ShiftClassPresenter extends BasePresenter {
    private ShiftClassView view;

    private Context context;
    private OperatorDataRepo operatorDataRepo;
    private ExecutorTransformer executorTransformer;
    private UserCache userCache;
    /**
     * Operator id read from UserCache in init. An empty value is treated as the main account, both
     * on screen and on the receipt.
     */
    private String opId;
    /**
     * Last statistics result, null until the first successful query. The dialog's confirm handler
     * and printReceipt both read it.
     */
    private OperatorTradeStat tradeStat;

    /**
     * Both date bounds and the selected date are set only in handleTradeStat. While they are null,
     * clickChangeStartTime returns early.
     */
    private Calendar startLimitDate = null;
    private Calendar endLimitDate = null;
    private Calendar selectDate = null;
    /**
     * Built on the first start-time click and reused afterwards, so its listener is created once.
     */
    private ChooseTimeDialog chooseTimeDialog;
    private PrinterManager printerManager;


    @Inject
    public ShiftClassPresenter(Context context, OperatorDataRepo operatorDataRepo, ExecutorTransformer
            transformer) {
        this.context = context;
        this.operatorDataRepo = operatorDataRepo;
        this.executorTransformer = transformer;
        this.userCache = UserCache.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * Drops the view and collaborators after the base teardown, so the presenter must not be
     * reused: init and queryTradeStat dereference these fields.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
        userCache = null;
        executorTransformer = null;
        operatorDataRepo = null;
    }

    /**
     * The account label is either the main-account string or the operator's name followed by a
     * space and the id. Passing null for both bounds leaves the time window to the repository.
     */
    public void init(Bundle bundle) {
        opId = userCache.getOpId();
        String opName;
        if (TextUtils.isEmpty(opId)) {
            opName = context.getString(R.string.operator_main_account);
        } else {
            opName = userCache.getOpName() +
                    " " + userCache.getOpId();
        }
        view.setAccount(opName);
        view.setPayTypeName(context.getString(R.string.all));
        // The receipt button is shown only when SettingConfigUtils reports print support.
        view.setPrintReceiptBtnVisible(SettingConfigUtils.isSupportPrint(context));
        queryTradeStat(null, null, opId);
    }

    public void setView(ShiftClassView view) {
        this.view = view;
    }

    /**
     * Shows loading before subscribing. onFinally hides it on success and on error, and the
     * subscription is registered with addSubscription.
     */
    public void queryTradeStat(String startTime, String endTime, String opId) {
        view.showLoading();
        Subscription subscription = operatorDataRepo.getOpTradeStat(startTime, endTime, opId)
                .compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber(context) {

                    @Override
                    public void onNext(Object t) {
                        handleTradeStat((OperatorTradeStat) t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the throwable's own message is shown as a toast.
                        view.showToast(t.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    // The server sends times as yyyy-MM-dd HH:mm:ss. The start is shown as
                    // yyyy/MM/dd HH:mm and the end as MM/dd HH:mm, so seconds are dropped and the
                    // end loses its year.
                    public void handleTradeStat(OperatorTradeStat tradeStat) {
                        super.onNext(tradeStat);
                        ShiftClassPresenter.this.tradeStat = tradeStat;
                        String s_now  = "yyyy-MM-dd HH:mm:ss";
                        String s_new = "yyyy/MM/dd HH:mm";
                        String s_new1 = "MM/dd HH:mm";
                        String startTime = DateUtil.transferFormat(tradeStat.getStartTime(), s_now, s_new);
                        String endTime = DateUtil.transferFormat(tradeStat.getEndTime(),s_now, s_new1);
                        long endtime = DateUtil.strToLong(tradeStat.getEndTime(), "yyyy-MM-dd HH:mm:ss");

                        view.setStartAndEndTime(startTime, endTime);
                        view.setStatData(MoneyUtil.changeF2Y(tradeStat.getTotalAmt()), MoneyUtil
                                .changeF2Y(tradeStat.getOrderAmt()), tradeStat.getTotalNum()
                        );

                        // The upper bound comes from the statistics end time. The lower bound is
                        // one month before the current time, not before the statistics start.
                        endLimitDate = Calendar.getInstance();
                        endLimitDate.setTimeInMillis(endtime);

                        startLimitDate = Calendar.getInstance();
                        startLimitDate.add(Calendar.MONTH , -1);

                        // The dialog starts on the current statistics start time. Each new result
                        // resets this from the response.
                        selectDate = Calendar.getInstance();
                        selectDate.setTimeInMillis(DateUtil.strToLong(tradeStat.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                });
        addSubscription(subscription);
    }

    public void clickChangeAccount() {
        NearStatistic.onSdkEventWithAccountRole(context, "CLICK_EXCHANGE_ACCOUNT_PAGE_EXCHANGE");
        // interaction comes from BasePresenter and opens the account-switch screen.
        interaction.startNearActivity(ChangeAccountActivity.getCallingIntent(context));
    }


    /**
     * The parameter is used only to build the dialog. Strings and statistics events use the
     * presenter's own context.
     */
    public void clickChangeStartTime(Context context) {

        if(startLimitDate == null || endLimitDate==null||selectDate==null) {
            Timber.e("param error. mStartLimitDate is %s, mEndLimitDate is %s, mSelectDate is %s",
                    startLimitDate, endLimitDate,selectDate);
            return;
        }
        NearStatistic.onSdkEventWithAccountRole(this.context, "CLICK_CHANGE_STARTTIME");
        // On later clicks only the bounds and selection are refreshed before the dialog is shown
        // again.
        if (chooseTimeDialog == null) {
            chooseTimeDialog = DialogFactory.getChooseTimeDialogBuilder()
                    .setTitle(this.context.getString(R.string.select_start_time))
                    .setBtnClickListener(new ChooseTimeDialog.Builder.BtnClickListener() {
                        @Override
                        public void onConfirm(long selectedTimeMillis) {
                            NearStatistic.onSdkEventWithAccountRole(ShiftClassPresenter.this.context, "CLICK_SUBMIT_NEW_STARTTIME");
                            String s = DateUtil.longToStr(selectedTimeMillis, "yyyy-MM-dd HH:mm:ss");
                            Timber.d("select time is %s", s);
                            // Moves the dialog's selection to the chosen time. The query then asks
                            // for the range from that start to the end of the last result.
                            selectDate.setTimeInMillis(selectedTimeMillis);
                            queryTradeStat(s, tradeStat.getEndTime(), opId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .build(context);
        }
        chooseTimeDialog.setStartTime(startLimitDate, endLimitDate, selectDate);
        chooseTimeDialog.show();
    }

    /**
     * A new AIO-category printer is created on each click, while the PrinterManager instance is
     * kept after first use. Printing starts only from the success callback.
     */
    public void printClearingReceipt() {
        NearStatistic.onSdkEventWithAccountRole(this.context, "CLICK_EXCHANGE_ACCOUNT_PAGE_PRINTBILL");
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance();
        }
        Printer printer = printerManager.createPrinter(this.context, PrinterCategory.PRINTER_TYPE_AIO);

        printer.connect(new Printer.ConnectCallBack() {
                            @Override
                            public void onConnectSuc(PrinterConnection printerConnection) {
                                printReceipt(printer, printerConnection);
                            }

                            @Override
                            public void onConnectFail() {

                            }
                        }
        );
    }

    /**
     * The header is centred: a logo (skipped when CommonUtils.isBggroup is true), a blank line,
     * and the title at font size 2. Everything from the store line onward is left-aligned at size
     * 0.
     */
    private void printReceipt(final Printer printer, PrinterConnection printConnection) {

        if (printConnection == null) {
            return;
        }

        printConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);

        if (!CommonUtils.isBggroup(context)){
            Bitmap imageLogo = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.print_near_logo);
            printConnection.printImage(imageLogo);
        }

        printConnection.setFontSize(0);
        printConnection.printString(
                "");

        printConnection.setFontSize(2);
        printConnection.printString(context.getString(R.string.pipeline_trade_stat_page_nav_title));
        printConnection.setFontSize(0);

        // 第二行商户名称
        printConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        printConnection.feedLine(1);
        printConnection.setFontSize(0);
        String shopName = userCache.getShopName();
        printConnection.printString(context.getString(R.string.common_store_with_colon) +shopName);

        // 第三行店员，交班时间， 需要判断长度
        String operatorName;
        // Uses the same empty-id rule as init, but prints only the operator name, without the id.
        if (TextUtils.isEmpty(opId)) {
            operatorName = context.getString(R.string.operator_main_account);
        } else {
            operatorName = userCache.getOpName();
        }

        printConnection.printString(context.getString(R.string.common_operate_account_with_colon) + operatorName);

        // Text comes from the view rather than tradeStat, so the receipt shows exactly the times
        // on screen.
        String timeFrame = view.getStatStartUiTime() + "-" + view.getStatEndUiTime();
        // A frame longer than 15 characters goes on its own line under the label. A shorter one
        // shares the label's line.
        if (timeFrame.length() > 15) {

            printConnection.printString(context.getString(R.string.common_time_with_colon));
            printConnection.printString(timeFrame);
        } else {
            printConnection.printString(context.getString(R.string.common_time_with_colon) + timeFrame);

        }
        // The trade-type line always reads "all" on this screen.
        printConnection.printString(context.getString( R.string
                .pipeline_filter_trade_type_with_colon) + context.getString(R.string.all));
        printConnection.printDashLine();

        printConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        // The on-screen totals use changeF2Y; the receipt uses the unit conversion.
        printConnection.printString(
                context.getString(R.string.trade_order_money_with_payment_unit) + " : " +
                        in.fenmevan.nearbymerchant.utils.MoneyUtil.convertFromUnitPrice(tradeStat.getOrderAmt(), context));

        printConnection.printString(
                context.getString(R.string.trade_deal_money_with_payment_unit) + " : " +
                        in.fenmevan.nearbymerchant.utils.MoneyUtil.convertFromUnitPrice(tradeStat.getTotalAmt(),
                                context));

        printConnection.printString(
                context.getString(R.string.common_trade_suc_count_with_colon) + tradeStat.getTotalNum());
        printConnection.printDashLine();
        // Prints the moment of printing, then feeds five blank lines so the receipt clears the
        // printer.
        printConnection.printString(DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"));
        printConnection.feedLine(5);

        // The printer is released in both callbacks. A failure also shows a toast with the
        // printer's message appended.
        printConnection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.d("print success...");
                printerManager.releasePrinter(printer);
            }

            @Override
            public void onPrintFail(String msg) {
                view.showToast(
                        context.getString(R.string.printer_failed) + msg);
                printerManager.releasePrinter(printer);
            }
        });
    }
}
