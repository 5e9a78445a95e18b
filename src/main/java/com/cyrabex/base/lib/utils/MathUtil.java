package com.cyrabex.base.lib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on number texts. A text that is no number gives "".
 */
public class MathUtil {

    public static String add(String v1, String v2) {
        try {
            return plain(new BigDecimal(v1).add(new BigDecimal(v2)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String subtract(String v1, String v2) {
        try {
            return plain(new BigDecimal(v1).subtract(new BigDecimal(v2)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String multiply(String v1, String v2) {
        try {
            return plain(new BigDecimal(v1).multiply(new BigDecimal(v2)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * v1 / v2 with scale decimals, rounded half up.
     */
    public static String divide(String v1, String v2, int scale) {
        return divide(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * v1 / v2 with scale decimals and a BigDecimal.ROUND_* rounding mode.
     */
    public static String divide(String v1, String v2, int scale, int roundingMode) {
        try {
            return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.valueOf(roundingMode))
                    .toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
