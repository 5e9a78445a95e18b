// Stand-in for Tinker's TinkerApplication: loads no patch; creates the ApplicationLike named by class name and forwards the lifecycle to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.tencent.tinker.loader.shareutil.ShareConstants;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private ApplicationLike applicationLike;

    /** loaderClassName names the patch loader, which this stand-in does not run. */
    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName, boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        // Tinker runs its loader at this point and puts the loader's own return code into this
        // intent; this stub always reports the patch directory as missing, so
        // TinkerApplicationHelper.isTinkerLoadSuccess is false and install passes that code to the
        // load reporter.
        Intent loadResult = new Intent()
                .putExtra(ShareConstants.INTENT_RETURN_CODE, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
        try {
            applicationLike = (ApplicationLike) Class.forName(delegateClassName, false, getClass().getClassLoader())
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, elapsed, millis, loadResult);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("createDelegate failed: " + delegateClassName, e);
        }
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }
}
