/*
 * Contract for asynchronous file uploads: upload starts a transfer and returns a task id, and
 * listeners attached to that id through attachTask and detachTask can receive its start, progress,
 * completion or error.
 */
package in.fenmevan.nearbymerchant.upload;

import android.support.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 上传
 */

public interface FileUploader {

    String upload(File file, @Nullable Map<String, String> params, UploadProgressListener callback);
    boolean cancelUpload(String taskId);
    void attachTask(String taskId, UploadProgressListener callback);
    void detachTask(String taskId, UploadProgressListener callback);
    boolean clear();

    /**
     * 上传进度反馈
     */
    interface UploadProgressListener {
        void onStart(String taskId);

        void onProgress(double percent);

        void onComplete(String token, String img_url, String response);

        void onError(Throwable error);
    }
}
