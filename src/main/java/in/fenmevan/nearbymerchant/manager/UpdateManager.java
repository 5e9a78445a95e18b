/*
 * Checks a server update description, decides whether the app needs a new version, and guides the
 * user through downloading, verifying and installing the APK. The single shared instance must get
 * init before use, because its paths read the stored application context and notification service.
 * startUpdate saves the need-update flag and tells registered listeners. For status 1 it then
 * offers an install dialog, a silent Wi-Fi download or a confirm dialog; for status 2 it shows a
 * dialog without a decline button. downloadApk passes an ApkDownloadCallback to FileDownLoader,
 * which checks the MD5, stores the file path in SpManager and then installs at once or posts a
 * notification. downloadedFile reuses that stored path on later runs and deletes stale files, and
 * recordTemporaryNoUpdate postpones the next prompt after a decline.
 */
package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.NetUtil;
import com.cyrabex.base.lib.utils.SecurityUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.ProgressLineDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * 版本更新管理器
 */
public class UpdateManager {
    public static final String TAG = "UpdateManager";
    /**
     * Created lazily by getUpdateManager; the constructor is private, so that method is the only
     * way to get it.
     */
    private static UpdateManager instance;

    /**
     * Application context set by init, so the manager does not keep an Activity alive; it is null
     * until init runs.
     */
    private Context context;
    /**
     * True from the start of downloadApk until the callback reports success, failure or cancel; a
     * downloadApk call while it is set returns without doing anything.
     */
    private boolean downloading = false;
    /**
     * Non-null only while the background download notification (id 101) is shown; the progress and
     * cancel methods check it, so they do nothing for downloads that use the progress dialog.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Created on the first add; null means no listener was ever registered.
     */
    private ArrayList<OnNeedUpdateVersionListener> listeners;
    /**
     * Launcher bitmap for the install notification, held softly so it can be reclaimed and decoded
     * again when gone or recycled.
     */
    private SoftReference<Bitmap> iconBitmapRef;

    private UpdateManager() {
    }

    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static UpdateManager getUpdateManager() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }

        return instance;
    }

    /**
     * Must run before any other method, since they read context and notificationManager; the given
     * context is reduced to its application context.
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * When saveNeedUpdate reports no update, downloadedFile is still called, because in that case
     * it deletes any stored APK and clears its path; otherwise the status picks the dialog.
     */
    public void startUpdate(final Activity activity, final UpdateInfoModel model) {
        if (model == null) {
            return;
        }

        if (!saveNeedUpdate(model)) {
            downloadedFile(model);
            return;
        }

        handleUpdateStatus(activity, model);
    }

    /**
     * Any non-zero update_status counts as needing an update: 0 gives false, 1 or 2 give true. The
     * flag is saved under need_update and every listener is told on each call, including the calls
     * made from inside downloadedFile.
     */
    private boolean saveNeedUpdate(UpdateInfoModel model) {
        boolean needUpdate = false;
        int status = model.getUpdate_status();
        if (status != 0) {
            needUpdate = true;
        }

        SpManager.getInstance(context).save("need_update", needUpdate);
        notifyNeedUpdate(needUpdate);
        return needUpdate;
    }

    /**
     * Status 1 is an optional update and 2 a forced one; other values do nothing here. The
     * verified local file is looked up first, so a finished download is offered for install
     * instead of being downloaded again.
     */
    private void handleUpdateStatus(final Activity activity, final UpdateInfoModel model) {
        final int status = model.getUpdate_status();
        File file = downloadedFile(model);
        switch (status) {
            // 非强制更新
            case 1: {
                if (file != null) {
                    showInstallDialog(activity, model, file, false);
                } else {
                    checkAndUpdate(activity, model);
                }
            }
            break;

            // 强制更新
            case 2: {
                if (file != null) {
                    showInstallDialog(activity, model, file, true);
                } else {
                    showUpdateDialog(activity, model);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Forced-update prompt: only the confirm button is visible, and confirming downloads behind a
     * blocking progress dialog and installs directly once the file checks out.
     */
    private void showUpdateDialog(final Activity activity, final UpdateInfoModel model) {
        UpdateDialog.Builder.UpdateBtnClickListener listener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                startDownloadWithProgress(activity, model);
            }

            @Override
            public void onCancel() {
                recordTemporaryNoUpdate();
            }
        };
        buildUpdateDialog(activity, model, context.getString(R.string.btn_update_now), context.getString(R.string.btn_no_update),
                "", true, false, listener);
    }

    /**
     * 非强制更新
     */
    private void installOrDownload(final Activity activity, final UpdateInfoModel model,
                                   boolean needNewThreadDownload) {
        // 检查本地是否已下载
        File file = downloadedFile(model);
        // A verified local file has its path stored again and is announced through the install
        // notification rather than a dialog.
        if (file != null) {
            handleDownloadedFile(model, false, file);
            return;
        }

        // wifi环境下自动下载，移动网络下提示是否更新
        if (NetUtil.isWifiConnect(context)) {
            // 后台下载
            downloadApk(activity, model, false);
        } else if (needNewThreadDownload) {
            // Off Wi-Fi the user is asked first; with a null outer listener the dialog buttons
            // only start the background download or count the decline.
            normalUpdateApp(activity, model, null);
        }
    }

    /**
     * Used for optional updates with no local file; passing true makes a user on a mobile network
     * get the confirm dialog.
     */
    private void checkAndUpdate(final Activity activity, final UpdateInfoModel model) {
        installOrDownload(activity, model, true);
    }

    /**
     * Asks the user before a background download and forwards both button presses to the optional
     * listener. When no update is needed it only shows a toast, and downloadedFile then deletes
     * any stored APK.
     */
    public void normalUpdateApp(final Activity activity, final UpdateInfoModel model,
                                final UpdateDialog.Builder.UpdateBtnClickListener listener) {
        if (model == null) {
            return;
        }

        if (saveNeedUpdate(model)) {
            // 查看本地是否已下载
            File file = downloadedFile(model);
            if (file != null) {
                // Stores the verified file's absolute path before the install dialog is offered.
                saveApkFilePath(model, file.getAbsolutePath());
                showInstallDialog(activity, model, file, false);
            } else { // 弹窗让用户确认是否更新
                // Wraps the caller's listener so the manager's own action always runs too: confirm
                // starts the download without a progress dialog, and cancel also counts the
                // decline.
                UpdateDialog.Builder.UpdateBtnClickListener listenerWrapper = new UpdateDialog.Builder.UpdateBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // 后台下载
                        downloadApk(activity, model, false);
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        recordTemporaryNoUpdate();
                    }
                };

                // Both buttons are visible here, unlike the forced-update prompt.
                buildUpdateDialog(activity, model,
                        context.getString(R.string.btn_update_now), context.getString(R.string.btn_no_update),
                        "", true, true, listenerWrapper);
            }
        } else {
            ToastUtil.showLong(context, context.getString(R.string.not_need_update));
            downloadedFile(model);
        }
    }

    /**
     * The true flag means a progress dialog and direct installation after verification.
     */
    private void startDownloadWithProgress(final Activity activity, final UpdateInfoModel model) {
        downloadApk(activity, model, true);
    }

    /**
     * Builds the shared update dialog from the model. Its message lines come from update_desc and
     * its version label from last_version; for example, 2.1 becomes "V 2.1" and an empty version
     * becomes an empty label.
     */
    private void buildUpdateDialog(final Activity activity, final UpdateInfoModel model, String confirmBtnText, String cancelBtnText,
                                   String newVersionApkText, boolean isConfirmBtnVisible, boolean isCancelBtnVisible,
                                   UpdateDialog.Builder.UpdateBtnClickListener listener) {
        String update_desc = model.getUpdate_desc();
        String[] messages = null;
        if (!TextUtils.isEmpty(update_desc)) {
            // The regex matches a literal backslash followed by n, so a description that contains
            // those two characters as text between "Fixes" and "Speed" splits into "Fixes" and
            // "Speed". An empty description leaves messages null.
            messages = update_desc.split("\\\\n");
        }

        String last_version = model.getLast_version();
        if (!TextUtils.isEmpty(last_version)) {
            last_version = "V " + last_version;
        } else {
            last_version = "";
        }

        Dialog dialog = DialogFactory.getUpdateDialogBuilder()
                .setNewVersionApk(newVersionApkText)
                .setTitle(context.getString(R.string.update_dialog_title))
                .setConfirmBtnText(confirmBtnText)
                .setCancelBtnText(cancelBtnText)
                .setMessages(messages)
                .setVersion(last_version)
                .setConfirmBtnVisible(isConfirmBtnVisible)
                .setCancelBtnVisible(isCancelBtnVisible)
                .setUpdateBtnClickListener(listener)
                .build(activity);

        // Not cancelable, so only its buttons can close it; it is then handed to DialogManager
        // rather than shown here.
        dialog.setCancelable(false);
        DialogManager.getInstance().addDialog(dialog, 1);
    }

    /**
     * 下载安装包，showProgressDialog为true时显示进度弹窗并在下载完成后直接安装
     */
    private void downloadApk(final Activity activity, final UpdateInfoModel updateModel, boolean showProgressDialog) {
        // An empty URL fails before the downloading flag is set, so a later call can still try.
        String package_url = updateModel.getPackage_url();
        if (TextUtils.isEmpty(package_url)) {
            ToastUtil.showLong(context, context.getString(R.string.download_failed));
            return;
        }

        // Allows one download at a time; only the callback clears the flag.
        if (downloading) {
            return;
        }

        downloading = true;

        // Preparing download path
        String filePath;
        String storageState = Environment.getExternalStorageState();
        // Uses the APK directory from CachePathUtil when external storage is mounted, otherwise
        // the activity's internal cache directory.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            filePath = CachePathUtil.getAPKDir();
        } else {
            filePath = activity.getCacheDir().getAbsolutePath();
        }

        ProgressLineDialog.Builder progressBuilder = null;
        // With the progress dialog the user waits and the APK installs directly; without it the
        // download runs behind a notification and ends with an install notification.
        if (showProgressDialog) {
            progressBuilder = createProgressDialog(activity);
            progressBuilder.setProgress(0);
            progressBuilder.start(); //开始下载
        } else {
            // 加通知栏
            showDownloadNotification();
        }

        // md5
        String package_md5 = updateModel.getPackage_md5();
        // The MD5, or a fallback built from last_version, becomes the file's base name. For
        // example, MD5 abc and URL .../app.apk give abc.apk, while no MD5 and version 1.2 give
        // near_merchant1.2.apk.
        if (TextUtils.isEmpty(package_md5)) {
            package_md5 = "near_merchant" + updateModel.getLast_version();
        }

        final ProgressLineDialog.Builder progressBuilderFinal = progressBuilder;

        // The callback carries the install mode, the model and the progress builder (null in
        // background mode) into the asynchronous result.
        ApkDownloadCallback callback = new ApkDownloadCallback();
        callback.setInstallDirectly(showProgressDialog);
        callback.setUpdateModel(updateModel);
        callback.setProgressBuilder(progressBuilderFinal);

        FileDownLoader.newInstance(context)
                .url(package_url)
                .setDownLoadModel(1)
                .filePath(filePath)
                .fileName(package_md5 + package_url.substring(package_url.lastIndexOf(".")))
                .setListener(callback)
                .downLoad();
    }

    /**
     * Receives FileDownLoader events for one download; as an inner class it can reset the
     * manager's downloading flag and notification.
     */
    final class ApkDownloadCallback implements FileDownLoader.DownLoadProgressCallBack {
        private ProgressLineDialog.Builder progressBuilder;
        private UpdateInfoModel updateModel;

        private boolean installDirectly = false;

        /**
         * Counts progress events so that only every other one updates the UI.
         */
        private int progressTick = 0;

        private ApkDownloadCallback() {
        }

        public void setProgressBuilder(ProgressLineDialog.Builder progressBuilder) {
            this.progressBuilder = progressBuilder;
        }

        public void setUpdateModel(UpdateInfoModel model) {
            this.updateModel = model;
        }

        void setInstallDirectly(boolean installDirectly) {
            this.installDirectly = installDirectly;
        }

        @Override
        public void onProgress(int rate) {
            // The post-increment tests the old value, so the 1st, 3rd and 5th calls pass. rate is
            // treated as 0 to 100: 45 becomes 0.45f for the dialog and 45% in the notification.
            if (progressTick++ % 2 == 0) {
                if (progressBuilder != null) {
                    progressBuilder.setProgress(rate * 1.0f / 100);
                }

                updateDownloadProgress(rate);
            }
        }

        @Override
        public void onSuccess(File file) {
            // The dialog, the notification and the flag are reset before verification, so a check
            // that throws still leaves the manager ready for another download.
            if (progressBuilder != null) {
                progressBuilder.dismissDialog();
                progressBuilder = null;
            }

            cancelDownloadNotification();
            downloading = false;

            // A null file is treated as a failed download.
            if (file == null) {
                ToastUtil.showLong(context, context.getString(R.string.download_failed));
                return;
            }

            // 校验md5
            try {
                String package_md5 = updateModel.getPackage_md5();
                // Without a server MD5 the file is accepted unchecked; with one, a mismatch
                // deletes the file and shows an error toast.
                if (TextUtils.isEmpty(package_md5)) {
                    handleDownloadedFile(updateModel, installDirectly, file);
                } else {
                    if (!verifyMd5(package_md5, file)) {
                        // 删除文件
                        deleteApkFile(file);
                        ToastUtil.showLong(context, context.getString(R.string.file_check_err));
                    } else {
                        handleDownloadedFile(updateModel, installDirectly, file);
                    }
                }
            } catch (Exception e) {
                // A verification error deletes the file and clears the stored path without a
                // toast.
                ThrowableExtension.printStackTrace(e);
                deleteApkFile(file);
            }
        }


        @Override
        public void onFailure(Exception e) {
            // Releases the dialog, the notification and the flag in the same way as success.
            ThrowableExtension.printStackTrace(e);
            ToastUtil.showLong(context, context.getString(R.string.download_failed));
            if (progressBuilder != null) {
                progressBuilder.dismissDialog();
                progressBuilder = null;
            }

            cancelDownloadNotification();
            downloading = false;
        }

        @Override
        public void onCancel() {
            // Cancellation resets only the flag, which lets a new download start.
            downloading = false;
        }
    }

    /**
     * 显示安装包下载完成提示
     */
    private void showInstallNotification(File file) {
        // Errors while building or posting the notification are printed and swallowed, so they do
        // not disturb the download result.
        try {
            String title = context.getString(R.string.app_name);
            String message = context.getString(R.string.downloaded_new_version);

            // Decodes the launcher icon only when no bitmap is cached, it was collected, or it was
            // recycled.
            if (iconBitmapRef == null || iconBitmapRef.get() == null || iconBitmapRef.get().isRecycled()) {
                iconBitmapRef = new SoftReference<Bitmap>(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }

            // The install intent is built without being started and is wrapped in a PendingIntent,
            // so tapping the notification opens the installer; FLAG_UPDATE_CURRENT refreshes an
            // existing matching PendingIntent.
            Intent intent = startInstall(file, false);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(iconBitmapRef.get())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setTicker(message)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .build();

            // Sound and vibration are added to the defaults. The notification uses id 100,
            // separate from the progress id 101, and is removed when tapped.
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            // 发出通知
            notificationManager.notify(100, notification);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Starts a 0 to 100 progress bar under id 101; setOnlyAlertOnce stops the repeated progress
     * updates from alerting again.
     */
    private void showDownloadNotification() {
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOnlyAlertOnce(true);

        notificationBuilder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.download_progress))
                .setTicker(context.getString(R.string.update_version));

        notificationBuilder.setProgress(100, 0, false);
        notificationManager.notify(101, notificationBuilder.build());
    }

    /**
     * Posting again under id 101 updates the existing notification; progress 45 puts the bar at 45
     * and ends the text with " 45%".
     */
    private void updateDownloadProgress(int progress) {
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, progress, false);
            notificationBuilder.setContentText(context.getString(R.string.download_progress) + " " + progress + "%");

            notificationManager.notify(101, notificationBuilder.build());
        }
    }

    /**
     * Clearing the builder also stops later progress events from posting the notification again.
     */
    private void cancelDownloadNotification() {
        if (notificationBuilder != null) {
            notificationManager.cancel(101);
            notificationBuilder = null;
        }
    }

    /**
     * 显示安装提示，由用户决定是否安装
     */
    public void showInstallDialog(final Activity activity, final UpdateInfoModel model, final File file, boolean isForce) {
        // Confirm installs the given file and records UPDATE_INSTALL_COUNT; cancel counts the
        // decline and records UPDATE_NO_INSTALL_COUNT. isForce hides the cancel button.
        UpdateDialog.Builder.UpdateBtnClickListener listener = new UpdateDialog.Builder.UpdateBtnClickListener() {
            @Override
            public void onConfirm() {
                File curFile = file;
                installApk(curFile);
                NearStatistic.onSdkEventWithAccountRole(activity, "UPDATE_INSTALL_COUNT");
            }

            @Override
            public void onCancel() {
                recordTemporaryNoUpdate();
                NearStatistic.onSdkEventWithAccountRole(activity, "UPDATE_NO_INSTALL_COUNT");
            }
        };

        buildUpdateDialog(activity, model, context.getString(R.string.btn_install_now), context.getString(R.string.btn_no_install),
                context.getString(R.string.apk_downloaded_is_install), true, !isForce, listener);
    }

    /**
     * The progress dialog is shown here, not through DialogManager, and cannot be cancelled; the
     * builder is returned so the callback can set progress and dismiss it.
     */
    private ProgressLineDialog.Builder createProgressDialog(Activity activity) {
        ProgressLineDialog.Builder builder = DialogFactory.getProgressDialogBuilder().setMsg(context.getString(R.string.downloading_new_version));
        Dialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
        return builder;
    }

    /**
     * 检查是否已下载
     */
    public File downloadedFile(UpdateInfoModel model) {
        // Returns a file only when the stored path exists, an update is still needed, the name
        // contains last_version, and the MD5 matches or none is given. A file that fails the need
        // or version check is deleted with its stored path; an MD5 mismatch returns null but keeps
        // the file.
        File file = null;
        File apkFile = null;
        try {
            String path = SpManager.getInstance(context.getApplicationContext()).getString("apk_file_path", "");
            apkFile = new File(path);
            if (apkFile.exists()) {
                // 判断是否需要更新
                if (!saveNeedUpdate(model)) {
                    deleteApkFile(apkFile);
                } else {
                    // 1. 根据版本好检查
                    // 清除非新版本安装包
                    if (!apkFile.getName().contains(model.getLast_version())) {
                        deleteApkFile(apkFile);
                    } else {
                        // 2. 根据md5验证
                        String package_md5 = model.getPackage_md5();
                        if (TextUtils.isEmpty(package_md5)) {
                            file = apkFile;
                        } else if (verifyMd5(package_md5, apkFile)) {
                            file = apkFile;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 校验失败，删除文件
            ThrowableExtension.printStackTrace(e);
            // An exception, for example while hashing, deletes the file; a null apkFile is handled
            // by deleteApkFile.
            deleteApkFile(apkFile);
        }

        return file;
    }

    /**
     * Builds an ACTION_VIEW intent with the APK MIME type for the package installer.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, not from an Activity. The intent is returned either way so callers can wrap it.
     */
    public Intent startInstall(File file, boolean isStartActivity) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setDataAndType(Uri.parse("file://" + file.toString()),
                "application/vnd.android.package-archive");
        if (isStartActivity) {
            context.startActivity(mIntent);
        }

        return mIntent;
    }

    private Intent installApk(File file) {
        return startInstall(file, true);
    }

    /**
     * Saves the path under apk_file_path, which downloadedFile reads on later runs.
     */
    private void saveApkFilePath(UpdateInfoModel model, String path) {
        SpManager.getInstance(context).save("apk_file_path", path);
    }

    /**
     * 检查apk文件的正确性
     */
    private boolean verifyMd5(String md5125Server, File file) throws Exception {
        // The comparison ignores letter case, so hashes differing only in case match; hashing
        // errors pass to the caller.
        String md5file = SecurityUtil.md5File(file);
        return md5125Server.equalsIgnoreCase(md5file);
    }

    /**
     * Stores the path first so downloadedFile can find the file later, then either launches the
     * installer now or posts the install notification.
     */
    private void handleDownloadedFile(UpdateInfoModel model, boolean installDirectly, File file) {
        saveApkFilePath(model, file.getAbsolutePath());
        if (installDirectly) {
            installApk(file);
        } else {
            showInstallNotification(file);
        }
    }

    /**
     * 删除已下载的更新文件(只保留最新的一份)
     */
    private void deleteApkFile(File file) {
        // The stored path is cleared before the null check, so a missing file still leaves no old
        // entry behind.
        saveApkFilePath(null, "");

        if (file == null || !file.exists()) {
            return;
        }
        Timber.d("delete old apk file '%s'", file.getAbsolutePath());

        // The file is renamed to its path plus the current milliseconds, and the renamed file is
        // then deleted.
        File deleteing = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(deleteing);
        deleteing.delete();
    }

    /**
     * Duplicate registrations are ignored through contains.
     */
    public void addOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<OnNeedUpdateVersionListener>();
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Returns false when nothing was ever registered or the listener is not in the list.
     */
    public boolean removeOnNeedUpdateVersionListener(OnNeedUpdateVersionListener listener) {
        return listeners != null && listeners.remove(listener);
    }

    private void notifyNeedUpdate(boolean needUpdate) {
        // Null entries are skipped; listeners run on the caller's thread.
        if (listeners != null) {
            Iterator<OnNeedUpdateVersionListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                OnNeedUpdateVersionListener listenre = iterator.next();
                if (listenre != null) {
                    listenre.onNeedUpdateVersion(needUpdate);
                }
            }
        }
    }

    /**
     * Counts the user's declines and saves when the update dialog may next appear. The first
     * decline waits long_update_dialog_show_interval_after_first (default 259200000 ms, 3 days);
     * each later decline waits the second setting (default 604800000 ms, 7 days). A first decline
     * at time T stores T + 259200000.
     */
    private void recordTemporaryNoUpdate() {
        SpManager sp = SpManager.getInstance(context);
        final String COUNT_TO_DAYS = "long_update_dialog_show_interval_after_second";

        // 若不更新，则下xxx天不提示
        int count = sp.getInt("int_temporary_no_update_count", 0);
        count += 1;
        sp.save("int_temporary_no_update_count", count);

        long now = System.currentTimeMillis();
        if (count == 1) {
            long interval = sp.getLong("long_update_dialog_show_interval_after_first", 259200000L);
            SpManager.getInstance(context).save("long_update_dialog_next_show_tm", now + interval);
        } else {
            long interval = sp.getLong(COUNT_TO_DAYS, 604800000L);
            SpManager.getInstance(context).save("long_update_dialog_next_show_tm", now + interval);
        }
    }

    /**
     * Told whether an update is needed each time saveNeedUpdate runs.
     */
    public interface OnNeedUpdateVersionListener {
        void onNeedUpdateVersion(boolean needUpdate);
    }

}
