// Stand-in for Tinker's UpgradePatch: patching running code is not rebuilt, so every patch fails through the patch reporter.
package com.tencent.tinker.lib.patch;

import android.content.Context;

import com.tencent.tinker.lib.tinker.Tinker;

import java.io.File;

public class UpgradePatch {
    public boolean tryPatch(Context context, String patchPath) {
        Tinker.with(context).getPatchReporter().onPatchException(new File(patchPath),
                new UnsupportedOperationException("patch not applied: patching is not supported"));
        return false;
    }
}
