/*
 * Int codes 0 to 3 for a user's expiry status, declared from highest to lowest. Only the values
 * matter, not their order. A source-only IntDef checks annotated ints.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserStatus {

    //用户状态：0->正常; 1->已过期;2->已过期,付费中;3->已过期,试用中
    //'已过期,试用中',
    public static final int USER_STATUS_OVERDUE_TRY_TIP = 3;
    //'已过期,付费中',
    public static final int USER_STATUS_OVERDUE_PAY_TIP = 2;
    //'已过期'
    public static final int USER_STATUS_OVERDUE = 1;
    //正常
    public static final int USER_STATUS_DEFAULT = 0;

    @IntDef({USER_STATUS_DEFAULT, USER_STATUS_OVERDUE, USER_STATUS_OVERDUE_PAY_TIP, USER_STATUS_OVERDUE_TRY_TIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserStatusDef {

    }
}
