/*
 * Null-tolerant string helpers; removeLastChar returns null and empty input unchanged.
 */
package com.cyrabex.base.lib.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String removeLastChar(String str) {
        return str == null || str.isEmpty() ? str : str.substring(0, str.length() - 1);
    }
}
