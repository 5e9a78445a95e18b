/*
 * Int codes for message kinds, system notice (1) and daily data report (2), checked by a
 * source-only IntDef on annotated parameters and fields.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息类型
 */

public class NewMsgType {

    //系统通知
    public static final int MSG_TYPE_SYSTEM = 1;

    //每日数据汇报
    public static final int MSG_TYPE_DATA_REPORT = 2;

    @IntDef({MSG_TYPE_SYSTEM, MSG_TYPE_DATA_REPORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewMsgTypeDef {

    }
}
