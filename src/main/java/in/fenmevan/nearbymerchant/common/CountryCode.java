/*
 * Two-letter country code strings and a StringDef that lets lint check, at compile time only
 * (SOURCE retention), that an annotated String is one of these four.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CountryCode {
    public static final String COUNTRY_CODE_CN = "CN";
    public static final String COUNTRY_CODE_US = "US";
    public static final String COUNTRY_CODE_JA = "JA";
    public static final String COUNTRY_CODE_HK = "HK";

    @StringDef({COUNTRY_CODE_CN, COUNTRY_CODE_US, COUNTRY_CODE_JA, COUNTRY_CODE_HK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CountryCodeDef {
    }
}
