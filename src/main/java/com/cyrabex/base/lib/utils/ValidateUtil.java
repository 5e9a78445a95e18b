package com.cyrabex.base.lib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidateUtil {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * Empty (the field is optional) or a mobile number.
     */
    public static boolean isPhone(String phone) {
        return TextUtils.isEmpty(phone) || isMobileNum(phone);
    }

    /**
     * 6 to 20 characters, letters, digits and ASCII symbols only.
     */
    public static boolean isLeaglePasswd(String password) {
        return password != null && Pattern.matches("^[\\x21-\\x7e]{6,20}$", password);
    }

    public static boolean isInteger(String str) {
        return str != null && Pattern.matches("^-?\\d+$", str);
    }

    public static boolean isNumeric(String str) {
        return str != null && Pattern.matches("^-?\\d+(\\.\\d+)?$", str);
    }
}
