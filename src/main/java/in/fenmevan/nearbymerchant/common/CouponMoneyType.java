/*
 * Codes for a coupon's amount kind, fixed face value or random lucky-draw amount, with a
 * source-only StringDef limiting annotated Strings to them.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponMoneyType {

    //固定面额
    public static final String CONSTANT_MONEY = "1";

    //拼手气红包
    public static final String RANDOM_MONEY = "2";

    @StringDef({CONSTANT_MONEY, RANDOM_MONEY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CouponMoneyTypeDef {

    }
}
