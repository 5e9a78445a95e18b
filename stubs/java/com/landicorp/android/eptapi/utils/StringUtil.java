// Stand-in for Landi's eptapi StringUtil: GBK text decoding.
package com.landicorp.android.eptapi.utils;

import java.nio.charset.Charset;

public final class StringUtil {
    private static final Charset GBK = Charset.forName("GBK");

    private StringUtil() {
    }

    public static String fromGBK(byte[] data) {
        return new String(data, GBK);
    }
}
