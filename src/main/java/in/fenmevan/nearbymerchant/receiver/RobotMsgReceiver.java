/*
 * The listener list is static, so it is shared by every receiver instance, and screens register
 * once to hear each broadcast. onReceive saves the count under "unread_customer_service_count"
 * before calling the listeners on the receiver's thread.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.base.lib.manager.SpManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Receives the customer-service chat's unread-count broadcast, keeps the count and tells the
 * screens that show the badge.
 */
public class RobotMsgReceiver extends BroadcastReceiver {

    public static final String ACTION_UNREAD_COUNT = "sobot_unreadCountBrocast";

    /**
     * Iteration works on a snapshot, so a listener can add or remove itself during a notify
     * without breaking the loop.
     */
    private static final List<RobotNewMsgListener> listeners = new CopyOnWriteArrayList<>();

    public interface RobotNewMsgListener {
        void onNewMsg(int msgCount, String msg);
    }

    public static void addNewMsgListener(RobotNewMsgListener listener) {
        // Null and an already registered listener are ignored, so each listener is called once per
        // notify.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeMsgListener(RobotNewMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that no message is unread.
     */
    public static void sendZoreMsgNotify() {
        // Only the listeners are told; the saved count is left as it was.
        notifyListeners(0, "");
    }

    private static void notifyListeners(int count, String msg) {
        for (RobotNewMsgListener listener : listeners) {
            listener.onNewMsg(count, msg);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_UNREAD_COUNT.equals(intent.getAction())) return;
        // A missing count extra reads as 0, and a null content is passed on as an empty string.
        int count = intent.getIntExtra("noReadCount", 0);
        String content = intent.getStringExtra("content");
        Timber.d("customer service unread count: %d", count);
        SpManager.getInstance(context).save("unread_customer_service_count", count);
        notifyListeners(count, content == null ? "" : content);
    }
}
