package com.brarovik.utils;

public class NumberUtil {
    /** Big-endian value of four bytes. */
    public static int byte4ToInt(byte[] data) {
        return (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | (data[3] & 0xff);
    }
}
