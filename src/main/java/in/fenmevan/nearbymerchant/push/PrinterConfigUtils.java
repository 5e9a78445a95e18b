package in.fenmevan.nearbymerchant.push;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

/**
 * The printer settings that the push service reads, stored by the settings screens.
 */
public class PrinterConfigUtils {

    public static String getUserId(Context context) {
        return UserCache.getInstance(context).getUserId();
    }

    /**
     * Whether the server asked (in the app config) for client logs to be uploaded.
     */
    public static boolean isUpload2Server(Context context) {
        return SpManager.getInstance(context).getBoolean(SpKey.BOOLEAN_INIT_UPLOAD_CLIENT_LOG, false);
    }

    public static int getPrinterPlan(Context context) {
        return SettingConfigUtils.getPrinterPlan(context);
    }

    public static String getBluetoothPrinterMac(Context context) {
        return SettingConfigUtils.getBluetoothPrinterMac(context);
    }

    /**
     * The address of the bound network printer, saved per user by the ethernet printer screen.
     */
    public static String getBindPrinterIp(Context context) {
        return SpManager.getInstance(context).getString("printer_ip" + getUserId(context), "");
    }
}
