/*
 * Sends log files to the server and deletes the ones it accepts. It runs only when a network is
 * available and, if set to Wi-Fi only, Wi-Fi is connected; each non-expired log file is then
 * uploaded synchronously through LogUploadManager, one after another. Files whose upload fails
 * stay for the next run, and expired files are skipped and left in place for
 * CleanExpireLogFileTask to delete.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.util.Log;

import com.cyrabex.base.lib.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;

public class UploadLogTask extends BaseLogTask {

    private Context context;
    /**
     * Copied from the library at construction, so a library replaced afterwards does not change
     * this task's Wi-Fi rule.
     */
    private boolean onlyUploadUnderWifi;


    public UploadLogTask(Context context, CyrabexLogLibrary library) {
        super(library);
        this.onlyUploadUnderWifi = library.isOnlyUploadUnderWifi();
        this.context = context;
    }

    @Override
    public void run() {
        // 上传日志
        if (NetUtil.isNetAvailable(context)) {
            if (!onlyUploadUnderWifi || NetUtil.isWifiConnect(context)) {
                String logDir = resolveLogDir(context);
                if (logDir == null) {
                    return;
                }
                File rootDir = new File(logDir);
                uploadLogFiles(rootDir);
            }
        }
    }

    /**
     * 上传日志文件
     */
    private void uploadLogFiles(File rootDir) {
        if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
            return;
        }

        // All matching files are included, not only full ones, so partly filled files are uploaded
        // as well.
        File[] fileList = listLogFiles(rootDir);

        Log.d("UploadLogTask", "uploadLogFile2Server: the file's size that need to upload is " +
                fileList.length);
        for (File file : fileList) {
            if (!isExpired(file)) {
                // 同步执行完上传任务立即删除文件
                Response resp = LogUploadManager.uploadLogFile(file);
                if (resp.isUploadSuccess()) {
                    Log.w("UploadLogTask", "uploadLogFile2Server: upload file " + file.getName()
                            + " to server success");
                    boolean delete = file.delete();
                    Log.w("UploadLogTask", "uploadLogFile2Server: delete log file " + file.getName() +
                            " result: " + delete);
                }
            }
        }
    }
}
