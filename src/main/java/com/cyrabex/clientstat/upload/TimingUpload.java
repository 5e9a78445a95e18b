/*
 * Time-based upload policy. The constructor fills in a default start time and period. The first
 * isSatisfied call schedules a repeating background task and every call returns false, so uploads
 * with this strategy happen only in that task. On API 21 and later the task is a JobScheduler job
 * that runs UploadJobService. Below that, AlarmManager repeatedly starts
 * UploadEventFileIntentService through its calling intent.
 */
package com.cyrabex.clientstat.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Uploads files periodically through a scheduled background task; the check itself
 * only schedules that task once and never reports the file as ready.
 */
public class TimingUpload implements UploadStrategy {
    private static final String TAG = TimingUpload.class.getSimpleName();
    /**
     * 24 * 60 * 60 = 86400, used whenever the given period is zero or negative.
     */
    private static final int DEFAULT_UPLOAD_PERIOD = 24 * 60 * 60;

    private int period = 0;// ms
    private Date firstTime;
    private Context context;
    /**
     * Volatile, so a write from one thread is seen when isSatisfied is called on another.
     */
    private volatile boolean isSetAlarmTask = false;

    /**
     * A null context throws. A null start becomes today at 23:00:00 in the default time zone, and
     * a period of zero or less becomes 86400.
     */
    public TimingUpload(Context context, Date firstTime, int period) {
        if (context == null) {
            throw new IllegalArgumentException("the context must not be null.");
        }

        if (firstTime == null) {
            // Only hour, minute and second are set, so the date stays today and the milliseconds
            // keep their current value. If this runs after 23:00, the resulting time is already in
            // the past.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23); // 23 hour
            calendar.set(Calendar.MINUTE, 0); // 0 minute
            calendar.set(Calendar.SECOND, 0); // 0 second

            // late night 23:00:00 to start the first upload task
            firstTime = calendar.getTime();
        }

        if (period <= 0) {
            period = DEFAULT_UPLOAD_PERIOD;
        }

        this.context = context;
        this.firstTime = firstTime;
        this.period = period;
    }

    @Override
    public boolean isSatisfied(File file) {
        // Only the first call schedules. Later calls skip scheduling, and the result is false
        // either way.
        if (!isSetAlarmTask) {
            isSetAlarmTask = true;
            PlatformCompat.scheduleUploadJob(context, firstTime, period);
        }

        return false;
    }

    static class PlatformCompat {

        private PlatformCompat() {
            //no instance
        }

        /**
         * The scheduling mechanism is chosen by API level. startTime is read only on the alarm
         * branch.
         */
        static void scheduleUploadJob(Context context, Date startTime, int interval) {
            // Android 5.0 and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ComponentName serviceComponent = new ComponentName(context, UploadJobService.class);

                // The job targets UploadJobService. With JobScheduler, scheduling again with the
                // same id replaces the pending job with that id.
                JobInfo.Builder builder = new JobInfo.Builder(250, serviceComponent);
                //The network available to allow the execution of the task
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                // On API 24 and later, the two-argument form passes interval as both the period
                // and the flex window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setPeriodic(interval, interval);// android 7.0
                } else {
                    builder.setPeriodic(interval);// android 5.0,6.0:
                }
                int result = ((JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
                // schedule reports RESULT_FAILURE or RESULT_SUCCESS. Failure is only logged, and
                // there is no retry here.
                if (result == JobScheduler.RESULT_FAILURE) {
                    Logger.e(TAG, "start upload file job scheduler failed, please check.");
                } else {
                    Logger.d(TAG, "start upload file job scheduler success.");
                }
            } else {//below android 5.0
                // The PendingIntent starts the intent service with its upload action, using
                // request code 0 and no flags.
                PendingIntent pendingIntent = PendingIntent.getService(context,
                        0 , UploadEventFileIntentService.getCallingIntent(context), 0);
                AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // API 19+: fire within a window starting at startTime
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, startTime.getTime(), interval, pendingIntent);
                }
                // repeat the task every interval
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime.getTime(), interval, pendingIntent);
                Logger.d(TAG, "set one repeat alarm task, first start at %s, and the interval time is %d",
                        startTime.toString(), interval);
            }
        }
    }
}
