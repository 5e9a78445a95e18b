/*
 * Each override runs Tinker's default handling first and then reports a formatted message through
 * reportLoadResult. reportLoadResult sets up app components before calling CyrabexPatch. Only a
 * load code of 0 in onLoadResult counts as success; every other overridden callback reports a
 * failure. A non-zero code in onLoadResult sends nothing from this class.
 */
package com.cyrabex.merchant.app.tinker.reporter;

import android.content.Context;

import com.cyrabex.essential.app.GlobalApplicationLike;
import com.cyrabex.merchant.app.app.AppApplicationLifeCycle;
import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

/**
 * Forwards Tinker load outcomes to CyrabexPatch as success or failure messages after the default
 * handling.
 */
public class CustomLoadReporter extends DefaultLoadReporter {
    public CustomLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        if (loadCode == 0) {
            reportLoadResult(3, "patch directory : " + patchDirectory + ", cost time : " + cost + "ms");
        }
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);

        // A null throwable is still reported, with an empty text after the error code.
        reportLoadResult(-3, "tinker-error-code:" + errorCode + ", error-msg:" + ((e == null) ? "" : e.getMessage()));
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);
        reportLoadResult(-3, "some load file not found. file:" + file.getAbsolutePath()
                + ", file type: " + fileType + ", isDirectory : " + isDirectory);
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file, fileType);
        reportLoadResult(-3, "load file md5 mismatch. file:" + file.getAbsolutePath()
                + ", file type: " + fileType);
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile, errorCode);
        reportLoadResult(-3, "load package check fail, error code : " + errorCode);
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        reportLoadResult(-3, "patch info file corrupted. old version: " + oldVersion + ", new version : " + newVersion);
    }

    // 3 reports a successful load, anything else a failure
    private void reportLoadResult(int type, String msg) {
        // Sets up the server API URL and the Tinker patch component on every report, before
        // CyrabexPatch.getInstance is called.
        initAppComponents(context);

        // The failure callbacks pass -3, which goes to onLoadFail like any value other than 3.
        if (3 == type) {
            CyrabexPatch.getInstance(context).onLoadSuc(msg);

        } else {
            CyrabexPatch.getInstance(context).onLoadFail(msg);
        }
    }

    private void initAppComponents(Context context) {
        GlobalApplicationLike.initServerApiUrl(context);
        AppApplicationLifeCycle.initTinkerPatch(context);
    }
}
