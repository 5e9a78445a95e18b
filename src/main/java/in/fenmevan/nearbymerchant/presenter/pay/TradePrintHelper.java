/*
 * Lays out one trade as a receipt on a printer connection and then starts the print.
 * printTradeInfo sends a centered header, then left-aligned rows built by the private helpers in a
 * fixed order: confirm code, trade type, time, order and channel numbers, then the money block.
 * Font size and alignment are state on the connection that carries from one call to the next, so
 * each helper either sets what it needs or inherits what the previous one left. Several rows
 * appear only when their value is present.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class TradePrintHelper {

    public static void printTradeInfo(Context context,
            PrinterConnection printerConnection,
            Printer.PrintCallBack printCallBack,
            TradeModel tradeDetailModel) {
        // A null connection prints nothing and never calls printCallBack.
        if (printerConnection != null) {
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_CENTER);
            // The logo image is added only when ApkUtil.isPackageMain reports true for this
            // context.
            if (ApkUtil.isPackageMain(context)) {
                printerConnection.printImage(BitmapFactory
                        .decodeResource(context.getResources(), R.drawable.print_near_logo));
            }
            printerConnection.setFontSize(0x00);
            printerConnection.printString("");

            // The shop name is the only text at size 2, and size 0 is restored right after it for
            // the separator line.
            printerConnection.setFontSize(2);
            printerConnection.printString(UserCache.getInstance(context).getShopName());
            printerConnection.setFontSize(0x00);
            printerConnection.printFullLine();

            // Every row below starts left-aligned; the column rows also pass their own per-column
            // alignment arrays.
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);

            //confirm code
            printPayConfirmCode(context, printerConnection, tradeDetailModel);
            //支付方式
            printTradeType(context, printerConnection, tradeDetailModel);

            //时分秒
            printTradeTime(context,
                    printerConnection, tradeDetailModel);
            //订单号
            printOrderSn(context, printerConnection, tradeDetailModel);
            //渠道交易单号
            printChannelSn(context, printerConnection, tradeDetailModel);
            printerConnection.printFullLine();

            //消费金额
            printConsumeMoney(context, printerConnection, tradeDetailModel);

            //代金券
            printCoupon(context, printerConnection, tradeDetailModel);

            //实际收取
            printActualGather(context, printerConnection, tradeDetailModel);
            // This full line is drawn at size 1, the size printActualGather leaves on the
            // connection.
            printerConnection.printFullLine();

            //补贴
            printSubsidy(context, printerConnection, tradeDetailModel);

            //用户支付
            printUserPay(context, printerConnection, tradeDetailModel);

            // Size and alignment are reset before the closing dash line because printUserPay
            // leaves size 1 behind.
            printerConnection.setFontSize(0x00);
            printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
            printerConnection.printDashLine();

            // startPrint comes last, after every row call and the three feed lines, and receives
            // the callback.
            printerConnection.feedLine(3);
            printerConnection.startPrint(printCallBack);
        }
    }

    private static void printChannelSn(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        // Label and value go on separate lines, and both are skipped when there is no channel
        // number.
        if(!TextUtils.isEmpty(tradeDetailModel.getChannelSn())) {
            printerConnection.printString(context.getString(R.string.trade_detail_trade_sn));
            printerConnection
                    .printString(tradeDetailModel.getChannelSn());
        }
    }

    private static void printPayConfirmCode(Context context,
            PrinterConnection printerConnection,
            TradeModel tradeDetailModel) {
        //confirm code
        String[] txtList = new String[2];
        // Column widths 13 and 17 total 30, the same total as the 10 and 20 used by most rows.
        int[] alignment = new int[]{0, 2};
        int[] columns = new int[]{13, 17};
        String confirmCode = "";
        // A confirm code is printed only when the pay type id is non-empty and does not start with
        // 0000, and the formatted order id is also non-empty.
        if(!TextUtils.isEmpty(tradeDetailModel.getPayTypeId())
                && !tradeDetailModel.getPayTypeId().startsWith("0000")) {
            confirmCode = tradeDetailModel.getTradeListFormatOrderId();
        }
        if(!TextUtils.isEmpty(confirmCode)) {
            txtList[0] = context.getString(R.string.pay_confirm_code);
            txtList[1] = confirmCode;
            printerConnection.printColumnsText(txtList, columns, alignment);
        }

    }

    private static void printTradeType(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        // Always printed, with the model's print name of the pay type as its value.
        printerConnection.printColumnsText(
                new String[]{context.getString(R.string.pipeline_filter_trade_type_with_colon),
                        tradeDetailModel.getPayNamePrint()},
                new int[]{10, 20}, new int[]{0, 2});
    }

    private static void printTradeTime(Context context,
                                       PrinterConnection printerConnection,
                                       TradeModel tradeDetailModel) {
        // Widths 10 and 19 total 29, one less than the neighbouring rows.
        printerConnection.printColumnsText(
                new String[]{context.getString(R.string.trade_time),
                        tradeDetailModel.getOrderTime()},
                new int[]{10, 19}, new int[]{0, 2});
    }

    private static void printOrderSn(Context context,
                                     PrinterConnection printerConnection,
                                     TradeModel tradeDetailModel) {
        // Unlike the channel number, the order number is printed unconditionally, with the label
        // on one line and the value on the next.
        String rowStr = tradeDetailModel.getOrderId();
        printerConnection.printString(context.getString(R.string.trade_detail_order_sn));
        printerConnection.printString(rowStr);
    }

    private static void printConsumeMoney(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        String[] txtList = new String[2];
        int[] alignment = new int[]{0, 2};
        int[] columns = new int[]{10, 20};

        txtList[0] = context.getString(R.string.consume_money);
        String moneySign = context.getString(R.string.money_sign);
        // Origin money is used when MoneyUtil.isEmpty reports it present; otherwise the actual
        // money stands in.
        if (!MoneyUtil.isEmpty(tradeDetailModel.getOriginMoney())) {
            txtList[1] = moneySign + FormatUtil
                    .formatMoneyWithDotNumber(tradeDetailModel.getOriginMoney());
        } else {
            txtList[1] = moneySign + FormatUtil
                    .formatMoneyWithDotNumber(tradeDetailModel.getActualMoney());
        }
        printerConnection.printColumnsText(txtList, columns, alignment);
    }

    private static void printCoupon(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        // Only a non-empty merchant coupon is printed: the strigula string, the money sign, then
        // the amount from MoneyUtil.convertFromUnitPrice rather than the FormatUtil formatting
        // used for most other amounts. It prints at size 0, the size set after the shop name.
        if (!MoneyUtil.isEmpty(tradeDetailModel.getMerchantCoupon())) {
            printerConnection.printColumnsText(new String[]{
                            context.getString(R.string.shop_coupon),
                            context.getString(R.string.strigula) +
                                    context.getString(R.string.money_sign) +
                                    MoneyUtil.convertFromUnitPrice(tradeDetailModel
                                            .getMerchantCoupon(), context)},
                    new int[]{10, 20},
                    new int[]{0, 2});
        }
    }

    private static void printActualGather(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        String[] txtList = new String[2];
        int[] alignment = new int[]{0, 2};
        // At size 1 the two columns total 23 rather than the 30 of the size-0 rows.
        int[] columns = new int[]{10, 13};

        // Size 1 set here stays on the connection for the following separator and, when no subsidy
        // row prints, until printUserPay.
        printerConnection.setFontSize(1);
        printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        txtList[0] = context.getString(R.string.shop_actual_gather);
        String money;
        String payType = tradeDetailModel.getPayTypeId();
        String actualMoney = tradeDetailModel.getActualMoney();
        // Pay type ids starting with either listed prefix print 0 as the amount; a null id falls
        // through to the actual money.
        if (payType != null && (payType.startsWith("700003") || payType.startsWith("700000"))) {
            money = "0";
        } else {
            money = actualMoney;
        }
        txtList[1] = context.getString(R.string.money_sign) +
                FormatUtil.formatMoneyWithDotNumber(money);
        printerConnection.printColumnsText(txtList, columns, alignment);
    }

    private static void printSubsidy(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        String[] txtList;
        // The row and its reset to size 0 happen only when a subsidy is present. Its amount uses
        // the same convertFromUnitPrice formatting as the coupon.
        if (!MoneyUtil.isEmpty(tradeDetailModel.getNearSubsidy())) {
            txtList = new String[2];
            printerConnection.setFontSize(0x00);
            txtList[0] = context.getString(R.string.pipeline_detail_fenmevan_coupon_notice);
            txtList[1] = context.getString(R.string.strigula) +
                    context.getString(R.string.money_sign) +
                    MoneyUtil.convertFromUnitPrice(tradeDetailModel
                            .getNearSubsidy(), context);
            printerConnection.printColumnsText(txtList,
                    new int[]{10, 20},
                    new int[]{0, 2});
        }
    }

    private static void printUserPay(Context context,
            PrinterConnection printerConnection, TradeModel tradeDetailModel) {
        String[] txtList;
        String moneySign;
        int[] alignment = new int[]{0, 2};
        int[] columns = new int[]{10, 13};
        printerConnection.setAlignment(PrinterConnection.Alignment.ALIMENT_LEFT);
        moneySign = context.getString(R.string.money_sign);
        printerConnection.setFontSize(1);
        txtList = new String[2];
        txtList[0] = context.getString(R.string.user_pay);
        // The amount is the first present value of cash fee, temporary cash fee and actual money,
        // checked in that order with MoneyUtil.isEmpty.
        if (!MoneyUtil.isEmpty(tradeDetailModel.getCashFee())) {
            txtList[1] = moneySign + FormatUtil
                    .formatMoneyWithDotNumber(tradeDetailModel.getCashFee());
        } else if (!MoneyUtil.isEmpty(tradeDetailModel.getTempCashFee())) {
            txtList[1] = moneySign + FormatUtil
                    .formatMoneyWithDotNumber(tradeDetailModel.getTempCashFee());
        } else {
            txtList[1] = moneySign + FormatUtil
                    .formatMoneyWithDotNumber(tradeDetailModel.getActualMoney());
        }
        printerConnection.printColumnsText(txtList, columns, alignment);
    }
}
