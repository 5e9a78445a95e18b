/*
 * Hex and GBK text helpers: bytes to two-digit hex (upper or lower case) and back, zero-terminated
 * byte buffers to GBK strings, right padding with spaces, and the GBK byte length of text. Null
 * input gives "" or 0, except hex parsing, which returns null.
 */
package com.brarovik.utils;

import java.nio.charset.Charset;

public class StringUtil {
    /**
     * GBK takes two bytes for each Chinese character, so length() and toString(byte[]) count
     * bytes, not characters.
     */
    private static final Charset GBK = Charset.forName("GBK");

    public static String toHexString(byte[] data) {
        return data == null ? "" : toHexString(data, 0, data.length, true);
    }

    public static String toHexString(byte[] data, boolean upperCase) {
        return data == null ? "" : toHexString(data, 0, data.length, upperCase);
    }

    public static String toHexString(byte[] data, int offset, int length, boolean upperCase) {
        StringBuilder sb = new StringBuilder(length * 2);
        // %02 pads each byte to two digits, so 0x05 gives "05".
        String format = upperCase ? "%02X" : "%02x";
        for (int i = offset; i < offset + length; i++) {
            // Masking keeps negative bytes positive: (byte) 0xF0 prints "F0", not a sign-extended
            // value.
            sb.append(String.format(format, data[i] & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexString2bytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            // An odd length gets a leading zero, so "ABC" parses as 0A BC.
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Any pair that is not hex makes parseInt throw NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** GBK text of the bytes up to the first zero byte. */
    public static String toString(byte[] data) {
        if (data == null) {
            return "";
        }
        int len = 0;
        // Stops at the first zero byte or at the array end, so a buffer with no zero byte is
        // decoded whole.
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len, GBK);
    }

    /** The text padded with spaces on the right to length characters. */
    public static String fillSpace(String text, int length) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        // Text already at or over the length is returned unchanged, not cut.
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /** Length of the text in GBK bytes. */
    public static int length(String text) {
        return text == null ? 0 : text.getBytes(GBK).length;
    }
}
