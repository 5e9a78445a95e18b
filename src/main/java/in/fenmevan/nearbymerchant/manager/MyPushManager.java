package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cyrabex.pushlibrary.QFPushManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.service.QFPushIntentService;

/**
 * Starts and stops the app's push channel (the QF push service) for the logged-in user.
 */
public class MyPushManager {
    private static final MyPushManager instance = new MyPushManager();

    public static MyPushManager getInstance() {
        return instance;
    }

    public void startPush(Context context) {
        Context appContext = context.getApplicationContext();
        QFPushManager.init(appContext, QFPushIntentService.class);
        QFPushManager.bindservice();
        String bindId = UserCache.getInstance(appContext).getBindUserId();
        if (!TextUtils.isEmpty(bindId)) {
            QFPushManager.bind(appContext, bindId);
        }
    }

    /**
     * The Huawei push agent is not part of this build, so there is nothing to connect.
     */
    public void connectHwPushAgent(Activity activity) {
    }

    public void stopPush(Context context) {
        QFPushManager.stopService(context);
    }
}
