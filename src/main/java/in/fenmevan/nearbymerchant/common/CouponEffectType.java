/*
 * Codes for when a coupon takes effect, same day ("0") or next day ("1"), with a source-only
 * StringDef limiting annotated Strings to these two.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponEffectType {

    //当天生效
    public static final String EFFECT_TODAY = "0";
    //次日生效
    public static final String EFFECT_TOMORROW = "1";

    @StringDef({EFFECT_TODAY, EFFECT_TOMORROW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponEffectTypeDef {

    }
}
