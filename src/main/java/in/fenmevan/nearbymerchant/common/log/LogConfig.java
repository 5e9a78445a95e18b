/*
 * Holds logging settings as public static fields read by the log classes: where logs are stored
 * and how files are named, the two upload endpoints, upload size and period, expiry, a Wi-Fi-only
 * flag and HTTP timeouts. Non-final fields can be changed at run time. LogCacheDir is computed
 * once, when the class loads.
 */
package in.fenmevan.nearbymerchant.common.log;

import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;

public class LogConfig {

    /** 日志缓存的绝对路径  */
    public static String LogCacheDir = CachePathUtil.getLogDir();

    /** 日志文件名  */
    public static String LogFileName = "merchant_android_app.log";

    public static String LOG_FILE_PREFIX = "mcht_android_";

    public static String LOG_FILE_SUFFIX = ".log";

    public static final String UTF_8 = "UTF-8";

    /** 上传日志地址，已废弃，请使用 LogUploadUrl2  */
    @Deprecated
    public static String LogUploadUrl = "https://upload.example/clientlog/v1";
    /** 上传日志地址  */
    public static String LogUploadUrl2 = "https://analysis.example/clientlog";

    /** 日志文件到达指定大小，自动上传  */
    public static long MaxLogFileSize = 5 * 1024L;

    /** 定时任务，自动上传日志开关  */
    public static boolean IsAutoUploadLog = true;

    /** 上传日志间隔时间(单位：毫秒)  */
    public static long LogUploadPeriod = 24 * 60 * 60 * 1000L;//默认一天

    /** 日志失效期限，超期自动删除(单位：天) */
    public static int LogExpirePeriod = 7;

    /** 是否有wifi时才上传日志  */
    public static boolean OnlyUploadUnderWifi = false;

    /**
     * Both values are in milliseconds, so 20000 means 20 seconds when HttpEngine passes them to
     * setConnectTimeout and setReadTimeout.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 20000;
    public static final int DEFAULT_READ_TIMEOUT = 20000;


}
