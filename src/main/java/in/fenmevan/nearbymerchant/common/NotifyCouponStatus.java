/*
 * Send status of a notification coupon: 0 not sent, 1 sent, 2 expired. The IntDef has RUNTIME
 * retention, so reflection can see it as well as lint.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotifyCouponStatus {

    //0 未发送
    public static final int STATUS_NOT_SEND = 0;

    //1 送发成功
    public static final int STATUS_SEND = 1;

    //2 过期
    public static final int STATUS_ORVEDUE = 2;

    @IntDef({STATUS_NOT_SEND, STATUS_SEND, STATUS_ORVEDUE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NotifyCouponStatusDef {

    }
}
