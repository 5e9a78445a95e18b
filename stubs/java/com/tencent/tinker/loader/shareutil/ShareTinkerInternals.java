// Stand-in for Tinker's ShareTinkerInternals: process checks, the shared-preferences switch and string helpers.
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.Collections;
import java.util.List;

public final class ShareTinkerInternals {
    private static final String SHARE_CONFIG = "tinker_share_config";
    private static final String KEY_TINKER_ENABLE = "tinker_enable";
    private static final String PATCH_PROCESS_SUFFIX = ":patch";

    private ShareTinkerInternals() {
    }

    public static boolean isInMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean isInPatchProcess(Context context) {
        String name = getProcessName(context);
        return name != null && name.endsWith(PATCH_PROCESS_SUFFIX);
    }

    public static boolean isNullOrNil(String s) {
        return s == null || s.length() == 0;
    }

    public static void killAllOtherProcess(Context context) {
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }

    public static void setTinkerDisableWithSharedPreferences(Context context) {
        context.getSharedPreferences(SHARE_CONFIG, Context.MODE_MULTI_PROCESS).edit()
                .putBoolean(KEY_TINKER_ENABLE, false).commit();
    }

    public static boolean isTinkerEnableWithSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARE_CONFIG, Context.MODE_MULTI_PROCESS)
                .getBoolean(KEY_TINKER_ENABLE, true);
    }

    public static List<ActivityManager.RunningAppProcessInfo> runningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        return list == null ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : list;
    }

    private static String getProcessName(Context context) {
        for (ActivityManager.RunningAppProcessInfo info : runningProcesses(context)) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        // This stub gives null when the current pid is not listed, which makes both
        // isInMainProcess and isInPatchProcess false; Tinker's lookup falls back to reading this
        // pid's name from /proc.
        return null;
    }
}
