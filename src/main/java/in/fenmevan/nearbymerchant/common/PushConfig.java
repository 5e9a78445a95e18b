/*
 * Holds two notification ids and a stored flag telling whether the push client id has been bound.
 * Both methods use SpManager under the IS_BIND_CLIENT_ID key.
 */
package in.fenmevan.nearbymerchant.common;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

public class PushConfig {
    public static final int FOREGROUND_PUSH_NOTIFICATION_ID = 10001;
    public static final int FOREGROUND_ORDER_PRINT_NOTIFICATION_ID = 10002;

    public static final String IS_BIND_CLIENT_ID = "is_bind_client_id";

    /**
     * Returns false until a value has been saved.
     */
    public static boolean isCliendIdBinded(Context context) {
        return SpManager.getInstance(context).getBoolean(IS_BIND_CLIENT_ID, false);
    }

    public static void switchBindedClientId(Context context, boolean value) {
        SpManager.getInstance(context).save(IS_BIND_CLIENT_ID, value);
    }
}
