/*
 * Uncaught-exception handler that runs patch bookkeeping before passing the crash on to the
 * previously installed default handler. It counts crashes that happen soon after launch, per patch
 * version, and cleans the patch on the third one. It also cleans and disables Tinker when the
 * cause chain shows an XposedBridge frame together with a specific IllegalAccessError. Both checks
 * do nothing unless TinkerManager holds an ApplicationLike and Tinker has loaded a patch
 * successfully.
 */
package com.cyrabex.merchant.app.tinker.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.cyrabex.merchant.app.tinker.TinkerManager;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import timber.log.Timber;

public class TinkerUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, so this handler has to be created before it is installed as the
     * default.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public TinkerUncaughtExceptionHandler() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Timber.e("uncaughtException: %s", ex.getMessage());
        // Counting runs before the Xposed check, and the default handler runs last, so normal
        // crash handling still follows the patch bookkeeping.
        countFastCrash();
        cleanPatchIfXposed(ex);
        defaultHandler.uncaughtException(thread, ex);
    }

    private void cleanPatchIfXposed(Throwable throwable) {
        ApplicationLike appLike = TinkerManager.getApplicationLike();

        if (appLike == null || appLike.getApplication() == null || !TinkerApplicationHelper.isTinkerLoadSuccess(appLike)) {
            return;
        }

        boolean hasXposed = false;

        // Walks the cause chain. Once any throwable shows an XposedBridge frame, that finding
        // carries over to deeper causes, so a matching IllegalAccessError further down the chain
        // counts even without a frame of its own.
        for (Throwable throwableTmp = throwable; throwableTmp != null; throwableTmp = throwableTmp.getCause()) {
            if (!hasXposed) {
                hasXposed = isXposedExists(throwableTmp);
            }
            if (hasXposed && throwableTmp instanceof IllegalAccessError && throwableTmp.getMessage().contains("Class ref in pre-verified class resolved to unexpected implementation")) {
                Timber.e("have xposed: just clean tinker.");

                //kill all other processes before cleaning the patch.
                ShareTinkerInternals.killAllOtherProcess(appLike.getApplication());
                // Cleaning and then disabling Tinker through shared preferences keeps Tinker from
                // loading a patch on later launches.
                TinkerApplicationHelper.cleanPatch(appLike);
                ShareTinkerInternals.setTinkerDisableWithSharedPreferences(appLike.getApplication());
                return;
            }
        }
    }

    /**
     * Matches by substring against each frame's class name.
     */
    public static boolean isXposedExists(Throwable throwable) {
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            final String clazzName = stackTraceElement.getClassName();
            if (clazzName != null && clazzName.contains("de.robv.android.xposed.XposedBridge")) {
                return true;
            }
        }
        return false;
    }

    /**
     * all fast crash count since App's launching
     */
    private boolean countFastCrash() {
        ApplicationLike appLike = TinkerManager.getApplicationLike();
        if (appLike == null || appLike.getApplication() == null || !TinkerApplicationHelper.isTinkerLoadSuccess(appLike)) {
            return false;
        }

        // Only crashes within 10000 ms of application start count. Later crashes leave the counter
        // untouched but still return true.
        if (SystemClock.elapsedRealtime() - appLike.getApplicationStartElapsedTime() < 10000) {
            final String currentVersion = TinkerApplicationHelper.getCurrentVersion(appLike);
            if (ShareTinkerInternals.isNullOrNil(currentVersion)) {
                return false;
            }
            SharedPreferences sp = appLike.getApplication().getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS);
            // The counter is keyed by the current patch version, so a new version starts from 0.
            // Example: a stored 2 becomes 3 and reaches the limit, so the patch is cleaned and the
            // count is not written back.
            int fastCrashCount = sp.getInt(currentVersion, 0) + 1;
            if (fastCrashCount >= 3) {
                TinkerApplicationHelper.cleanPatch(appLike);
                Timber.e("Tinker has fast crash more than %d, we just clean patch!", fastCrashCount);
                return true;
            }

            // commit writes before returning, so the count is saved before the default handler
            // runs.
            sp.edit().putInt(currentVersion, fastCrashCount).commit();
            Timber.e("Tinker has fast crash %d time", fastCrashCount);
        }

        return true;
    }
}
