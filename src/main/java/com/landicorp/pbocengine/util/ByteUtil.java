/*
 * Converts between bytes, uppercase hex text and GBK bytes for the card and TLV code. A null input
 * gives an empty result, and odd-length hex text gets a leading 0, so "ABC" becomes 0A BC.
 */
package com.landicorp.pbocengine.util;

import java.nio.charset.Charset;

public class ByteUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Each nibble is masked after the shift, so negative bytes still map to two digits,
            // e.g. -1 gives "FF".
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Any character that is not a hex digit makes Integer.parseInt throw a
            // NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static byte[] toGBK(String text) {
        return text == null ? new byte[0] : text.getBytes(Charset.forName("GBK"));
    }
}
