package com.cyrabex.base.lib.exception;

import android.content.Context;

import timber.log.Timber;

/**
 * Crash reporting front. No crash-report service is linked: reports go to the log.
 */
public class NearFabric {

    private static String userId;

    public static void initFabric(Context context) {
        Timber.d("crash reporting ready for %s", context.getPackageName());
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void logException(Throwable e) {
        Timber.e(e, "user %s", userId);
    }
}
