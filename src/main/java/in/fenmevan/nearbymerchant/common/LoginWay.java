/*
 * Int codes for the login role, merchant (1) or operator (2), with a source-only IntDef that lint
 * uses to check annotated ints.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginWay {

    //商户登录
    public static final int MERCHANT_LOGIN = 1;
    //操作员登陆
    public static final int OPERATOR_LOGIN = 2;

    @IntDef({MERCHANT_LOGIN, OPERATOR_LOGIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginWayDef {

    }
}
