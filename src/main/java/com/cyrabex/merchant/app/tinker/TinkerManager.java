/*
 * Static holder for the Tinker setup. It keeps the ApplicationLike that other classes read,
 * installs the crash handler once, and installs Tinker once, either with defaults or with this
 * app's reporters, listener and result service. setApplicationLike must run before
 * setUpgradeRetryEnable, applyTinkerPatch and clearTinkerPatch, which all dereference the stored
 * instance.
 */
package com.cyrabex.merchant.app.tinker;

import com.cyrabex.merchant.app.tinker.crash.TinkerUncaughtExceptionHandler;
import com.cyrabex.merchant.app.tinker.reporter.CustomLoadReporter;
import com.cyrabex.merchant.app.tinker.reporter.CustomPatchListener;
import com.cyrabex.merchant.app.tinker.reporter.CustomPatchReporter;
import com.cyrabex.merchant.app.tinker.service.CustomResultService;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.app.ApplicationLike;

import timber.log.Timber;

public class TinkerManager {
    /**
     * Read by the crash handler, which skips its patch logic while this is still null.
     */
    private static ApplicationLike applicationLike = null;
    private static TinkerUncaughtExceptionHandler uncaughtExceptionHandler;
    private static boolean tinkerInstalled = false;

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static void setApplicationLike(ApplicationLike application) {
        applicationLike = application;
    }

    public static void iniFastCrashProtect() {
        // Installs at most once; the new handler captures the earlier default handler at
        // construction and delegates to it.
        if (uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new TinkerUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    public static void simpleInstallTinker(ApplicationLike applicationLike) {
        // This flag is shared with customInstallTinker, so whichever installer runs first wins and
        // the other one only logs.
        if (tinkerInstalled) {
            Timber.w("install tinker, but has installed, ignore");
            return;
        }

        TinkerInstaller.install(applicationLike);
        tinkerInstalled = true;
    }

    public static void customInstallTinker(ApplicationLike applicationLike) {
        if (tinkerInstalled) {
            Timber.w("install tinker, but has installed, ignore");
            return;
        }
        // Wires the custom load and patch reporters, the patch listener and CustomResultService
        // into Tinker in place of its defaults.
        TinkerInstaller.install(applicationLike,
                new CustomLoadReporter(applicationLike.getApplication()),
                new CustomPatchReporter(applicationLike.getApplication()),
                new CustomPatchListener(applicationLike.getApplication()),
                CustomResultService.class,
                new UpgradePatch());
        tinkerInstalled = true;
    }

    public static void applyTinkerPatch(String pathAppName) {
        // Passes the patch file path to Tinker for merging; the outcome reaches the reporters and
        // the result service wired in by customInstallTinker.
        TinkerInstaller.onReceiveUpgradePatch(applicationLike.getApplication(), pathAppName);
    }

    public static void clearTinkerPatch() {
        TinkerInstaller.cleanPatch(applicationLike.getApplication());
    }
}
