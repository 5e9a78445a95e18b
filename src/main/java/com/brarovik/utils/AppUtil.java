/*
 * Helpers for card-payment data: BCD amounts and their text form, trimming F padding from BCD
 * digit text, and splitting track 2 data at its '=' or 'D' separator into card number and YYMM
 * expiry. A sleep helper that keeps the thread's interrupt flag is included.
 */
package com.brarovik.utils;

import java.util.Locale;

public class AppUtil {

    /** Amount in cents of a BCD amount field, e.g. 00 00 00 10 00 00 gives 100000. */
    public static int toAmount(byte[] bcd) {
        return ByteUtil.bcdToInt(bcd);
    }

    /** Drops the trailing 'F' padding of BCD digits. */
    public static byte[] removeTailF(byte[] ascii) {
        int len = ascii.length;
        // Scans from the end, so only trailing F or f bytes are dropped: "6228FF" gives "6228",
        // and all-F input gives an empty array.
        while (len > 0 && (ascii[len - 1] == 'F' || ascii[len - 1] == 'f')) {
            len--;
        }
        byte[] out = new byte[len];
        System.arraycopy(ascii, 0, out, 0, len);
        return out;
    }

    public static void trySleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again for callers to
            // see; the sleep may end early.
            Thread.currentThread().interrupt();
        }
    }

    private static int track2Separator(String track2) {
        int sep = track2.indexOf('=');
        // '=' wins when present, else the first 'D' or 'd' is used; -1 when neither is found. For
        // example, "6228123D2512" gives 7.
        return sep >= 0 ? sep : track2.toUpperCase(Locale.US).indexOf('D');
    }

    public static String getCardNoFromTrack2(String track2) {
        if (track2 == null) {
            return "";
        }
        int sep = track2Separator(track2);
        // With no separator, the whole text is taken as the card number.
        return sep < 0 ? track2 : track2.substring(0, sep);
    }

    /** The YYMM after the track 2 separator. */
    public static String getExpirationFromTrack2(String track2) {
        if (track2 == null) {
            return "";
        }
        int sep = track2Separator(track2);
        // Four characters must follow the separator. With sep 7 the length must be at least 12,
        // and characters 8 to 11 are returned.
        return sep < 0 || track2.length() < sep + 5 ? "" : track2.substring(sep + 1, sep + 5);
    }

    /** Cents as yuan text, e.g. 1234 gives "12.34". */
    public static String formatAmount(int cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
