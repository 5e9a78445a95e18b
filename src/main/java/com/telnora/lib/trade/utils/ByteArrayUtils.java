package com.telnora.lib.trade.utils;

import java.nio.charset.Charset;

public class ByteArrayUtils {
    /** Hex text to bytes, e.g. "8A023030" gives 8A 02 30 30. */
    public static byte[] toByteArray(String hex) {
        return QFUtils.hexStringToByte(hex);
    }

    /** ASCII bytes of the text, e.g. "00" gives 30 30. */
    public static byte[] getBytes(String text) {
        return text.getBytes(Charset.forName("US-ASCII"));
    }
}
