/*
 * Downloads one url into a file, built step by step: url, filePath, fileName, and optionally the
 * model and listener are set before downLoad. downLoad enqueues one OkHttp call on the client from
 * OkHttp3Creator and streams the body to the file on OkHttp's callback thread. Progress, success,
 * failure and cancel are posted to the main looper, and each post reads the listener only when it
 * runs, so clearing the listener also silences events already queued. An error while reading the
 * response deletes the partial file.
 */
package com.cyrabex.essential.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.base.lib.network.OkHttp3Creator;
import com.cyrabex.base.lib.utils.NetUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into filePath/fileName; the listener hears of it on the main thread.
 */
public class FileDownLoader {

    /**
     * Download model that downloads only over wifi and fails otherwise.
     */
    public static final int MODEL_WIFI_ONLY = 4;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private String filePath;
    private String fileName;
    /**
     * Defaults to 0, so downloads go over any network unless MODEL_WIFI_ONLY is set.
     */
    private int downLoadModel;
    private DownLoadProgressCallBack listener;
    private Call call;

    private FileDownLoader(Context context) {
        // The application context is kept, so the downloader does not hold on to the activity that
        // built it.
        this.context = context.getApplicationContext();
    }

    public static FileDownLoader newInstance(Context context) {
        return new FileDownLoader(context);
    }

    public FileDownLoader url(String url) {
        this.url = url;
        return this;
    }

    public FileDownLoader filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public FileDownLoader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileDownLoader setDownLoadModel(int downLoadModel) {
        this.downLoadModel = downLoadModel;
        return this;
    }

    public FileDownLoader setListener(DownLoadProgressCallBack listener) {
        this.listener = listener;
        return this;
    }

    public void downLoad() {
        // Fails at once without wifi; the failure is still posted, so the listener always hears of
        // it on the main thread.
        if (downLoadModel == MODEL_WIFI_ONLY && !NetUtil.isWifiConnect(context)) {
            postFailure(new IOException("download of " + url + " waits for wifi"));
            return;
        }
        final File file = new File(filePath, fileName);
        try {
            call = OkHttp3Creator.instance(context).getOkHttp3Client().newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            postFailure(e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // cancelDownload makes the call fail with isCanceled true, so a cancel is reported
                // as onCancel, not as onFailure.
                if (call.isCanceled()) {
                    postCancel();
                } else {
                    postFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // isSuccessful covers codes 200 to 299; e.g. a 404 ends up in the catch
                        // below as a failure.
                        throw new IOException("download of " + url + " answered " + response.code());
                    }
                    save(response.body(), file);
                    postSuccess(file);
                } catch (IOException e) {
                    // Removes what was written before the error, so no partial file remains under
                    // the name.
                    file.delete();
                    // Uses the same failure path as a network error, so a cancel during the
                    // transfer is also reported as onCancel.
                    onFailure(call, e);
                } finally {
                    // Closing the response releases its connection whether saving succeeded or
                    // not.
                    response.close();
                }
            }
        });
    }

    public void cancelDownload() {
        if (call != null) {
            call.cancel();
        }
    }

    private void save(ResponseBody body, File file) throws IOException {
        File dir = file.getParentFile();
        // The parent directory is only made when missing; failing to create it ends the download
        // with an IOException.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server gives no length; the total > 0 check below then
        // skips all progress posts.
        long total = body.contentLength();
        long done = 0;
        int lastRate = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // Percent is computed in long to avoid overflow; e.g. 4096 of 8192 bytes gives
                    // 50. A post is made only when the whole percent changes, so at most 101 posts
                    // occur.
                    int rate = (int) (done * 100 / total);
                    if (rate != lastRate) {
                        lastRate = rate;
                        postProgress(rate);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void postProgress(final int rate) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener may be cleared between posting and running; the null check then
                // drops the event.
                if (listener != null) listener.onProgress(rate);
            }
        });
    }

    private void postSuccess(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSuccess(file);
            }
        });
    }

    private void postFailure(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onFailure(e);
            }
        });
    }

    private void postCancel() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCancel();
            }
        });
    }

    public interface DownLoadProgressCallBack {
        /**
         * @param progress percent done, 0 to 100
         */
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);

        void onCancel();
    }
}
