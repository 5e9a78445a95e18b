/*
 * Sends analytics events to two backends, MobclickAgent and ClientStat, through one set of static
 * calls. The onSdk*, page, debug, time-diff and user calls return early when ConstValue.MOCK_MODE
 * is set. Durations are measured locally: onEventBegin stores a SystemClock.elapsedRealtime stamp
 * under "EVENT_" plus the event id in SpManager. onEventEnd reads and removes that stamp and
 * reports the elapsed milliseconds as an event value to both backends. init configures
 * MobclickAgent with its key and channel, and ClientStat with its upload strategies and logger;
 * failures there are logged and swallowed.
 */
package com.cyrabex.essential.statistic;

import android.content.Context;
import android.os.SystemClock;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.clientstat.ClientStat;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.TimingUpload;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 统计打点
 */
public class NearStatistic {

    public static final String EVENT_REG_UPLOAD_PIC_COUNT = "STATS_REG_UPLOAD_PIC_COUNT";

    public static final String EVENT_PAY_SCAN_ORDER = "STATS_PAY_SCAN_ORDER";

    public static final String EVENT_PAY_SCAN_ORDER_PAY = "STATS_PAY_SCAN_ORDER_PAY";

    public static final String EVENT_PAY_BY_SCAN = "STATS_PAY_BY_SCAN";

    public static final String EVENT_PAY_CREATE_QR = "STATS_PAY_CREATE_QR";

    public static final String EVENT_PAY_BY_QR = "STATS_PAY_BY_QR";

    public static final String EVENT_SDK_REG_UPLOAD_PIC = "stats_reg_upload_pic";

    public static final String EVENT_SDK_PAY_BY_SCAN = "stats_pay_by_scan";

    public static final String EVENT_SDK_PAY_SCAN_ORDER = "stats_pay_scan_order";

    public static final String EVENT_SDK_PAY_CREATE_QR = "stats_pay_create_qr";

    public static final String EVENT_SDK_PAY_BY_QR = "stats_pay_by_qr";

    /**
     * Define Report Event
     **/
    @Deprecated
    public static void onEvent(Context context, String eventId) {
        // Sent to both backends and not guarded by MOCK_MODE, unlike the onSdk* methods.
        MobclickAgent.onEvent(context, eventId);
        ClientStat.onEvent(context, eventId);
    }

    /**
     * 统计页面用事件
     */
    public static void onEvent(Context context, String eventId, String label) {
        // Only MobclickAgent receives labelled events here; ClientStat is not called.
        MobclickAgent.onEvent(context, eventId, label);
    }

    /**
     * 开始计时方法
     */
    public static void onEventBegin(Context context, String eventId) {
        //记录事件开始时间
        SpManager spManager = SpManager.getInstance(context);
        // The stamp counts time since boot, so wall-clock changes do not affect it; a second begin
        // for the same id overwrites the first stamp.
        spManager.save("EVENT_" + eventId, SystemClock.elapsedRealtime());
    }

    /**
     * 结束计时方法
     */
    public static void onEventEnd(Context context, String eventId) {
        SpManager spManager = SpManager.getInstance(context);
        // A missing key yields 0, which is treated below as "never begun", because elapsedRealtime
        // values are positive after boot.
        long eventBeginTime = spManager.getLong("EVENT_" + eventId, 0);

        //移除记录的开始时间
        spManager.remove("EVENT_" + eventId);

        // The stamp is removed before this check, so each begin is used by at most one end; a
        // repeated end only logs.
        if (eventBeginTime <= 0) {
            Timber.d("---------------> the event " + eventId + " not begin yet !");
            return;
        }

        // Example: begin stored at 5,000 ms and end at 7,500 ms give 2,500, which is reported as
        // the value.
        long time = SystemClock.elapsedRealtime() - eventBeginTime;

        //检测 long 型是否转变 int 型 损失精度
        if (!(time <= Integer.MAX_VALUE && time >= Integer.MIN_VALUE)) {
            // Durations beyond Integer.MAX_VALUE ms (about 24.8 days) cannot be cast to int
            // without wrapping, so they are dropped instead of reported.
            Timber.d("---------------> the event " + eventId + " time consuming is not accurate " + time + " !");
            return;
        }

        onEventValue(context, eventId, (int) time);

    }

    private static void onEventValue(Context context, String eventId, int value) {
        // Passes a null parameter map, so both backends get the value with no labels.
        MobclickAgent.onEventValue(context, eventId, null, value); //k-v 事件上报
        ClientStat.onEventValue(context, eventId, null, value);
    }

    /**
     * 用Sdk的统一key 区分具体场景
     */
    public static void onSdkEvent(Context context, String actionModel) {
        if (ConstValue.MOCK_MODE) return;
        MobclickAgent.onEvent(context, actionModel);
        ClientStat.onEvent(context, actionModel);
    }

    public static void onSdkEventWithAccountRole(Context context, String actionModel) {
        if (ConstValue.MOCK_MODE) return;
        // Capacity 1 fits the single role entry that addAccountRole adds.
        Map<String, String> map = new HashMap<>(1);
        addAccountRole(context, map);
        onSdkEvent(context, actionModel, map);
    }

    public static void onSdkEvent(Context context, String actionModel, Map<String, String> label) {
        if (ConstValue.MOCK_MODE) return;
        MobclickAgent.onEvent(context, actionModel, label);
        ClientStat.onEvent(context, actionModel, label);
    }

    public static void onSdkEventWithAccountRole(Context context, String actionModel, Map<String, String> label) {
        if (ConstValue.MOCK_MODE) return;
        // A null label drops the event instead of being replaced with a new map; a non-null map is
        // changed in place, so the caller's map gains the cate entry.
        if (label == null) return;
        addAccountRole(context, label);
        onSdkEvent(context, actionModel, label);
    }

    public static void onSdkEventBegin(Context context, String actionModel) {
        if (ConstValue.MOCK_MODE) return;
        ClientStat.onEventBegin(context, actionModel);
        onEventBegin(context, actionModel);
    }

    public static void onSdkEventEnd(Context context, String actionModel) {
        if (ConstValue.MOCK_MODE) return;
        ClientStat.onEventEnd(context, actionModel);
        // ClientStat ends its own timer, and onEventEnd then reports the SpManager-measured
        // duration through onEventValue as well, so ClientStat receives both.
        onEventEnd(context, actionModel);
    }

    public static void onSdkEventEnd(Context context, String actionModel, HashMap<String, String> params) {
        if (ConstValue.MOCK_MODE) return;
        // Only ClientStat's timer is ended here; the SpManager stamp set by onSdkEventBegin stays
        // in place, and MobclickAgent receives nothing.
        ClientStat.onEventEnd(context, actionModel, params);
    }

    /**
     * 页面统计
     */
    public static void onResume(Context context) {
        if (ConstValue.MOCK_MODE) return;
        // Only ClientStat is notified; BaseActivity calls MobclickAgent.onResume itself, so each
        // backend is told once.
        ClientStat.onResume(context);
    }

    /**
     * 页面统计
     */
    public static void onPause(Context context) {
        if (ConstValue.MOCK_MODE) return;
        ClientStat.onPause(context);
    }


    public static void onSdkEventValue(Context context, String actionModel, int value) {
        if (ConstValue.MOCK_MODE) return;
        // Passes null params; the four-argument overload checks MOCK_MODE again.
        onSdkEventValue(context, actionModel, value, null);
    }

    public static void onSdkEventValue(Context context, String eventId, int value, Map<String, String> params) {
        if (ConstValue.MOCK_MODE) return;
        ClientStat.onEventValue(context, eventId, params, value);
        MobclickAgent.onEventValue(context, eventId, params, value);
    }

    public static void setDebugMode(boolean isDebugMode) {
        if (ConstValue.MOCK_MODE) return;
        Logger.setDebug(isDebugMode);
        MobclickAgent.setDebugMode(isDebugMode);
    }

    public static void setTimeDiff(Context context, long timeDiff) {
        if (ConstValue.MOCK_MODE) return;
        // Cast to int, so only differences within int range keep their value.
        ClientStat.setTimeDiff((int) timeDiff);
    }

    public static long getTimeDiff(Context context) {
        if (ConstValue.MOCK_MODE) return 0;
        // Read back from the StatConfig singleton; in MOCK_MODE the method returns 0 without
        // reading it.
        return StatConfig.getInstance().getTimeDiff();
    }

    public static void setLnglat(double lng, double lat) {
        // Not guarded by MOCK_MODE, so the location reaches ClientStat in every mode.
        ClientStat.setLocation(lng, lat);
    }

    /**
     * @param userId  登入用户id
     */
    public static void setUserId(Context context, String userId) {
        if (ConstValue.MOCK_MODE) return;
        ClientStat.onUserSignIn(userId);
    }


    private static void addAccountRole(Context context, Map<String, String> label) {
        if (context == null || label == null) {
            return;
        }
        UserCache cache = UserCache.getInstance(context);
        // The merchant role is stored under the key "cate"; when the cache is null, the map is
        // left unchanged.
        if (cache != null) {
            label.put("cate", cache.getMerchantRole());//商户类型
        }
    }

    public static void init(Context context) {
        try {
            // The app key comes from the UMENG_KEY manifest meta-data and the channel from
            // ApkUtil.
            MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(
                    context, ApkUtil.getMetaValue(context,"UMENG_KEY"),
                    ApkUtil.getChannel(context));
            MobclickAgent.startWithConfigure(config);

            //配置uploadStrategy
            UploadStrategy uploadStrategy = new QuantityUpload(10);
            StatConfig statConfig = StatConfig.getInstance();

            // Two strategies are combined: QuantityUpload with argument 10, and TimingUpload with
            // an interval of 24*60*60*1000 = 86,400,000 ms, one day.
            UploadStrategy uploadStrategy1 = new TimingUpload(context, null, 24 * 60 * 60 * 1000);

            statConfig.setUploadStrategies(Arrays.asList(uploadStrategy, uploadStrategy1));
            ClientStat.initWithConfig(statConfig);
            Logger.setPrinterLogImp(new ClientStatLogImp());
            Logger.setDebug(false);
            // Repeats Logger.setDebug(false) and also turns off MobclickAgent's debug mode; in
            // MOCK_MODE that call returns before doing either.
            NearStatistic.setDebugMode(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure is logged and swallowed, so the app keeps running with statistics
            // possibly unconfigured.
            Timber.e(e, "init statistic tools error.");
        }
    }
}
