/*
 * Keeps one shared instance that writes log messages to a file and uploads and then deletes that
 * file. Writes and uploads are handed out as Runnables that synchronize on the static LOCK, so a
 * write cannot interleave with the upload-then-delete step. WriteMessageThread drains writeQueue
 * by running each queued task, then sets running to false. The log file is LogConfig.LogFileName
 * inside the directory returned by getDirPath.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cyrabex.base.lib.utils.FileUtil;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * Used to save log to file.
 */
public class LogFileManager {

    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile LogFileManager instance;
    private static LinkedBlockingQueue<Runnable> writeQueue = null;

    /**
     * Held by the tasks from writeContent and uploadLogFile. writeToFile locks on the instance
     * instead, so it is not excluded by LOCK.
     */
    public static final Object LOCK = new Object();

    private final String logFileName = LogConfig.LogFileName;

    private Context context;

    private LogFileManager() {
    }

    public boolean running = false; // the thread that write file is running.

    public static LogFileManager getInstance() {
        if (instance == null) {
            synchronized (LogFileManager.class) {
                if (instance == null) {
                    instance = new LogFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Check writeQueue status.
     * @return true if empty, false else.
     */
    public boolean isQueueEmpty() {
        return writeQueue.isEmpty();
    }

    public synchronized void writeToFile(File file, String message) throws IOException {
        FileUtil.writeMsgToFile(file, message);
    }

    public Runnable writeContent(final File file, final String message) {
        return new Runnable() {

            @Override
            public void run() {
                try {
                    synchronized (LOCK) {
                        FileUtil.writeMsgToFile(file, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    public class WriteMessageThread extends Thread {
        @Override
        public void run() {
            // The loop stops as soon as the queue is seen empty; take blocks only if another
            // consumer empties the queue between the check and the call.
            while (!writeQueue.isEmpty()) {
                try {
                    Runnable task = writeQueue.take();
                    if (task != null) {
                        task.run();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            running = false;
        }
    }

    /**
     * get the absolute path of internal log dir.
     * @return directory path.
     */
    public String getDirPath() {
        // Returns an empty string when there is no context or no files dir. Otherwise it returns
        // the path of LogConfig.LogCacheDir, creating it with mkdirs if absent, rather than the
        // files dir itself.
        if (context == null) return "";
        if (context.getFilesDir() == null) {
            return "";
        } else {
            //get internal dir
            File fileDir = new File(LogConfig.LogCacheDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            return fileDir.getAbsolutePath();
        }
    }

    /**
     * get the log file object.
     * @return file object.
     */
    public File getLogFile() {
        return new File(getDirPath(), logFileName);
    }

    public Runnable uploadLogFile(final boolean manual) {
        return new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    File logFile = getLogFile();
                    Response response = LogUploadManager.uploadLogFile(logFile);
                    // The file is deleted only after a non-null response reports success, so a
                    // failed upload leaves it in place.
                    if (response != null && response.isUploadSuccess()) {
                        Timber.d("send log success");
                        FileUtil.deleteFile(logFile);
                    }
                }
            }
        };
    }

}
