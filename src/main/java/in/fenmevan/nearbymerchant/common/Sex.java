/*
 * Int codes for sex, 0 unknown, 1 male, 2 female, with a source-only IntDef named SexTemplate for
 * lint checks.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Sex {
    public static final int UNKNOWN = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    @IntDef({UNKNOWN, MALE, FEMALE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SexTemplate {}
}
