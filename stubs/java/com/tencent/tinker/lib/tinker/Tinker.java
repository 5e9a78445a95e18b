// Stand-in for Tinker's Tinker: holds the installed reporters, listener, result service and patcher; no patch is ever loaded.
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.io.File;

public class Tinker {
    private static Tinker sInstance;

    private final Context context;
    private final int tinkerFlags;
    private final DefaultLoadReporter loadReporter;
    private final DefaultPatchReporter patchReporter;
    private final DefaultPatchListener listener;
    private final Class<? extends DefaultTinkerResultService> resultServiceClass;
    private final UpgradePatch upgradePatch;

    Tinker(Context context, int tinkerFlags, DefaultLoadReporter loadReporter, DefaultPatchReporter patchReporter,
           DefaultPatchListener listener, Class<? extends DefaultTinkerResultService> resultServiceClass, UpgradePatch upgradePatch) {
        this.context = context;
        this.tinkerFlags = tinkerFlags;
        this.loadReporter = loadReporter;
        this.patchReporter = patchReporter;
        this.listener = listener;
        this.resultServiceClass = resultServiceClass;
        this.upgradePatch = upgradePatch;
    }

    /** The installed instance, or one with the default parts when install has not run. */
    public static synchronized Tinker with(Context context) {
        // Tinker throws a runtime exception from with() until install has run; this stub instead
        // builds and keeps an instance with the default reporters, listener, result service and
        // patcher.
        if (sInstance == null) {
            Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
            sInstance = new Tinker(app, ShareConstants.TINKER_ENABLE_ALL, new DefaultLoadReporter(app), new DefaultPatchReporter(app),
                    new DefaultPatchListener(app), DefaultTinkerResultService.class, new UpgradePatch());
        }
        return sInstance;
    }

    static synchronized void create(Tinker tinker) {
        // This stub silently replaces any instance already set, while Tinker throws when create is
        // called a second time.
        sInstance = tinker;
    }

    void install(Intent loadResult) {
        int loadCode = loadResult == null ? ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST
                : loadResult.getIntExtra(ShareConstants.INTENT_RETURN_CODE, ShareConstants.ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST);
        loadReporter.onLoadResult(getPatchDirectory(), loadCode, 0);
    }

    public boolean isTinkerEnabled() {
        return tinkerFlags != ShareConstants.TINKER_DISABLE;
    }

    public DefaultPatchReporter getPatchReporter() {
        return patchReporter;
    }

    public DefaultPatchListener getPatchListener() {
        return listener;
    }

    public Class<? extends DefaultTinkerResultService> getResultServiceClass() {
        return resultServiceClass;
    }

    public UpgradePatch getUpgradePatch() {
        return upgradePatch;
    }

    public File getPatchDirectory() {
        // The folder sits under the files directory here, while Tinker keeps its tinker folder
        // directly in the app's data directory.
        return new File(context.getFilesDir(), "tinker");
    }

    public void cleanPatch() {
        delete(getPatchDirectory());
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
