// Stand-in for Tinker's DefaultPatchReporter: receives patch apply failures and logs them.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class DefaultPatchReporter {
    private static final String TAG = "Tinker.DefaultPatchReporter";
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }

    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        TinkerLog.i(TAG, "patch package check fail: %s, code: %d", patchFile, errorCode);
    }

    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchMd5) {
        TinkerLog.i(TAG, "patch version check fail: %s, md5: %s", patchFile, patchMd5);
    }

    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        TinkerLog.i(TAG, "patch extract fail: %s, %s to %s, type: %d", patchFile, filename, extractTo, fileType);
    }

    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        TinkerLog.printErrStackTrace(TAG, t, "patch dexopt fail: %s", patchFile);
    }

    public void onPatchException(File patchFile, Throwable e) {
        TinkerLog.printErrStackTrace(TAG, e, "patch exception: %s", patchFile);
    }
}
