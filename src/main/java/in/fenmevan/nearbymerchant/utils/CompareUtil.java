/*
 * Compares two delimited strings of integers part by part.
 */
package in.fenmevan.nearbymerchant.utils;

import timber.log.Timber;

public class CompareUtil {
    /**
     * regSpliteStr is a regular expression, so a dot must be passed escaped. Example: "1.10" vs
     * "1.9" returns 10 - 9 = 1; "1.2.0" vs "1.2" returns 1 because the longer one wins on an equal
     * prefix; a non-numeric pair is logged and skipped.
     */
    public static int compareStrOfInt(String str1, String str2, String regSpliteStr) {
        String[] one = str1.split(regSpliteStr);
        String[] other = str2.split(regSpliteStr);
        int min = one.length >= other.length ? other.length : one.length;
        for (int i = 0; i < min; ++i) {
            try {
                int obj1 = Integer.parseInt(one[i]);
                int obj2 = Integer.parseInt(other[i]);
                if (obj1 != obj2) {
                    return obj1 - obj2;
                }
            } catch (NumberFormatException e) {
                Timber.e(e.getMessage());
            }
        }

        if (one.length > min) {
            return 1;
        } else if (other.length > min) {
            return -1;
        }

        return 0;
    }
}
