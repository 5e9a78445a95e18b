/*
 * Base class an app extends to receive the SDK's messages. IntentService runs onHandleIntent on
 * its worker thread, which reads the integer action extra and passes push_message to
 * onReceiveMessageData for 10001, or other_message to onReceiveOtherData for 10002. Intents with
 * no extras, a non-integer action or any other code are dropped.
 */
package cyrabex.pushlibrary;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class QFIntentService extends IntentService {

    public static final String TAG = "QFIntentService";

    public QFIntentService() {
        super(TAG);
    }

    /**
     * 解析从intent中得到的消息
     *
     * @param intent
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                processOnHandleIntent(intent);
            } catch (Throwable e) {
                LogUtils.showLogInfo(PushConstant.TAG, "onHandleIntent:" + e.getMessage());
            }
        }
    }

    private void processOnHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.get("action") != null && bundle.get("action") instanceof Integer) {
            int action = bundle.getInt("action");
            switch (action) {
                case 10001:
                    String message = intent.getStringExtra("push_message");
                    onReceiveMessageData(this, message);
                    break;
                case 10002:
                    String otherMessage = intent.getStringExtra("other_message");
                    onReceiveOtherData(this, otherMessage);
                    break;
            }
        }
    }

    /**
     * 接收推送消息
     *
     * @param context
     * @param msg
     */
    public abstract void onReceiveMessageData(Context context, String msg);

    /**
     * 接收其他消息
     * @param context
     * @param msg
     */
    public abstract void onReceiveOtherData(Context context, String msg);

}
