/*
 * String codes "1" to "5" for an account's paid-service state: not opened, on trial, trial
 * expired, paid, paid expired. The StringDef keeps RUNTIME retention, so reflection can see it as
 * well as lint.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountPayState {

    //未开启
    public static final String STATE_NOT_OPEN = "1";
    //试用中
    public static final String STATE_FREE_USE = "2";
    //试用过期
    public static final String STATE_FREE_USE_EXPIRE = "3";
    //付费中
    public static final String STATE_PAID = "4";
    //付费过期
    public static final String STATE_PAY_EXPIRE = "5";

    @StringDef({STATE_NOT_OPEN, STATE_FREE_USE, STATE_FREE_USE_EXPIRE, STATE_PAID, STATE_PAY_EXPIRE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AccountPayStateDef {

    }
}
