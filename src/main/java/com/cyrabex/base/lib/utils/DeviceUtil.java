/*
 * Gathers device facts for display or identification: ids, model and OS text, serial, terminal
 * type, keep-screen-on, CPU, storage and memory. getDeviceID prefers the system Android id and
 * falls back to getUniqueId, which creates an id once through SecurityUtil and stores it through
 * SpManager, so later calls read the stored value. Storage and memory sizes come back as text
 * formatted by Formatter.formatFileSize for the context's locale.
 */
package com.cyrabex.base.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.WindowManager;

import com.cyrabex.base.lib.manager.SpManager;

import java.util.Locale;

public class DeviceUtil {

    private static final String KEY_UNIQUE_ID = "string_device_unique_id";

    /**
     * The Android id, the unique id of this install when there is none.
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or null Android id leads to the fallback.
        return TextUtils.isEmpty(id) ? getUniqueId(context) : id;
    }

    /**
     * An id made once per install and kept in the preferences.
     */
    public static String getUniqueId(Context context) {
        SpManager sp = SpManager.getInstance(context);
        String id = sp.getString(KEY_UNIQUE_ID, "");
        // Only an empty stored value causes a new id; once saved, every call returns it.
        if (TextUtils.isEmpty(id)) {
            id = SecurityUtil.createUniqueId();
            sp.save(KEY_UNIQUE_ID, id);
        }
        return id;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersionStr() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    @SuppressWarnings("deprecation")
    public static String getSNNum() {
        String sn;
        try {
            // from Android 8 on, Build.SERIAL reads "unknown" and the serial comes from getSerial
            sn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            // getSerial throws SecurityException when the app lacks the permission to read it; the
            // result is then "".
            sn = null;
        }
        // Build.UNKNOWN and null both give "", so callers only test for empty.
        return sn == null || Build.UNKNOWN.equals(sn) ? "" : sn;
    }

    /**
     * Landi A8 terminals (device name holds "APOS").
     */
    public static boolean isA8posDevice() {
        return Build.DEVICE != null && Build.DEVICE.contains("APOS");
    }

    public static boolean isBraroVikDevice() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains("brarovik");
    }

    public static boolean isSummiDevice() {
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Terminals with a card reader.
     */
    public static boolean isSupportSwipeCard() {
        // Either of the two terminal checks counts; isSummiDevice is not part of it.
        return isA8posDevice() || isBraroVikDevice();
    }

    public static String getNetworkAccessMode(Context context) {
        return NetUtil.getNetworkTypeName(context);
    }

    public static void setIsScreenStayLight(Activity activity, boolean stayLight) {
        if (activity == null) {
            return;
        }
        if (stayLight) {
            // The flag lives on the window, so it holds only while this activity's window is
            // shown.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The CPU's instruction sets and core count, to be shown one after another.
     */
    @SuppressWarnings("deprecation")
    public static Object[] getCpuArchitecture() {
        // Build.SUPPORTED_ABIS exists from API 21; before that only the primary CPU_ABI is known.
        // Several ABIs read like "arm64-v8a/armeabi-v7a".
        String abi = Build.VERSION.SDK_INT >= 21 ? TextUtils.join("/", Build.SUPPORTED_ABIS) : Build.CPU_ABI;
        // Mixed types, e.g. {"arm64-v8a", " ", 8, " cores"}, meant to be joined into one text.
        return new Object[]{abi, " ", Runtime.getRuntime().availableProcessors(), " cores"};
    }

    public static String getDiskTotalSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size gives the bytes of the data partition, in long so large
        // disks do not overflow int.
        return Formatter.formatFileSize(context, stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    public static String getDiskAvailableSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Available blocks are those usable by apps.
        return Formatter.formatFileSize(context, stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    public static String getTotalMem(Context context) {
        return Formatter.formatFileSize(context, getMemoryInfo(context).totalMem);
    }

    public static String getAvailableMem(Context context) {
        return Formatter.formatFileSize(context, getMemoryInfo(context).availMem);
    }

    /**
     * totalMem and availMem are filled in by the ActivityManager call into this object.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
