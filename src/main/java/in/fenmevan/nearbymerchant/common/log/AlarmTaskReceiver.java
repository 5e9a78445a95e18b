/*
 * Handles a broadcast whose action equals ACTION_LOG_TASK, ignoring case. It queues a log upload
 * task and then an expired-file cleanup task on the shared single-thread executor, so the two run
 * one after the other, in that order, off the main thread.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import in.fenmevan.nearbymerchant.common.log.task.CleanExpireLogFileTask;
import in.fenmevan.nearbymerchant.common.log.task.UploadLogTask;

public class AlarmTaskReceiver extends BroadcastReceiver {

    private final static String TAG = "AlarmTaskReceiver";
    public final static String ACTION_LOG_TASK = "in.fenmevan.nearbymerchant.action_log_task";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null && ACTION_LOG_TASK.equalsIgnoreCase(intent.getAction())) {
            Log.d(TAG, "onReceive: start run log task!");
            AsyncTaskExecutors.executeTask(new UploadLogTask(context, CyrabexLogLibrary.getInstance()));
            AsyncTaskExecutors.executeTask(new CleanExpireLogFileTask(context, CyrabexLogLibrary.getInstance()));
        }
    }
}
