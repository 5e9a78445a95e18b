/*
 * Central configuration and entry point for the file logger: the Builder fixes directory, file
 * size, upload period, retention and Wi-Fi settings, and build() installs the result as the shared
 * instance that getInstance() returns. init() creates the log directory and, when auto upload is
 * on with a positive period, registers a repeating RTC_WAKEUP broadcast alarm, which releaseRes()
 * cancels. log() keeps only INFO, WARN and ERROR records, snapshots app, device, network and time
 * data into an AppLog, and hands it with this instance to a RecordLogTask on AsyncTaskExecutors.
 * The tasks read the size, retention and Wi-Fi limits back through the getters.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.FileUtil;
import com.cyrabex.base.lib.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.entity.AppLog;
import in.fenmevan.nearbymerchant.common.log.entity.BaseLog;
import in.fenmevan.nearbymerchant.common.log.task.RecordLogTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CyrabexLogLibrary {

    /**
     * Set by getInstance() on first use and replaced by every Builder.build(); volatile so the
     * double-checked read in getInstance() sees a fully constructed object.
     */
    private static volatile CyrabexLogLibrary instance;
    /* 是否自动上传日志 */
    private final boolean autoUploadLog;
    /* 日志文件大小 */
    private final long logFileMaxSize;
    /* 日志上传的周期 */
    private final long logUploadPeriod;
    /* 日志保存的天数 */
    private final int logExpirePeriod;
    /* 日志保存的目录路径 */
    private final String logCacheDir;
    /* 只在Wifi下上传日志文件 */
    private final boolean onlyUploadUnderWifi;
    /* 需要存入的额外参数 */
    private Map<String, String> extraParams;

    /**
     * Copies every setting from the builder; the extra parameter map is kept by reference, so when
     * the caller passed one to Builder.extraParams(), later addExtraParam() calls write into that
     * same map.
     */
    private CyrabexLogLibrary(Builder builder) {
        if (builder == null) {
            throw new IllegalArgumentException("The builder must not be null!");
        }
        autoUploadLog = builder.autoUpload;
        logCacheDir = builder.logCacheDir;
        logUploadPeriod = builder.uploadPeriod;
        logExpirePeriod = builder.expirePeriod;
        onlyUploadUnderWifi = builder.onlyUploadUnderWifi;
        logFileMaxSize = builder.maxLogFileSize;
        extraParams = builder.extraParams;
    }

    /**
     * Returns the last instance installed by Builder.build(); if none exists yet it creates one
     * from the LogConfig defaults. A later build() replaces it, so references obtained earlier
     * keep the old settings.
     */
    public static CyrabexLogLibrary getInstance() {
        if (instance == null) {
            synchronized (CyrabexLogLibrary.class) {
                if (instance == null) {
                    instance = new CyrabexLogLibrary(new Builder());
                }
            }
        }

        return instance;
    }

    /**
     * The directory is created either way, but the alarm is registered only when the period is
     * greater than zero and auto upload is on.
     */
    public void init(Context context) {
        FileUtil.createDirIfNotExist(logCacheDir);
        if (logUploadPeriod > 0 && autoUploadLog) {
            scheduleAlarm(context);
        }
    }

    public boolean isAutoUploadLog() {
        return autoUploadLog;
    }

    public long getLogFileMaxSize() {
        return logFileMaxSize;
    }

    public long getLogUploadPeriod() {
        return logUploadPeriod;
    }

    public int getLogExpirePeriod() {
        return logExpirePeriod;
    }

    public boolean isOnlyUploadUnderWifi() {
        return onlyUploadUnderWifi;
    }

    /**
     * 获取日志保存的路径
     */
    public String getLogCacheDir() {
        return logCacheDir;
    }

    /**
     * 释放一些资源
     */
    public void releaseRes(Context context) {
        // Only cancels the upload alarm; calling it when no alarm was scheduled still builds and
        // cancels a matching PendingIntent.
        cancelAlarm(context);
    }

    /**
     * 注册定时任务
     */
    private void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger is today at 22:00:00 in the default time zone, with milliseconds left
        // at their current value, and then every logUploadPeriod milliseconds; RTC_WAKEUP wakes
        // the device for it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 22, 0, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                logUploadPeriod, createAlarmIntent(context));
    }


    /**
     * 取消定时任务
     */
    private void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancellation works because createAlarmIntent() rebuilds an intent with the same action
        // and request code, which AlarmManager matches against the scheduled one.
        alarmManager.cancel(createAlarmIntent(context));
    }

    private PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent("in.fenmevan.nearbymerchant.action_log_task");
        // Request code 1 and the fixed action identify this alarm; FLAG_CANCEL_CURRENT discards
        // any existing PendingIntent with the same identity before creating the new one.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 增加需要存储的额外信息
     *
     * @param key 参数的关键字
     * @param value 参数的值
     */
    public void addExtraParam(String key, String value) {
        // Null keys or values are logged as an error and not stored; the map is created on the
        // first valid add, and a duplicate key overwrites the earlier value.
        if (key == null || value == null) {
            Log.e("CyrabexLogLibrary", "addExtraParam: the key is " + key +
                    ", the value is " + value);
        } else {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }

            extraParams.put(key, value);
        }
    }

    /**
     * 获取额外信息
     *
     * @param key 参数的关键字
     */
    public String getExtraParam(String key) {
        // Returns null when no map exists yet or the key is absent.
        return (extraParams != null && extraParams.containsKey(key)) ? extraParams.get(key) : null;
    }

    /**
     * 记录日志
     */
    public void log(Context context, int priority, String tag, String msg, Throwable t) {
        // 只保存INFO,WARN,ERROR的日志
        if (priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR) {
            // Reached only for INFO, WARN or ERROR; VERBOSE, DEBUG and ASSERT calls write nothing.
            writeLog(context, priority, tag, msg, t);
        }
    }

    /**
     * 将日志写到文件中
     *
     * @param msg 需要保存的信息
     * @param t 异常堆栈信息
     */
    private void writeLog(Context context, int priority, String tag, String msg, Throwable t) {
        // The record is built on the calling thread, so its time and network type reflect the
        // moment of the call, not the moment it is written.
        AppLog appLog = buildAppLog(context, priority, tag, msg, t);

        // Writing, the size check and any follow-up upload happen inside RecordLogTask; this
        // instance is passed so the task reads the current limits.
        AsyncTaskExecutors.executeTask(new RecordLogTask(context, appLog, this));
    }

    /**
     * 构建日志实体
     */
    private AppLog buildAppLog(Context context, int priority, String tag, String msg, Throwable t) {
        // The extraParams map is handed over by reference, so a record serialized later shows any
        // entries added in between.
        BaseLog.Builder baseLog = new BaseLog.Builder();
        baseLog.appId(context.getPackageName())
                .appName(ApkUtil.getApplicationName(context))
                .appVer(ApkUtil.getVersionName(context))
                .device(Build.MODEL)
                .osVer(Build.VERSION.RELEASE)
                .netEnv(NetUtil.getNetworkTypeName(context))
                .sysTime(formatSysTime(System.currentTimeMillis()))
                .extraParams(extraParams)
                .os("Android");

        return AppLog.newInstance(baseLog, priority, tag, msg, t);
    }

    private String formatSysTime(long sysTime) {
        // yyyy-MM-dd HH:mm:ss:SSS
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
        String date = dateFormat.format(new Date(sysTime));
        return date;
    }

    /**
     * Each field starts from the matching LogConfig default, and only the setters actually called
     * override it.
     */
    public static class Builder {

        private String logCacheDir = LogConfig.LogCacheDir;
        private long maxLogFileSize = LogConfig.MaxLogFileSize;
        private long uploadPeriod = LogConfig.LogUploadPeriod;
        private int expirePeriod = LogConfig.LogExpirePeriod;
        private boolean onlyUploadUnderWifi = LogConfig.OnlyUploadUnderWifi;
        private boolean autoUpload = LogConfig.IsAutoUploadLog;

        /**
         * Null by default; CyrabexLogLibrary then creates its own map on the first valid
         * addExtraParam().
         */
        private Map<String, String> extraParams = null;

        public Builder LogDir(String logDir) {
            this.logCacheDir = logDir;
            return this;
        }

        public Builder maxFileSize(long size) {
            this.maxLogFileSize = size;
            return this;
        }

        public Builder uploadPeriod(long period) {
            this.uploadPeriod = period;
            return this;
        }

        public Builder expirePeriod(int period) {
            this.expirePeriod = period;
            return this;
        }

        public Builder uploadFileUnderWifiOnly(boolean onlyWifi) {
            this.onlyUploadUnderWifi = onlyWifi;
            return this;
        }

        public Builder autoUpload(boolean isAuto) {
            this.autoUpload = isAuto;
            return this;
        }

        public Builder extraParams(Map<String, String> params) {
            this.extraParams = params;
            return this;
        }

        public CyrabexLogLibrary build() {
            // Replaces any existing shared instance; init() still has to be called on the returned
            // library before alarms are scheduled.
            CyrabexLogLibrary.instance = new CyrabexLogLibrary(this);
            return CyrabexLogLibrary.instance;
        }
    }
}
