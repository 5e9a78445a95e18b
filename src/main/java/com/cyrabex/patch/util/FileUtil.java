/*
 * downloadFile starts a new thread for each call, streams the URL body into the given file and
 * posts every callback to the main looper. The order is onStart, then onProgress whenever the
 * whole percentage changes, then onFinish with the absolute path, or onError if any step throws.
 * The listener must be non-null.
 */
package com.cyrabex.patch.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 补丁文件下载：子线程下载，回调在主线程
 */
public class FileUtil {

    public interface FileDownLoadListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(String path);

        void onError(Exception e);
    }

    public static void downloadFile(final String url, final File file, final FileDownLoadListener listener) {
        // Created on the calling thread but bound to the main looper, so callbacks run on the UI
        // thread whichever thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted, not called directly, because this code runs on the worker
                        // thread.
                        listener.onStart();
                    }
                });
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Only 200 is accepted; any other code, such as 206 or 304, is reported as an
                    // error carrying that code.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("download fail, http code " + conn.getResponseCode());
                    }
                    // Content length is -1 when the server does not send it; progress then stays
                    // 0.
                    long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    // Opening the stream truncates any existing file at that path.
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        // Uses long arithmetic so read * 100 cannot overflow; for example, with a
                        // total of 20000 and 8192-byte reads, the values are 40, 81, then 100.
                        final int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        // Posting only on change caps the posts at about 101, however many chunks
                        // arrive.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted after both streams are closed, so the file is complete when
                            // the listener sees it.
                            listener.onFinish(file.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        // Runs on success and on failure.
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
