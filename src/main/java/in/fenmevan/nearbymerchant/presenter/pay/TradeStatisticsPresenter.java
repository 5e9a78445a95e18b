/*
 * Loads trade statistics for one filter condition, shows them through the view, and can print them
 * as a receipt. `init(condition)` checks the condition, sets the app bar title and calls
 * `loadStatistics`. `loadStatistics` stores the condition in `filterCondition` and, on success,
 * the mapped result in `resultModel`. `printDirect` later reads both fields to lay out the
 * receipt, so it relies on an earlier successful load. `setView` must be called before any other
 * method, because each of them uses `view`.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModelMapper;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.pay.TradeStatisticsView;

import javax.inject.Inject;

import timber.log.Timber;

public class TradeStatisticsPresenter extends BasePresenter {

    private final Context context;
    private final ExecutorTransformer executorTransformer;
    private final PayDataRepository payDataRepository;
    private final TradeFilterResultModelMapper resultModelMapper;

    /**
     * Set only by `setView`; it is dereferenced without a null check everywhere.
     */
    private TradeStatisticsView view;
    /**
     * The condition last passed to `loadStatistics`; the no-argument `init`, `goToTradeList` and
     * `printReceipt` all read it.
     */
    private TradeFilterCondition filterCondition;
    /**
     * Assigned only when a load succeeds; `printReceipt` takes its amounts and counts from here.
     */
    private TradeFilterResultModel resultModel;
    /**
     * Obtained lazily on the first `printDirect` call, then kept for the receipt callbacks to
     * release the printer.
     */
    private PrinterManager printerManager;


    @Inject
    public TradeStatisticsPresenter(Context context, ExecutorTransformer executorTransformer,
                                    PayDataRepository payDataRepository, TradeFilterResultModelMapper resultModelMapper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.payDataRepository = payDataRepository;
        this.resultModelMapper = resultModelMapper;
    }


    public void setView(TradeStatisticsView view) {
        this.view = view;
    }


    /**
     * Reloads using the stored condition. It does nothing until `init(condition)` or a load has
     * stored one.
     */
    public void init() {
        if (filterCondition != null) {
            view.setAppBarTitle(buildAppBarTitle(filterCondition));
            loadStatistics(filterCondition);
        }
    }

    /**
     * A null condition shows the parameter error toast and finishes the screen through the
     * inherited `interaction`. Any other condition titles the bar and starts loading.
     */
    public void init(TradeFilterCondition condition) {
        if (condition == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        } else {
            view.setAppBarTitle(buildAppBarTitle(condition));
            loadStatistics(condition);
        }
    }

    public void goToTradeList() {
        view.navigationTradeList(filterCondition);
    }


    /**
     * The condition's time type picks the query. Type 0 asks the repository for the start-to-end
     * range; any other value asks for the month time. Both also pass the trade type code, operator
     * uid, shop id and pay type. The entity is mapped to a `TradeFilterResultModel`, scheduled
     * through `executorTransformer`, and the subscription is handed to `addSubscription`.
     */
    private void loadStatistics(TradeFilterCondition condition) {
        view.showLoading();
        // Stored before the request starts, so a failed load still leaves the condition for a
        // later no-argument `init`.
        filterCondition = condition;
        String tradeTypeCode = condition.getTradeType().getTradeTypeCode();
        addSubscription(
                (filterCondition.getTimeType() == 0 ? payDataRepository.getTradeStat(
                        filterCondition.getStartTime(), filterCondition.getEndTime(),
                        tradeTypeCode, filterCondition.getOpUid(), filterCondition.getShopId(), filterCondition.getPayType())
                        : payDataRepository.getTradeStat(
                        filterCondition.getMonthTime(), tradeTypeCode,
                        filterCondition.getOpUid(), filterCondition.getShopId(), filterCondition.getPayType()))
                        .map(entity -> resultModelMapper.transfer(context, entity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<TradeFilterResultModel>(context) {
                            @Override
                            public void onNext(TradeFilterResultModel tradeFilterResultModel) {
                                renderResult(tradeFilterResultModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Runs the base error handling first, then shows the message and
                                // the error page.
                                super.onError(e);
                                view.showToast(e.getMessage());
                                view.setErrorPageVisible(true);
                            }

                            // Called from `onNext`. It caches the model for printing, hides the
                            // error page and renders using the condition captured by this call.
                            public void renderResult(TradeFilterResultModel model) {
                                super.onNext(model);
                                resultModel = model;
                                view.setErrorPageVisible(false);
                                view.renderView(condition, model);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                            }
                        }));
    }


    /**
     * Creates an AIO-category printer and connects it; the receipt is built only in the success
     * callback. A failed connection does nothing.
     */
    public void printDirect() {
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance();
        }
        Printer printer = printerManager.createPrinter(context, PrinterCategory.PRINTER_TYPE_AIO);
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                printReceipt(printer, connection);
            }

            @Override
            public void onConnectFail() {
            }
        });
    }

    /**
     * Builds the receipt in this order: centred logo, blank line, large title, filter lines, dash
     * line, totals, dash line, print timestamp, five feed lines. `startPrint` then sends it, and
     * the printer is released on both success and failure. The logo is skipped when
     * `CommonUtils.isBggroup` returns true.
     */
    private void printReceipt(Printer printer, PrinterConnection connection) {
        if (connection == null) {
            return;
        }
        connection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
        if (!CommonUtils.isBggroup(context)) {
            connection.printImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.print_near_logo));
        }
        // Font size 0 with an empty string gives a blank line between logo and title; size 2 is
        // used for the title only.
        connection.setFontSize(0);
        connection.printString("");
        connection.setFontSize(2);
        connection.printString(context.getString(R.string.pipeline_trade_stat_page_nav_title));
        connection.setFontSize(0);
        connection.feedLine(1);
        connection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        // A null shop id prints the "all" string; otherwise the shop name. The operator line
        // follows the same rule with `opUid`.
        String shop = filterCondition.getShopId() == null ? context.getString(R.string.all) : filterCondition.getShopName();
        connection.printString(context.getString(R.string.common_store_with_colon) + shop);
        String op = filterCondition.getOpUid() == null ? context.getString(R.string.all) : filterCondition.getOpName();
        connection.printString(context.getString(R.string.common_operate_account_with_colon) + op);
        String time = filterCondition.getUiTime();
        // A time text longer than 15 characters goes on its own line under the label. A
        // 20-character range is split this way, while a 10-character date stays on the label line.
        boolean isForcedSwitchRow = time != null && time.length() > 15;
        if (isForcedSwitchRow) {
            connection.printString(context.getString(R.string.common_time_with_colon));
            connection.printString(time);
        } else {
            connection.printString(context.getString(R.string.common_time_with_colon) + filterCondition.getUiTime());
        }
        connection.printString(context.getString(R.string.pipeline_filter_trade_type_with_colon) + filterCondition.getTradeType().getTradeTypeName());
        connection.printDashLine();
        connection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        // For pay type "refund", only the deal amount and the refund count are printed. Any other
        // pay type prints order amount, deal amount and success count. Amounts pass through
        // `MoneyUtil.convertFromUnitPrice` before printing.
        if (TextUtils.equals(filterCondition.getPayType(), "refund")) {
            connection.printString(context.getString(R.string.trade_deal_money_with_payment_unit) + " : " + MoneyUtil.convertFromUnitPrice(resultModel.getTotalAmt(), context));
            connection.printString(context.getString(R.string.number_of_refund) + " : " + resultModel.getTotalNum());
        } else {
            connection.printString(context.getString(R.string.trade_order_money_with_payment_unit) + " : " + MoneyUtil.convertFromUnitPrice(resultModel.getOrderAmt(), context));
            connection.printString(context.getString(R.string.trade_deal_money_with_payment_unit) + " : " + MoneyUtil.convertFromUnitPrice(resultModel.getTotalAmt(), context));
            connection.printString(context.getString(R.string.common_trade_suc_count_with_colon) + resultModel.getTotalNum());
        }
        connection.printDashLine();
        // Footer stamp of when the receipt was printed, not of the statistics period.
        connection.printString(DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"));
        connection.feedLine(5);
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.d("print success...");
                printerManager.releasePrinter(printer);
            }

            @Override
            public void onPrintFail(String msg) {
                view.showToast(context.getString(R.string.printer_failed) + msg);
                printerManager.releasePrinter(printer);
            }
        });
    }

    /**
     * Picks the title in three cases. An empty shop id gives the all-shops string. A shop with an
     * empty operator uid gives the shop name. A shop with an operator gives the operator name.
     * This uses `TextUtils.isEmpty`, so an empty id counts as unset here, unlike the null checks
     * in `printReceipt`.
     */
    private String buildAppBarTitle(TradeFilterCondition condition) {
        String opUid = condition.getOpUid();
        return TextUtils.isEmpty(condition.getShopId()) ? context.getString(R.string.common_all_shop)
                : TextUtils.isEmpty(opUid) ? condition.getShopName() : condition.getOpName();
    }
}
