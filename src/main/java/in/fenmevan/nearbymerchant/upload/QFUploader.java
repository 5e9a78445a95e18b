/*
 * Uploads one file per call as a multipart form POST through OkHttpUtils and passes the result to
 * the listeners kept for each task id. upload creates an id, registers the caller's listener, adds
 * the session cookie from UserCache when one exists, and stores the built RequestCall so
 * cancelUpload can find it later. The asynchronous callbacks parse the JSON reply with Gson into
 * QfUploadEntity. They route success, server-reported failure, transport errors and progress
 * through the private helpers, each of which looks up the listener list for the id.
 */
package in.fenmevan.nearbymerchant.upload;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import timber.log.Timber;

public class QFUploader implements FileUploader{
    private static String UPLOAD_URL = "https://upload.example/util/v1/uploadfile";
    private static String DEBUG_UPLOAD_URL = "http://203.0.113.45:8080/util/v1/uploadfile";
    private static String QA_UPLOAD_URL = "http://203.0.113.107:2003/util/v1/uploadfile";
    /**
     * Target of every request built in upload; it is set to UPLOAD_URL both here and in the
     * constructor.
     */
    private String uploadServerUrl = UPLOAD_URL;
    /**
     * Serves only as the initial capacity of taskList and uploadCallbackPool; nothing caps how
     * many tasks are added.
     */
    public static final int MAX_CAPACITY = 50;
    private List<String> taskList = new ArrayList<>(MAX_CAPACITY);
    /**
     * Listener lists keyed by task id; several listeners may share one id, and each helper below
     * notifies them in attach order.
     */
    private Map<String,List<UploadProgressListener>> uploadCallbackPool = new HashMap<>(MAX_CAPACITY);
    /**
     * One RequestCall per task id, kept so cancelUpload can cancel the request while it is
     * running.
     */
    private Map<String, RequestCall> callPool = new HashMap<>();

    public QFUploader(){
        uploadServerUrl = UPLOAD_URL;
    }

    @Override
    public String upload(File file, @Nullable Map<String, String> params, UploadProgressListener callback) {
        final String taskId = SecurityUtil.createUniqueId();
        taskList.add(taskId);
        attachTask(taskId, callback);

        // Throws synchronously for a null, missing or directory path, so for such input no request
        // is built and no listener callback fires.
        if (file == null || !file.exists() || file.isDirectory()) {
            throw new IllegalArgumentException("Upload File Error");
        }

        if (params != null) {
            Timber.v("QFUploader upload param size:" + params.size());
        }

        Timber.v("QFUploader upload file path:" + file.getAbsolutePath());

        Timber.v("QFUploader upload url:" + uploadServerUrl);

        // Multipart POST to uploadServerUrl: the optional params become form fields, and the file
        // goes in a part named file with its own name as the filename.
        final PostFormBuilder battery = OkHttpUtils.post().url(uploadServerUrl)
                .params(params)
                .addFile("file", file.getName(), file);

        UserCache cache = UserCache.getInstance(ApplicationAgency.getInstance().getApplicationContext());
        // The cookie is added only when the cache exists and holds a non-empty session id;
        // otherwise the request goes out without a Cookie header.
        if(null != cache && !TextUtils.isEmpty(cache.getSessionId())) {
            battery.addHeader("Cookie", "sessionid=" + cache.getSessionId());
        }

        final RequestCall call = battery.build();
        // Stored before execute so that cancelUpload can reach the call as soon as upload returns.
        callPool.put(taskId, call);
        // upload returns the id without waiting; results arrive later through this callback.
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                NearLogger.log(e);
                Timber.v("onError:" + e.getMessage());
                onErrorCallback(taskId, e);
            }

            @Override
            public void onResponse(String response) {
                Timber.v((response != null ? response : "response is null"));

                try {
                    if (!TextUtils.isEmpty(response)) {
                        // A parse failure or a null field, such as a missing respcd or data,
                        // throws here and is caught below, which turns it into onError for the
                        // task.
                        QfUploadEntity uploadEntity = new Gson().fromJson(response, QfUploadEntity.class);
                        //上传成功
                        if (uploadEntity.getRespcd().equals("0000")) {
                            QfUploadEntity.DataEntity data = uploadEntity.getData();
                            // The data name is passed as the token and the data url as img_url,
                            // together with the raw JSON text.
                            onCompleteCallback(taskId, data.getName(), data.getUrl(), response);
                        }
                        //上传失败
                        else {
                            // The server's message becomes a NearNetWorkException, so listeners
                            // see this failure through the same onError path as transport errors.
                            NearNetWorkException e = new NearNetWorkException(uploadEntity.getRespmsg());
                            onErrorCallback(taskId, e);
                        }
                    }
                } catch (Exception e) {
                    onErrorCallback(taskId, e);
                }

            }

            @Override
            public void inProgress(float progress) {
                Timber.v("inProgress: " + progress);
                // Progress is forwarded as OkHttpUtils reports it, widened from float to double.
                onProgressCallback(taskId, progress);
            }
        });

        return taskId;
    }

    @Override
    public boolean cancelUpload(String taskId) {
        boolean res = false;
        if (callPool.containsKey(taskId)) {
            callPool.get(taskId).cancel();
            res = true ;
        }
        return res;

    }

    /**
     * The three notify helpers share one pattern: look up the id's listener list and call each
     * listener in order, doing nothing when the id has no entry.
     */
    private void onErrorCallback(String taskId, Exception error) {
        if (uploadCallbackPool.containsKey(taskId)){
            List<UploadProgressListener> callbacks = uploadCallbackPool.get(taskId);
            for (UploadProgressListener progressListener:callbacks) {
                progressListener.onError(error);
            }
        }
    }

    private void onProgressCallback(String taskId, double percent) {
        if (uploadCallbackPool.containsKey(taskId)){
            List<UploadProgressListener> callbacks = uploadCallbackPool.get(taskId);
            for (UploadProgressListener progressListener:callbacks) {
                progressListener.onProgress(percent);
            }
        }
    }

    private void onCompleteCallback(String taskId, String token, String url, String response) {
        if (uploadCallbackPool.containsKey(taskId)){
            List<UploadProgressListener> callbacks = uploadCallbackPool.get(taskId);
            for (UploadProgressListener progressListener:callbacks) {
                progressListener.onComplete(token,url, response);
            }
        }
    }

    @Override
    public void attachTask(String taskId, UploadProgressListener callback) {
        if (!uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> callbacks = new ArrayList<>();
            callbacks.add(callback);
            uploadCallbackPool.put(taskId, callbacks);
        }
        else {
            List<UploadProgressListener> callbacks = uploadCallbackPool.get(taskId);
            callbacks.add(callback);
            uploadCallbackPool.put(taskId, callbacks);
        }
    }

    @Override
    public void detachTask(String taskId, UploadProgressListener callback) {
        if (uploadCallbackPool.containsKey(taskId)) {
            List<UploadProgressListener> callbacks = uploadCallbackPool.get(taskId);
            callbacks.remove(callback);
        }
    }

    @Override
    public boolean clear() {
        return false;
    }
}
