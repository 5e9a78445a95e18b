package com.cyrabex.base.lib.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Chinese text to its pinyin initials ("中国" gives "ZG"), found from where each character
 * lies in the GB2312 table of common characters, which is sorted by pinyin. Latin letters are
 * upper-cased; other characters stay as they are.
 */
public class PinYin2Abbreviation {

    private static final int[] AREA_START = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String cn2py(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initial(text.charAt(i)));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    private static char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= AREA_START[i] && code < AREA_START[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
