/*
 * Helpers that announce SDK events: push data as a broadcast limited to the app's own package,
 * generic and unbind broadcasts without a package limit, and other info passed to
 * MessageHandleManger instead of being broadcast.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.Intent;

public class SendBroadCastUtil
{
    public static String ACTION_SDK_PUSH = "com.qf.sdk.action.push";
    public static String ACTION_SDK_OTHER_INFO = "com.qf.sdk.action.otherinfo";
    public static String ACTION_SDK_UNBIND_SERVICE = "com.qf.sdk.action.unbind";

    public static void sendPushBroadCast(Context context, String uri)
    {
        Intent it = new Intent();
        it.setAction(ACTION_SDK_PUSH);
        // Restricting the package delivers the push only to receivers in this app.
        it.setPackage(context.getPackageName());
        // Lets receivers in apps that are in the stopped state still get the broadcast.
        it.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        it.putExtra("qf_push_info", uri);
        context.sendBroadcast(it);
    }

    public static void sendCommonBroadCast(Context context, String action)
    {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        it.setAction(action);
        context.sendBroadcast(it);
    }

    public static void sendOtherBroadCast(Context context, String info)
    {
        MessageHandleManger.getInstance().handleOtherMessage(context,info);
    }

    /**
     * The info argument is not attached; only the action is sent.
     */
    public static void sendUnbindBroadCast(Context context, String info)
    {
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        it.setAction(ACTION_SDK_UNBIND_SERVICE);
        context.sendBroadcast(it);
    }
}
