/*
 * Delivers messages to the app by starting the app's push service class with an Intent. Push
 * content goes out under action 10001 with extra push_message, and status or error text under
 * action 10002 with extra other_message; QFIntentService reads these same keys back. The service
 * class is fetched from WSManager and cached in a lazily created singleton. While no class is
 * registered, delivery is skipped with only a log line, and any exception is logged and swallowed.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * 消息经理
 */
public class MessageHandleManger {

    private static MessageHandleManger mMessageHandleManger;
    private Class pushMessageService;

    private MessageHandleManger() {
    }

    /**
     * Created on the first call; later calls return the same instance and with it the cached
     * service class.
     */
    public static MessageHandleManger getInstance() {
        if (mMessageHandleManger == null) {
            mMessageHandleManger = new MessageHandleManger();
        }
        return mMessageHandleManger;
    }

    /**
     * 处理推送过来的消息
     *
     * @param context
     * @param msg
     */
    public void handlePushMessage(final Context context, final String msg) {
        try {
            // Asked for again on each call until WSManager returns a class, which is then kept for
            // all later calls.
            if (pushMessageService == null) {
                pushMessageService = WSManager.getInstance().getPushMessageService();
            }
            LogUtils.showLogInfo("PSDK_LOG", "分发消息：handlePushMessage:");
            LogUtils.showLogInfo("PSDK_LOG", "handlePushMessage:prcessid:" + android.os.Process.myPid());
            if (pushMessageService == null) {
                LogUtils.showLogInfo(PushConstant.TAG, "handlePushMessage 为空:");
            } else {
                Intent intent = new Intent();
                intent.setClass(context, pushMessageService);
                intent.putExtra("action", 10001);
                intent.putExtra("push_message", msg);
                context.startService(intent);
            }
        } catch (Exception ex) {
            LogUtils.showLogInfo(PushConstant.TAG, "handlePushMessage Exception:" + ex.getMessage());
        }
    }

    public void handleOtherMessage(final Context context, final String msg) {
        LogUtils.showLogInfo("PSDK_LOG", "其他消息：handleOtherMessage:");
        LogUtils.showLogInfo("PSDK_LOG", "handleOtherMessage:prcessid:" + android.os.Process.myPid());
        try {
            if (pushMessageService == null) {
                pushMessageService = WSManager.getInstance().getPushMessageService();
            }
            if(pushMessageService == null){
                LogUtils.showLogInfo("PSDK_LOG", "pushMessageService 为null ");
            }else {
                Intent intent = new Intent();
                intent.setClass(context, pushMessageService);
                intent.putExtra("action", 10002);
                intent.putExtra("other_message", msg);
                context.startService(intent);
            }
        } catch (Exception ex) {
            LogUtils.showLogInfo(PushConstant.TAG, "handleOtherMessage Exception:" + ex.getMessage());
        }
    }
}
