/*
 * Holds one day's group of trade totals: order and prepaid counts and sums, the actual amount, and
 * the date both raw and formatted. The formatted date is derived inside setDate, which needs a
 * Context for strings and language, so getTradeListGroupDate only has a value after setDate has
 * run.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import com.cyrabex.base.lib.manager.LanguageManager;
import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;

public class TradeGroupModel {

    private int orderCountSum;
    private String orderMoneySum;
    private String prepayCountSum;
    private String prepayMoneySum;
    private String tradeActualMoney;
    private String tradeListGroupDate;
    private String date;
    private boolean chooseContainPrepay;

    public int getOrderCountSum() {
        return orderCountSum;
    }

    public void setOrderCountSum(int orderCountSum) {
        this.orderCountSum = orderCountSum;
    }

    public String getOrderMoneySum() {
        return orderMoneySum;
    }

    public String getPrepayCountSum() {
        return prepayCountSum;
    }

    public void setPrepayCountSum(String prepayCountSum) {
        this.prepayCountSum = prepayCountSum;
    }

    public String getPrepayMoneySum() {
        return prepayMoneySum;
    }

    public void setPrepayMoneySum(String prepayMoneySum) {
        this.prepayMoneySum = prepayMoneySum;
    }

    public String getTradeActualMoney() {
        return tradeActualMoney;
    }

    public void setTradeActualMoney(String tradeActualMoney) {
        this.tradeActualMoney = tradeActualMoney;
    }

    public void setOrderMoneySum(String orderMoneySum) {
        this.orderMoneySum = orderMoneySum;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stores the raw date and then recomputes tradeListGroupDate from it; calling it again
     * replaces both.
     */
    public void setDate(Context context, String date) {
        this.date = date;
        formatDate(context, date);
    }

    public String getTradeListGroupDate() {
        return tradeListGroupDate;
    }

    private void formatDate(Context context, String date) {
        // A null or empty date gives an empty header date instead of a format attempt.
        if (date == null || date.equals("")) {
            tradeListGroupDate = "";
            return;
        }
        // A date that already contains the localized today or yesterday word is shown as it is.
        if (date.contains(context.getString(R.string.today)) || date.contains(context.getString
                (R.string.yesterday))) {
            tradeListGroupDate = date;
        } else {
            String format = "yyyy-MM-dd";
            String dstFormat = "yyyy-MM-dd E";
            // Asks DateUtil to reformat a yyyy-MM-dd date into the same date followed by a space
            // and the day-of-week field E.
            String transferStr = DateUtil.transferFormat(date, format, dstFormat);
            LanguageManager languageManager = LanguageManager.getInstance(context);
            if (languageManager.isCurrentChinese()) {
                // For Chinese, each match of R.string.week in the text is replaced with
                // R.string.common_zhou; replaceAll reads the first argument as a regular
                // expression.
                tradeListGroupDate = transferStr.replaceAll(context.getString(R.string.week), context.getString(R.string.common_zhou));
            } else if (languageManager.isCurrentJapanese()) {
                // For Japanese, R.string.jp_week is appended; other languages keep DateUtil's text
                // unchanged.
                tradeListGroupDate = transferStr + context.getString(R.string.jp_week);
            } else {
                tradeListGroupDate = transferStr;
            }
        }
    }

    public void setChooseContainPrepay(boolean chooseContainPrepay) {
        this.chooseContainPrepay = chooseContainPrepay;
    }

    public boolean isChooseContainPrepay() {
        return chooseContainPrepay;
    }
}
