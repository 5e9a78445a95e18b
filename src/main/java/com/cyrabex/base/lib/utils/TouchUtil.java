package com.cyrabex.base.lib.utils;

import android.os.SystemClock;

public class TouchUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True for a click that comes within 500 ms of the one before; such a click is ignored.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
