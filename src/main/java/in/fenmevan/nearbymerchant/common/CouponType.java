/*
 * Codes for a coupon's trigger, spending above a threshold ("20") or sharing above one ("21"),
 * checked through a source-only StringDef.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponType {

    //消费满
    public static final String CONSUME_ABOVE = "20";

    //分享满
    public static final String SHARE_ABOVE = "21";

    @StringDef({CONSUME_ABOVE, SHARE_ABOVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponTypeDef {

    }
}
