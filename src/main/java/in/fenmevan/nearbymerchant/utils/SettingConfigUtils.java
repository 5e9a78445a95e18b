package in.fenmevan.nearbymerchant.utils;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.push.common.Constant;

/**
 * The printing settings, kept per logged-in user: the print plan, the bound printers and whether
 * each printer prints pushed orders.
 */
public class SettingConfigUtils {

    private static final String PRINTER_PUSH_OPEN = "printer_push_open";
    private static final String SUNMI_PRINTER_PUSH_OPEN = "sunmi_printer_push_open";
    private static final String AUTO_PRINT_OPEN = "auto_print_open";

    private static SpManager sp(Context context) {
        return SpManager.getInstance(context);
    }

    private static String key(Context context, String name) {
        return name + UserCache.getInstance(context).getUserId();
    }

    /**
     * Whether this device has a built-in printer (Sunmi, A8, Brarovik terminals).
     */
    public static boolean isSupportPrint(Context context) {
        return DeviceUtil.isSummiDevice() || DeviceUtil.isA8posDevice() || DeviceUtil.isBraroVikDevice();
    }

    /**
     * @return 0 none, 1 built-in printer, 2 network printer, 3 Bluetooth printer, 4 Bluetooth
     * printer on an all-in-one terminal
     */
    public static int getPrinterPlan(Context context) {
        return sp(context).getInt(key(context, Constant.SPKey.INTEGER_PRINTER_PLAN), 0);
    }

    public static void savePrinterPlan(Context context, int plan) {
        sp(context).save(key(context, Constant.SPKey.INTEGER_PRINTER_PLAN), plan);
    }

    public static String getSunmiDeviceId(Context context) {
        return sp(context).getString(key(context, Constant.SPKey.STRING_SUNMI_PRINTER_DEVICE_ID), "");
    }

    /**
     * @return the device id that the bound Bluetooth printer was registered with, or ""
     */
    public static String getBindDeviceId(Context context) {
        return sp(context).getString(key(context, Constant.SPKey.STRING_BIND_BLUETOOTH_PRINTER_DEVICE_ID), "");
    }

    /**
     * @param deviceId the user id followed by the printer's address
     */
    public static void saveBluetoothPrinterAddress(Context context, String deviceId) {
        sp(context).save(key(context, Constant.SPKey.STRING_BIND_BLUETOOTH_PRINTER_DEVICE_ID), deviceId);
    }

    /**
     * @return the address of the bound Bluetooth printer, read from its device id, or ""
     */
    public static String getBluetoothPrinterMac(Context context) {
        String userId = UserCache.getInstance(context).getUserId();
        String deviceId = getBindDeviceId(context);
        return userId != null && deviceId.startsWith(userId) ? deviceId.substring(userId.length()) : deviceId;
    }

    /**
     * The address of the printer being connected, before it is bound.
     */
    public static void saveTempBluetoothPrinterMac(Context context, String mac) {
        sp(context).save(key(context, Constant.SPKey.STRING_TEMP_BLUETOOTH_PRINTER_MAC), mac);
    }

    public static boolean isPrinterPushOpen(Context context) {
        return sp(context).getBoolean(key(context, PRINTER_PUSH_OPEN), false);
    }

    public static void setPrinterPushOpen(Context context, boolean open) {
        sp(context).save(key(context, PRINTER_PUSH_OPEN), open);
    }

    public static boolean isSunmiPrinterPushOpen(Context context) {
        return sp(context).getBoolean(key(context, SUNMI_PRINTER_PUSH_OPEN), false);
    }

    public static void setSunmiPrinterPushOpen(Context context, boolean open) {
        sp(context).save(key(context, SUNMI_PRINTER_PUSH_OPEN), open);
    }

    public static boolean isBluetoothPrinterPushOpen(Context context) {
        return sp(context).getBoolean(key(context, Constant.SPKey.BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN), false);
    }

    public static void setBluetoothPrinterPushOpen(Context context, boolean open) {
        sp(context).save(key(context, Constant.SPKey.BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN), open);
    }

    public static boolean isAutoPrintOpen(Context context) {
        return sp(context).getBoolean(key(context, AUTO_PRINT_OPEN), false);
    }

    public static void setAutoPrintOpen(Context context, boolean open) {
        sp(context).save(key(context, AUTO_PRINT_OPEN), open);
    }
}
