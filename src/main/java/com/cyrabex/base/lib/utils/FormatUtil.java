package com.cyrabex.base.lib.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtil {

    /**
     * text in the colour of the given colour resource, as HTML for Html.fromHtml.
     */
    public static String formatColorHtml(Context context, String text, int colorRes) {
        String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String formatBoldHtml(String text) {
        return "<b>" + text + "</b>";
    }

    /**
     * A yuan amount with two decimals, e.g. "12.5" gives "12.50"; text that is no number is
     * returned as it is.
     */
    public static String formatMoneyWithDotNumber(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }

    /**
     * A card number in groups of four digits: "6222020200112233" gives "6222 0202 0011 2233".
     */
    public static String formatBankCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        String digits = cardNo.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Drops trailing zeros after the point, and the point itself: "8.50" gives "8.5", "8.0" "8".
     */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return number;
    }
}
