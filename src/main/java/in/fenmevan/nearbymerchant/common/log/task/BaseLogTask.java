/*
 * Shared file handling for the log tasks: finding or creating the log directory, choosing the file
 * a new record goes into, and judging files as full or expired against limits read from
 * CyrabexLogLibrary. Subclasses run as Runnables and call these helpers; log files are recognized
 * only by the LogConfig prefix and suffix.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import in.fenmevan.nearbymerchant.common.log.LogConfig;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import java.io.File;
import java.io.IOException;

public abstract class BaseLogTask implements Runnable {

    protected CyrabexLogLibrary mLogLibrary;

    public BaseLogTask(CyrabexLogLibrary library) {
        mLogLibrary = library;
    }

    /**
     * 获取日志保存的路径
     */
    String resolveLogDir(Context context) {
        // A configured directory is used when it exists or can be created and becomes null when
        // mkdirs() fails; an empty setting falls back to the external cache directory, and stays
        // unchanged, empty or null, when there is no context or external cache.
        String logDir = mLogLibrary.getLogCacheDir();
        if (!TextUtils.isEmpty(logDir)) {
            File dirFile = new File(logDir);
            if (!dirFile.exists()) {
                if (!dirFile.mkdirs()) {
                    logDir = null;
                }
            }
        } else {
            if (context != null) {
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    logDir = cacheDir.getAbsolutePath();
                }
            }
        }

        return logDir;
    }

    /**
     * 初始化日志文件
     */
    File createLogFile(Context context) throws IOException {
        // Stays null when no directory could be resolved, so callers must check before writing.
        File logFile = null;
        String logDir = resolveLogDir(context);
        if (!TextUtils.isEmpty(logDir)) {
            File rootDirFile = new File(logDir);
            File[] files = listLogFiles(rootDirFile);
            // Takes the first file in listFiles() order that is still within the limit, so among
            // several partly filled files the choice is not by age.
            for (File file : files) {
                if (!isFileFull(file, mLogLibrary.getLogFileMaxSize())) {
                    logFile = file;
                    break;
                }
            }

            if (logFile == null) {
                // When every existing file is full or none exist, a new file named from the
                // current time in milliseconds is created.
                logFile = new File(rootDirFile,
                        LogConfig.LOG_FILE_PREFIX + System.currentTimeMillis() + LogConfig.LOG_FILE_SUFFIX);
                boolean result = logFile.createNewFile();
                Log.d("BaseLogTask", "genLogFile: create file result is " + result + ", the file is " +
                        logFile.getAbsolutePath());
            }
        }

        return logFile;
    }

    /**
     * 判断日志文件是否已满
     *
     * @param logFile 日志文件
     * @param limit 日志文件规定的最大限制
     * @return true, 文件已满；false, 文件未满
     */
    boolean isFileFull(File logFile, long limit) {
        // Full means strictly larger than the limit: with a limit of 1024, a 1024-byte file still
        // takes writes and only a 1025-byte file is full; a missing file is never full.
        return logFile.exists() && logFile.length() > limit;
    }

    File[] listLogFiles(File rootDir) {
        return rootDir.listFiles((dir, name) -> name.startsWith(LogConfig.LOG_FILE_PREFIX)
                && name.endsWith(LogConfig.LOG_FILE_SUFFIX));
    }

    /**
     * 日志文件是否超日志规定的保存日志
     */
    boolean isExpired(File file) {
        long currentTime = System.currentTimeMillis();
        long logLastModified = file.lastModified();
        // 24L keeps the product in long arithmetic so large day counts do not overflow int; seven
        // days gives 604800000 ms, and a file older than that since its last change is expired.
        long expirePeriod = mLogLibrary.getLogExpirePeriod() * 24L * 60 * 60 * 1000;

        return (currentTime - logLastModified) > expirePeriod;
    }
}
