/*
 * Uploads files to Qiniu cloud storage through the Qiniu Android SDK and leaves threading to the
 * owning UploadManager. upload registers the listener, posts onStart to the main thread and queues
 * qiniuUpload on the IO executor. That worker fetches an upload token, key and image URL from the
 * server, then hands the file to the SDK's put. Progress and completion from the SDK are reposted
 * to the main thread before listeners run. taskList doubles as the cancellation state: the SDK
 * polls isCancelled, and cancelUpload or a finished upload removes the id, which also drops its
 * listeners.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;
import android.support.annotation.Nullable;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.common.FixedZone;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.QiNiuTokenInfo;
import com.cyrabex.base.lib.network.HRetrofitCreator;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.UploadNetService;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class QiNiuUploader implements FileUploader {
    /**
     * Used for the statistics events and for the UserCache lookup.
     */
    private Context mContext;
    /**
     * Supplies the main-thread and IO executors; work posted through it runs while holding a lock
     * on the manager, so posted bodies never overlap.
     */
    private UploadManager nearUploadManager;
    private com.qiniu.android.storage.UploadManager mUploadManager;
    public static final int MAX_CAPACITY = 50;
    /**
     * Ids of uploads still running; once an id is missing from this list, isCancelled reports true
     * to the SDK.
     */
    private List<String> taskList = new ArrayList<>(MAX_CAPACITY);
    private Map<String,List<UploadProgressListener>> uploadCallbackPool = new HashMap<>(MAX_CAPACITY);

    /**
     * Package-private: instances come from UploadManager.qiniuUploader, which passes itself as
     * manager.
     */
    QiNiuUploader(Context context, UploadManager manager) {
        mContext = context;
        Configuration config = initConfiguration();
        mUploadManager = new com.qiniu.android.storage.UploadManager(config);
        nearUploadManager = manager;
    }

    private Configuration initConfiguration() {
        // Makes sure a qiniu folder exists under the app's root cache directory.
        String cache_path = CachePathUtil.rootCacheDir() + File.separator + "qiniu";
        File path = new File(cache_path);
        if (!path.exists()) {
            path.mkdirs();
        }

        // Files larger than the 512 KiB put threshold go through chunked upload in 256 KiB pieces,
        // so a 1 MiB file is sent as 4 chunks; smaller files go in one request. The connect
        // timeout is 2 and the response timeout 60, and the zone is fixed to zone0.
        return new Configuration
                .Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(2)
                .responseTimeout(60)
                .zone(FixedZone.zone0)
                .build();
    }

    @Override
    public String upload(final File file, @Nullable Map<String, String> params, final UploadProgressListener callback) {
        final String taskId = SecurityUtil.createUniqueId();
        attachTask(taskId, callback);

        // onStart goes straight to the caller's own listener, so listeners attached to the id
        // later never receive it.
        nearUploadManager.runOnUiThread(() -> callback.onStart(taskId));
        // Added before the IO work is queued, so the cancellation check sees the task as live when
        // the SDK starts.
        taskList.add(taskId);

        // params go to the SDK as its custom parameters, with no explicit mime type and no CRC
        // check.
        UploadOptions option = new UploadOptions(params, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Timber.v("taskId:" + taskId + " qiniu progress :img_url--" + key + " ||  progress percent---" +percent);
                // SDK progress arrives off the main thread, so the listener notification is
                // reposted to it.
                nearUploadManager.runOnUiThread(() -> onProgressCallback(taskId, percent));

            }
        }, new UpCancellationSignal() {

            // a task removed from the list counts as cancelled
            @Override
            public boolean isCancelled() {
                return !taskList.contains(taskId);
            }
        });

        // The token request and the SDK put run on the IO executor; upload returns the id without
        // waiting.
        nearUploadManager.runOnIoThread(() -> qiniuUpload(file, taskId, option));

        return taskId;
    }

    private void qiniuUpload(final File file, final String taskId, final UploadOptions option) {
        // Both statistics events started here are ended only in the completion handler.
        NearStatistic.onEventBegin(mContext, "STATS_REG_UPLOAD_PIC_COUNT");
        NearStatistic.onSdkEventBegin(mContext, "stats_reg_upload_pic");

        try {
            // Fetched synchronously on this IO thread; an exception here or from starting put is
            // caught below.
            final QiNiuTokenInfo qiNiuToken = getQiNiuTokenInfo();
            mUploadManager.put(file, qiNiuToken.key, qiNiuToken.upload_token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    NearStatistic.onEventEnd(mContext, "STATS_REG_UPLOAD_PIC_COUNT");
                    NearStatistic.onSdkEventEnd(mContext, "stats_reg_upload_pic");

                    Timber.v("taskId:" + taskId + "七牛 upload complete callback key--" + key);
                    if (info != null) {
                        Timber.v("taskId:" + taskId + "七牛 upload complete callback info--" + info.toString());
                    }

                    if (response != null) {
                        Timber.v("taskId:" + taskId + "七牛 upload complete callback response--" + response.toString());
                    }

                    // Listeners run on the main thread. info is not checked, so they receive
                    // onComplete whatever the SDK outcome, with the SDK key as token, the server's
                    // img_url, and an empty string when there is no JSON. cancelUpload then
                    // removes the task and its listeners, so the id cannot fire again.
                    nearUploadManager.runOnUiThread(() -> {
                        String res = "";
                        if (response != null) {
                            res = response.toString();
                        }
                        onCompleteCallback(taskId, key, qiNiuToken.img_url, res);
                        Timber.v("remove task:" + taskId);
                        cancelUpload(taskId);
                    });
                }
            }, option);
        } catch (Exception e) {
            // Covers failures from the token fetch and from starting put.
            NearLogger.log(e);
            nearUploadManager.runOnUiThread(() -> onErrorCallback(taskId, e));
            cancelUpload(taskId);
        }
    }


    /**
     * The three notify helpers look up the id's listener list and call each listener in order,
     * doing nothing when the id has no entry.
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

    /**
     * Drops every listener for the id, so later notifications for it do nothing.
     */
    private void removeCallBack(String taskId) {
        uploadCallbackPool.remove(taskId);
    }


    @Override
    public boolean cancelUpload(String taskId) {

        removeCallBack(taskId);
        if (taskList != null) {
            taskList.remove(taskId);
        }

        return true;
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
        return true;
    }

    /**
     * Called from qiniuUpload on the IO thread. The user id from UserCache tags the request, with
     * default_tag used when no cache instance is returned, and the business tag is fixed.
     */
    private QiNiuTokenInfo getQiNiuTokenInfo() {
        HRetrofitCreator retrofitFactory = RetrofitCreatorFactory.createQiNiuInstance();
        UploadNetService uploadNetService = retrofitFactory.getService(UploadNetService.class);
        UserCache cache = UserCache.getInstance(mContext);
        String tag = cache != null ? cache.getUserId() : "default_tag";
        String bussinessTag = "near-merchant";

        QiNiuTokenInfo tokenInfo = (QiNiuTokenInfo) uploadNetService.getQiNiuTokenWithoutSession(bussinessTag, tag).data;
        // A null data payload becomes an empty QiNiuTokenInfo, so callers read null fields instead
        // of dereferencing a null object.
        if (tokenInfo == null) {
            tokenInfo = new QiNiuTokenInfo();
        }
        return tokenInfo;
    }
}
