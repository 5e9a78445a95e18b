// Stand-in for Tinker's TinkerServiceInternals: ends the ":patch" process of this app, if one runs.
package com.tencent.tinker.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

public final class TinkerServiceInternals {
    private TinkerServiceInternals() {
    }

    public static void killTinkerPatchServiceProcess(Context context) {
        String patchProcess = context.getPackageName() + ":patch";
        for (ActivityManager.RunningAppProcessInfo info : ShareTinkerInternals.runningProcesses(context)) {
            if (patchProcess.equals(info.processName) && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }
}
