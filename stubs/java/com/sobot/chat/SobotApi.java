// Stand-in for the Sobot chat SDK's SobotApi: there is no chat service, so starting a chat only logs the visitor.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.model.Information;

public final class SobotApi {
    private static final String TAG = "SobotApi";

    private SobotApi() {
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    public static void setEvaluationCompletedExit(Context context, boolean exit) {
    }

    public static void startSobotChat(Context context, Information info) {
        Log.w(TAG, "no chat service, chat not started: " + info);
    }

    public static void exitSobotChat(Context context) {
    }
}
