/*
 * Splits track 2 text at its separator, which is '=' or else the first 'D' in either case. The PAN
 * comes before it, the four-digit YYMM expiry date follows it, and the three-digit service code
 * comes next. For example, "6222021234567890=25121011234" gives PAN 6222021234567890, expiry 2512
 * and service code 101.
 */
package com.landicorp.pbocengine.reader;

import android.text.TextUtils;

public class TrackUtil {
    /** Card sequence number as the three digits sent to the host, e.g. "01" gives "001". */
    public static String getCardSN(String cardSN) {
        if (TextUtils.isEmpty(cardSN)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(cardSN);
        // Longer values keep only their last three characters, e.g. "1234" gives "234".
        while (sb.length() < 3) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - 3);
    }

    /** The three digits after the separator and the YYMM expiry date of track 2. */
    public static String getServiceCode(String track2) {
        if (TextUtils.isEmpty(track2)) {
            return "";
        }
        int sep = track2.indexOf('=');
        if (sep < 0) {
            sep = track2.toUpperCase().indexOf('D');
        }
        // At least seven characters must follow the separator; otherwise the result is empty.
        if (sep < 0 || track2.length() < sep + 8) {
            return "";
        }
        return track2.substring(sep + 5, sep + 8);
    }

    static String getPan(String track2) {
        int sep = track2.indexOf('=');
        if (sep < 0) {
            sep = track2.toUpperCase().indexOf('D');
        }
        // With no separator, the whole string is treated as the PAN.
        return sep < 0 ? track2 : track2.substring(0, sep);
    }

    static String getExpireDate(String track2) {
        int sep = track2.indexOf('=');
        if (sep < 0) {
            sep = track2.toUpperCase().indexOf('D');
        }
        // An empty string comes back when no separator exists or fewer than four characters follow
        // it.
        return sep < 0 || track2.length() < sep + 5 ? "" : track2.substring(sep + 1, sep + 5);
    }
}
