/*
 * Deletes log files in the resolved directory whose last modification is older than the retention
 * period, logging each deletion result; a file that fails to delete stays for a later run. Nothing
 * happens when no directory can be resolved or it holds no matching files.
 */
package in.fenmevan.nearbymerchant.common.log.task;

import android.content.Context;
import android.util.Log;

import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;

import java.io.File;

public class CleanExpireLogFileTask extends BaseLogTask {

    private Context context;

    public CleanExpireLogFileTask(Context context, CyrabexLogLibrary library) {
        super(library);
        this.context = context;
    }

    @Override
    public void run() {
        String logPath = resolveLogDir(context);
        if (logPath == null) {
            return;
        }
        File logDir = new File(logPath);
        if (logDir.exists()) {
            File[] files = listLogFiles(logDir);
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (isExpired(file)) {
                        boolean delete = file.delete();
                        Log.w("CleanExpireLogFileTask", "run: delete log file " +
                                file.getAbsolutePath() + ", the result is " + delete);
                    }
                }
            }
        }

    }
}
