package com.landicorp.pbocengine.util;

public class FieldTypeUtil {
    /** Pads value with c to length, on the left when left is true; longer values are cut to length. */
    public static String addPadding(String value, boolean left, char c, int length) {
        if (value == null) {
            value = "";
        }
        if (value.length() >= length) {
            return left ? value.substring(value.length() - length) : value.substring(0, length);
        }
        StringBuilder pad = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            pad.append(c);
        }
        return left ? pad + value : value + pad;
    }
}
