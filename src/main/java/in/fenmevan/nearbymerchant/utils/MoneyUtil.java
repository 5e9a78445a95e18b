package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;

/**
 * Money conversions between the server unit (fen) and the display unit (yuan).
 */
public class MoneyUtil {
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Fen to yuan without trailing zeros, e.g. "1250" gives "12.5" and "1200" gives "12"; an empty
     * value gives "0".
     */
    public static String convertFromUnitPrice(String unitPrice, Context context) {
        if (TextUtils.isEmpty(unitPrice)) {
            return "0";
        }
        BigDecimal yuan = new BigDecimal(unitPrice.trim()).divide(HUNDRED);
        return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
    }

    public static String convertFromUnitPrice(long unitPrice, Context context) {
        return convertFromUnitPrice(String.valueOf(unitPrice), context);
    }

    /**
     * Yuan to whole fen, e.g. "12.5" gives "1250".
     */
    public static String convertToUnitPrice(String price, Context context) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        return new BigDecimal(price.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fen to yuan with two decimals, e.g. 1250 gives "12.50".
     */
    public static String changeF2Y(long fen) {
        return new BigDecimal(fen).divide(HUNDRED).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getCurrencySymbol(Context context) {
        return context.getString(R.string.currency_symbol);
    }

    public static String moneyAddSuffix(String money) {
        return money + ApplicationAgency.getInstance().getApplicationContext().getString(R.string.common_yuan);
    }

    /**
     * True for an empty amount or one equal to zero; other text counts as present.
     */
    public static boolean isEmpty(String money) {
        if (TextUtils.isEmpty(money)) {
            return true;
        }
        try {
            return new BigDecimal(money.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * minuend minus subtrahend, both in the same unit; an empty value counts as zero.
     */
    public static String subtract(String minuend, String subtrahend) {
        BigDecimal a = TextUtils.isEmpty(minuend) ? BigDecimal.ZERO : new BigDecimal(minuend.trim());
        BigDecimal b = TextUtils.isEmpty(subtrahend) ? BigDecimal.ZERO : new BigDecimal(subtrahend.trim());
        return a.subtract(b).toPlainString();
    }
}
