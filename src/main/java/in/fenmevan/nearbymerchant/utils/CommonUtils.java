/*
 * Starts and stops the WebSocket push service and tears down a signed-in session. startPushService
 * runs only for a logged-in user who has a non-zero printer plan and at least one printer push
 * switch on. clearAndReLogin shows an optional toast, wipes config, user and image caches, stops
 * push, then closes every activity and opens the login deep link. Two helpers tell a build
 * carrying BGGROUP_ID meta-data apart from an account whose stored joint flag is set.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.sobot.chat.SobotApi;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.manager.MyPushManager;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.push.WebSocketService;

import java.io.Serializable;

public class CommonUtils {

    /**
     * Extra key under which a push command is handed to WebSocketService.
     */
    public static final String COMMAND = "command";

    public static void startPushService(Context context) {
        startPushService(context, null);
    }

    public static void startPushService(Context context, Serializable cmd) {
        startPushIfEnabled(context, cmd, null);
    }

    /**
     * All three gates must pass or nothing starts; any exception from the checks or from
     * startService is logged through NearLogger and swallowed, so callers never see a failure.
     */
    private static void startPushIfEnabled(Context context, Serializable cmd,Bundle bundle){
        try {
            if (!UserCache.getInstance(context).hasLogin() || !hasSetPrintPlan(context) || !isAnyPrinterPushOpen(context) ) {
                return;
            }
            // Sets both the explicit class and the action string; stopPushService finds the
            // service again by that action plus this package.
            Intent realService = new Intent(context, WebSocketService.class);
            realService.setAction("in.fenmevan.nearbymerchant.push.WebSocketService");
            realService.setPackage(context.getPackageName());
            if (cmd != null) {
                realService.putExtra(COMMAND, cmd);
            }
            if (bundle!=null){
                realService.putExtras(bundle);
            }
            context.startService(realService);
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    private static boolean isAnyPrinterPushOpen(Context context) {
        return SettingConfigUtils.isPrinterPushOpen(context) ||
                SettingConfigUtils.isBluetoothPrinterPushOpen(context) ||
                SettingConfigUtils.isSunmiPrinterPushOpen(context);
    }

    public static boolean hasSetPrintPlan(Context context) {
        // Any non-zero plan counts as set; zero keeps the push service from starting.
        return SettingConfigUtils.getPrinterPlan(context) != 0;
    }

    public static void stopPushService(Context context) {
        Intent realService = new Intent("in.fenmevan.nearbymerchant.push.WebSocketService");
        realService.setPackage(context.getPackageName());
        context.stopService(realService);
    }

    /**
     * A null context does nothing at all, not even the toast. Caches are cleared before the
     * activity stack is closed and the login screen opened.
     */
    public static void clearAndReLogin(Context context, boolean hasToast) {
        if (context != null) {
            if (hasToast) {
                Toast.makeText(context, R.string.please_login_again, Toast.LENGTH_SHORT).show();
            }
            clearAppCache(context);
            finishAllActivityAndOpenLogin(context);
        }
    }

    public static void finishAllActivityAndOpenLogin(Context context) {
        AppManager.finishAllActivity();
        Intent loginIntent = new Intent();
        loginIntent.setData(Uri.parse("nearmcht://view-login"));
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.setPackage(context.getPackageName());
        context.startActivity(loginIntent);
    }

    public static void clearAppCache(Context context) {
        clearAppMainConfigCache(context);
        clearUserState(context);
        FrescoUtil.clearCache();
    }

    public static void clearAppMainConfigCache(Context context) {
        SpManager.getInstance(context).remove("string_home_services");
        new AppConfigModelCache(context).clear();
    }

    /**
     * Called only from clearAppCache, after the main config cache has been cleared.
     */
    private static void clearUserState(Context context) {
        CyrabexLogLibrary.getInstance().releaseRes(context);
        stopPushService(context);
        MyPushManager.getInstance().stopPush(context);
        UserCache.getInstance(context).clear();
        SpManager spManager = SpManager.getInstance(context);
        spManager.remove("long_timestamp_latest_data_msg");
        spManager.remove("long_timestamp_latest_system_msg");
        SobotApi.exitSobotChat(context);
    }

    public static void clearAndReLogin(Context context) {
        clearAndReLogin(context, true);
    }

    public static boolean isBggroup(Context context) {
        // True when the manifest meta-data BGGROUP_ID is present and non-empty, so it depends on
        // the build, not the signed-in account.
        String plat = ApkUtil.getMetaValue(context, "BGGROUP_ID");
        return !TextUtils.isEmpty(plat);
    }

    public static boolean isBggroupAccount(Context context) {
        // Account-level flag read from preferences; false when never stored.
        boolean isJoint = SpManager.getInstance(context).getBoolean("boolean_is_joint", false);
        return isJoint;
    }
}
