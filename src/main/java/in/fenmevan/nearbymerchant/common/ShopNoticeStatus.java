/*
 * Int status codes for a shop notice: 1 sent, 2 expired, 3 failed, 4 stopped. No constant exists
 * for 0, so the IntDef does not admit it.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShopNoticeStatus {

    //0 未发送  1 成功  2 过期 3 失败 4 停用
    public static final int STATUS_SEND = 1;
    public static final int STATUS_ORVEDUE = 2;
    public static final int STATUS_FALIUE = 3;
    public static final int STATUS_STOP = 4;

    @IntDef({STATUS_SEND, STATUS_ORVEDUE, STATUS_FALIUE, STATUS_STOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShopNoticeStatusTemplate {}
}
