/*
 * Status codes for a member right: enabled is 1 and downloaded is 3. There is no constant for 2,
 * so the IntDef does not admit that value.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MemberRightStatus {

    //已启用
    public static final int STATUS_UP = 1;

    //已下载
    public static final int STATUS_DOWNLOAD = 3;

    @IntDef({STATUS_UP, STATUS_DOWNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberRightStatusDef {

    }
}
