/*
 * Appends one record to the current log file and may start an upload: it picks or creates the file
 * through createLogFile(), writes the record as one line of Gson JSON through LogFileManager, and
 * when auto upload is on and that file has grown past the size limit, queues an UploadLogTask.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.common.log.LogFileManager;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.common.log.entity.BaseLog;

import java.io.File;
import java.io.IOException;

public class RecordLogTask extends BaseLogTask {

    private BaseLog log;
    private Context context;

    public RecordLogTask(Context context, BaseLog log, CyrabexLogLibrary library) {
        super(library);
        this.context = context;
        this.log = log;
    }

    @Override
    public void run() {
        try {
            File logFile = createLogFile(context);
            if (logFile != null) {
                Gson gson = new Gson();
                String logString = gson.toJson(log);
                // The trailing newline keeps exactly one JSON record per line.
                LogFileManager.getInstance().writeToFile(logFile, logString + "\n");
            }
            // 达到指定大小进行上传
            if (mLogLibrary.isAutoUploadLog()) {
                if (logFile != null && isFileFull(logFile, mLogLibrary.getLogFileMaxSize())) {
                    AsyncTaskExecutors.executeTask(new UploadLogTask(context, mLogLibrary));
                }
            }
        } catch (IOException e) {
            // An IOException here drops this record and skips the upload check; nothing is
            // retried.
            e.printStackTrace();
        }
    }
}
