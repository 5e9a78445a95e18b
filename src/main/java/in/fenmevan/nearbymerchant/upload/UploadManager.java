/*
 * Supplies uploaders and the threads they run on. runOnIoThread queues work on an executor and
 * runOnUiThread posts it to the main looper. Both wrap the work in a lock on this manager, so
 * posted bodies from every uploader sharing it run one at a time, even with the five-thread pool.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UploadManager {
    private ExecutorService mExecutorService;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;

    @Inject
    public UploadManager(Context context) {
        mContext = context;
        mExecutorService = Executors.newFixedThreadPool(5);
    }

    /**
     * Without a context, qiniuUploader passes a null context to the uploader.
     */
    public UploadManager() {
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    public FileUploader qiniuUploader() {
        return new QiNiuUploader(mContext, this);
    }

    /**
     * Static: the returned uploader does not use this manager's threads.
     */
    public static FileUploader cyraBexUploader() {
        return new QFUploader();
    }

    public void runOnIoThread(final Runnable runnable) {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (UploadManager.this) {
                    runnable.run();
                }
            }
        });
    }

    public void runOnUiThread(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (UploadManager.this) {
                    runnable.run();
                }
            }
        });
    }

    public String createUniqueId() {
        return UUID.randomUUID().toString();
    }
}
