/*
 * Updates the offline hybrid pages. A single shared instance starts a FileDownLoader that saves
 * the zip as hybrid_update.zip in the cache directory. It then unpacks the zip on a background
 * thread into the local path from HybridUpdateValue and deletes it. The listener hears onStart,
 * download progress and onUnzip, then either onFinish or onError with ERROR_DOWNLOAD or
 * ERROR_UNZIP; the last two are posted to the main thread. Each update cancels the run before it,
 * and cancel clears the listener so a stopped run reports nothing more.
 */
package com.cyrabex.essential.hybrid.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.manager.FileDownLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the zip of the offline pages and unpacks it into their directory.
 */
public class WebProUpdateManager {

    public static final int ERROR_DOWNLOAD = 1;
    public static final int ERROR_UNZIP = 2;

    private static WebProUpdateManager instance;

    /**
     * Brings the outcome of the unzip thread back to the main looper, where the download callbacks
     * also arrive.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileDownLoader downLoader;
    private UpdateListener listener;

    /**
     * Synchronized so that two threads asking at once get the same lazily created instance.
     */
    public static synchronized WebProUpdateManager getInstance() {
        if (instance == null) {
            instance = new WebProUpdateManager();
        }
        return instance;
    }

    public void update(Context context, String zipUrl, UpdateListener updateListener) {
        // Drops the previous run and its listener before the new listener is stored, so events of
        // the old download cannot reach it.
        cancel();
        listener = updateListener;
        final String targetDir = HybridUpdateValue.getHybridPrefixUrlLocalPath(context);
        downLoader = FileDownLoader.newInstance(context)
                .url(zipUrl)
                .filePath(context.getCacheDir().getAbsolutePath())
                .fileName("hybrid_update.zip")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                        // FileDownLoader reports percent from 0 to 100; dividing by 100f gives the
                        // listener 0 to 1, e.g. 50 becomes 0.5.
                        if (listener != null) listener.onDownloading(progress / 100f);
                    }

                    @Override
                    public void onSuccess(final File file) {
                        if (listener != null) listener.onUnzip();
                        // Unpacking runs on its own thread because the download callbacks arrive
                        // on the main thread.
                        new Thread(() -> {
                            try {
                                unzip(file, new File(targetDir));
                                postFinish(targetDir);
                            } catch (IOException e) {
                                postError(ERROR_UNZIP, e.getMessage());
                            } finally {
                                // The zip in the cache is deleted whether unpacking worked or
                                // failed.
                                file.delete();
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (listener != null) listener.onError(ERROR_DOWNLOAD, e.getMessage());
                    }

                    // Nothing to report, because cancel clears the listener before it stops the
                    // download.
                    @Override
                    public void onCancel() {
                    }
                });
        listener.onStart();
        downLoader.downLoad();
    }

    /**
     * Stops a running download; the listener hears nothing more.
     */
    public void cancel() {
        listener = null;
        if (downLoader != null) {
            // The downloader's listener is cleared before the call is cancelled, so its pending
            // posts, which read the listener when they run, deliver nothing.
            downLoader.setListener(null);
            downLoader.cancelDownload();
            downLoader = null;
        }
    }

    private void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Entry names are resolved relative to the target directory and overwrite existing
                // files of the same name.
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come without a directory entry of its own, so its parent
                // directories are made here.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int read;
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // whole zip, so each file receives only its own bytes.
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            in.close();
        }
    }

    private void postFinish(final String dir) {
        // The listener is read when the runnable runs on the main thread, so a cancel made in
        // between suppresses onFinish.
        mainHandler.post(() -> {
            if (listener != null) listener.onFinish(dir);
        });
    }

    private void postError(final int code, final String msg) {
        mainHandler.post(() -> {
            if (listener != null) listener.onError(code, msg);
        });
    }

    public interface UpdateListener {
        void onStart();

        /**
         * @param progress 0 to 1
         */
        void onDownloading(float progress);

        void onUnzip();

        /**
         * @param fileName the directory the pages were unpacked into
         */
        void onFinish(String fileName);

        void onError(int code, String msg);
    }
}
