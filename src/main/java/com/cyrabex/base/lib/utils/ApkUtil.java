/*
 * Reads facts about the running app from the package manager and activity manager: manifest
 * meta-data, version, label, package and its running processes. A NameNotFoundException in the
 * private helpers turns into null, and the public methods map that to "" or 0, so callers never
 * see it. The three process methods each read the running-process list afresh, and fall back to
 * the package name, false, or killing only the current process when it is null.
 */
package com.cyrabex.base.lib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import java.util.List;

public class ApkUtil {

    private static final String MAIN_PACKAGE = "com.fenmevan.hbsh";

    /**
     * The manifest meta-data value of key as text, "" when missing.
     */
    public static String getMetaValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // toString is used because the manifest parser stores numeric-looking values as Integer,
        // Float or Boolean; a value of 10 comes back as "10".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? "" : value.toString();
    }

    public static int getMetaValueInt(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // Bundle.getInt gives the default 0 both when the key is missing and when the stored value
        // is not an int, such as a text value.
        return metaData == null ? 0 : metaData.getInt(key, 0);
    }

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        return getMetaValue(context, "UMENG_CHANNEL");
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * True for the app's own brand package, false for packages built from it for partners.
     */
    public static boolean isPackageMain(Context context) {
        // Only an exact match with the constant counts; any other application id gives false.
        return MAIN_PACKAGE.equals(context.getPackageName());
    }

    /**
     * The name of the calling process ("package" or "package:suffix").
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, and on newer Android versions it holds only the caller's own
        // processes.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Used when no entry matches: the package name, which is also the default name of the main
        // process.
        return context.getPackageName();
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    // Only the main process is checked, and only IMPORTANCE_FOREGROUND counts; a
                    // visible but not foreground state gives false.
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Kills the app's other processes, then this one.
     */
    public static void killAllProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Same uid but another pid means another process of this app; the current one is
                // spared here so the loop can finish.
                if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        // Killed last, since nothing after this call runs.
        Process.killProcess(Process.myPid());
    }
}
