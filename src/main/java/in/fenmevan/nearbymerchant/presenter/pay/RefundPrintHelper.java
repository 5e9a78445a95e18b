/*
 * Lays out a refund receipt on an open printer connection, then starts printing. The layout runs
 * as follows: a centered header with the logo (only when the app is the main package), a blank
 * line, the shop name from the user cache and a full line. Left-aligned rows follow for the refund
 * order id, time, pay type, result, operator and amount. The receipt ends with a dash line and
 * three fed lines. startPrint is called last, after all layout calls, and the callback passed in
 * receives the outcome.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

public class RefundPrintHelper {
    public static void printRefundInfo(final Context context,
                                       final PrinterConnection printerConnection,
                                       final Printer.PrintCallBack printCallBack,
                                       final TradeModel tradeModel)
    {
        if (printerConnection != null) {
            // Alignment is set before the header and stays in effect until it is switched to left
            // below.
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            if (ApkUtil.isPackageMain(context)) {
                printerConnection.printImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.print_near_logo));
            }
            // Font size 0 is used for the blank line; size 2 is used only for the shop name, then
            // size 0 returns for the rest of the receipt.
            printerConnection.setFontSize(0);
            printerConnection.printString("");
            printerConnection.setFontSize(2);
            String shopName = UserCache.getInstance(context).getShopName();
            printerConnection.printString(shopName);
            printerConnection.setFontSize(0);
            printerConnection.printFullLine();
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            printOrderId(context, printerConnection, tradeModel);
            printRefundTime(context, printerConnection, tradeModel);
            printPayType(context, printerConnection, tradeModel);
            // Takes no model; the result row always prints the success string.
            printTradeResult(context, printerConnection);
            printOperatorAccount(context, printerConnection, tradeModel);
            printDealMoney(context, printerConnection, tradeModel);
            // Font and alignment are reset before the footer, whatever the row helpers left set.
            printerConnection.setFontSize(0);
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            printerConnection.printDashLine();
            printerConnection.feedLine(3);
            printerConnection.startPrint(printCallBack);
        }
    }

    private static void printOperatorAccount(Context context, PrinterConnection printerConnection, TradeModel tradeModel) {
        String account = tradeModel.getOperatorName();
        String left = context.getString(R.string.trade_operate_account) + context.getString(R.string.colon);
        // Two-column row: a label column of width 10 and a value column of width 20, with
        // per-column alignment codes 0 and 2. Most rows share this layout.
        printerConnection.printColumnsText(new String[]{left, account},
                new int[]{10, 20},
                new int[]{0, 2});
    }

    private static void printPayType(Context context, PrinterConnection printerConnection, TradeModel tradeModel) {
        String payType = tradeModel.getPayNamePrint();
        String title = context.getString(R.string.pipeline_filter_trade_type_with_colon);
        printerConnection.printColumnsText(new String[]{title, payType},
                new int[]{10, 20},
                new int[]{0, 2});
    }

    private static void printTradeResult(Context context, PrinterConnection printerConnection) {
        String result = context.getString(R.string.trade_result);
        String success = context.getString(R.string.success);
        printerConnection.printColumnsText(new String[]{result, success}, new int[]{10, 20},
                new int[]{0, 2});
    }

    private static void printRefundTime(Context context, PrinterConnection printerConnection, TradeModel tradeModel) {
        // Prints the model's order time. For models mapped by PayRefundDetailPresenter, this holds
        // the record's system time.
        String refundTime = tradeModel.getOrderTime();

        String left = context.getString(R.string.refund_time_with_colon);
        // This row uses a value width of 19 instead of the 20 used by the other rows.
        printerConnection.printColumnsText(new String[]{left, refundTime},
                new int[]{10, 19},
                new int[]{0, 2});
    }

    private static void printDealMoney(Context context, PrinterConnection printerConnection,
                                       TradeModel tradeModel)
    {
        // The actual money is formatted by FormatUtil and prefixed with the money-sign resource.
        // The label uses the china_colon resource rather than the colon used for the operator
        // label.
        String dealMoney = context.getString(R.string.money_sign)
                + FormatUtil.formatMoneyWithDotNumber(tradeModel.getActualMoney());
        String tradeDealMoney = context.getString(R.string.trade_deal_money)
                + context.getString(R.string.china_colon);
        printerConnection.printColumnsText(new String[]{tradeDealMoney, dealMoney},
                new int[]{10, 20},
                new int[]{0, 2});
    }

    private static void printOrderId(Context context, PrinterConnection printerConnection,
                                     TradeModel tradeModel)
    {
        String orderID = tradeModel.getOrderId();
        // Label and order id print on two separate lines instead of in the two-column layout used
        // by the other rows.
        printerConnection.printString(context.getString(R.string.refund_order_id));
        printerConnection.printString(orderID);
    }
}
