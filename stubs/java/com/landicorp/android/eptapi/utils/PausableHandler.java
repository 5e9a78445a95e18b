// Stand-in for Landi's eptapi PausableHandler: a main-thread Handler.
package com.landicorp.android.eptapi.utils;

import android.os.Handler;
import android.os.Looper;

public class PausableHandler extends Handler {
    public PausableHandler() {
        super(Looper.getMainLooper());
    }
}
