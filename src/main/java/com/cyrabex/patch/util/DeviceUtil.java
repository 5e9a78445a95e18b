/*
 * Static getters for device model, SDK level, brand, primary ABI and an app-wide unique id, all
 * read from Build or delegated.
 */
package com.cyrabex.patch.util;

import android.content.Context;
import android.os.Build;

/**
 * 补丁查询条件用到的设备信息
 */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static int getOsSdk() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getCpuABI() {
        // The first supported ABI is the most preferred one; an empty array yields an empty
        // string.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /**
     * The same id the rest of the app reports for this device.
     */
    public static String getUniqueId(Context context) {
        // Fully qualified because this class has the same simple name.
        return com.cyrabex.base.lib.utils.DeviceUtil.getUniqueId(context);
    }
}
