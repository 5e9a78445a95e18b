// Stand-in for Tinker's DefaultLoadReporter: receives patch load outcomes and logs them.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;

public class DefaultLoadReporter {
    private static final String TAG = "Tinker.DefaultLoadReporter";
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        TinkerLog.i(TAG, "patch load result, path: %s, code: %d, cost: %dms", patchDirectory, loadCode, cost);
    }

    public void onLoadException(Throwable e, int errorCode) {
        TinkerLog.printErrStackTrace(TAG, e, "patch load exception, code: %d", errorCode);
    }

    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        TinkerLog.i(TAG, "patch load file not found: %s, type: %d, isDirectory: %b", file, fileType, isDirectory);
    }

    public void onLoadFileMd5Mismatch(File file, int fileType) {
        TinkerLog.i(TAG, "patch load file md5 mismatch: %s, type: %d", file, fileType);
    }

    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        TinkerLog.i(TAG, "patch load package check fail: %s, code: %d", patchFile, errorCode);
    }

    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        TinkerLog.i(TAG, "patch info corrupted: %s, old: %s, new: %s", patchInfoFile, oldVersion, newVersion);
    }
}
