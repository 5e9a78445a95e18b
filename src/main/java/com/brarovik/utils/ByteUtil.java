/*
 * Byte-array helpers: upper-case hex text of a range, optionally after a prefix and built by
 * StringUtil; unsigned comparison of two ranges; and BCD decoding to an int or to ASCII digits.
 * Offsets and lengths must lie within the arrays, or array access throws.
 */
package com.brarovik.utils;

public class ByteUtil {

    public static String arrayToHexStr(byte[] data) {
        // A null array gives "" instead of an exception; the range overloads have no such check.
        return data == null ? "" : arrayToHexStr(data, 0, data.length);
    }

    public static String arrayToHexStr(byte[] data, int offset, int length) {
        return StringUtil.toHexString(data, offset, length, true);
    }

    public static String arrayToHexStr(String prefix, byte[] data, int length) {
        return prefix + arrayToHexStr(data, 0, length);
    }

    public static String arrayToHexStr(String prefix, byte[] data, int offset, int length) {
        return prefix + arrayToHexStr(data, offset, length);
    }

    /** 0 when the ranges are equal, otherwise the difference of the first unequal unsigned bytes. */
    public static int compareByteArray(byte[] a, int offsetA, byte[] b, int offsetB, int length) {
        for (int i = 0; i < length; i++) {
            // Masking with 0xff compares the bytes as unsigned: 0x80 against 0x7F gives 128 - 127
            // = 1, not a negative result.
            int diff = (a[offsetA + i] & 0xff) - (b[offsetB + i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** Value of BCD digits, e.g. 00 00 00 01 23 45 gives 12345. */
    public static int bcdToInt(byte[] bcd) {
        int value = 0;
        for (byte b : bcd) {
            // Each byte adds two decimal digits, the high nibble as tens and the low as ones. For
            // 01 23, value goes 0, then 1, then 123.
            value = value * 100 + ((b >> 4) & 0x0f) * 10 + (b & 0x0f);
        }
        return value;
    }

    /** Each nibble as an ASCII hex digit, e.g. 62 28 gives "6228". */
    public static byte[] bcdToAscii(byte[] bcd, int offset, int length) {
        byte[] out = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            // forDigit gives lower-case letters for 10 to 15, so upper-casing is needed to turn
            // 0xAB into "AB".
            out[2 * i] = (byte) Character.toUpperCase(Character.forDigit((bcd[offset + i] >> 4) & 0x0f, 16));
            out[2 * i + 1] = (byte) Character.toUpperCase(Character.forDigit(bcd[offset + i] & 0x0f, 16));
        }
        return out;
    }
}
