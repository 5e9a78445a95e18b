/*
 * Shows short or long toasts and skips the call when the context is null. showToastOnUiThread
 * posts the short toast through the activity, so it can be called from a background thread.
 */
package com.cyrabex.base.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastOnUiThread(final Activity activity, final String msg) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShort(activity, msg);
                }
            });
        }
    }
}
