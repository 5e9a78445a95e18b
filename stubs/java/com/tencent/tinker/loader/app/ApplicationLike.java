// Stand-in for Tinker's ApplicationLike: the application delegate that TinkerApplication creates and forwards its lifecycle to.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class ApplicationLike {
    private final Application application;
    private final int tinkerFlags;
    private final long applicationStartElapsedTime;
    private final Intent tinkerResultIntent;

    /**
     * This stub drops the tinkerLoadVerifyFlag and applicationStartMillisTime arguments, while
     * Tinker's ApplicationLike keeps them and returns them from getTinkerLoadVerifyFlag and
     * getApplicationStartMillisTime.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerFlags = tinkerFlags;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
