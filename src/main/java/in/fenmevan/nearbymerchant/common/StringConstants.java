/*
 * Declares only a private static String field set to null.
 */
package in.fenmevan.nearbymerchant.common;

public class StringConstants {
    private static String cachedValue = null;
}
