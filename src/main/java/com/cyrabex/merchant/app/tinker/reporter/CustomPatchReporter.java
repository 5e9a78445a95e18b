/*
 * Installed by TinkerManager.customInstallTinker. Each overridden failure callback first runs
 * Tinker's default reporting and then sends a single failure message to CyrabexPatch.
 */
package com.cyrabex.merchant.app.tinker.reporter;

import android.content.Context;

import com.cyrabex.patch.CyrabexPatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/**
 * Passes each patch failure on to CyrabexPatch after the default reporter has handled it.
 */
public class CustomPatchReporter extends DefaultPatchReporter {
    public CustomPatchReporter(Context context) {
        super(context);
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        // Only this message carries the error code and the patch file; the version, extract and
        // dexopt callbacks below send fixed text.
        CyrabexPatch.getInstance(context).onPatchFail("patch package check fail, tinker error code : " + errorCode + ", patch file : " + patchFile.toString());
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchMd5) {
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchMd5);
        CyrabexPatch.getInstance(context).onPatchFail("patch version check fail");
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
        CyrabexPatch.getInstance(context).onPatchFail("patch type extract fail");
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        super.onPatchDexOptFail(patchFile, dexFiles, t);
        CyrabexPatch.getInstance(context).onPatchFail("patch dex opt fail");
    }

    @Override
    public void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        // Sends only the exception's own message, without the file, so the text is null when the
        // throwable has no message.
        CyrabexPatch.getInstance(context).onPatchFail(e.getMessage());
    }
}
