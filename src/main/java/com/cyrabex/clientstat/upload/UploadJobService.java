/*
 * Job that uploads stored event files on API 21 and later, scheduled periodically by TimingUpload.
 * onStartJob checks the network, picks an EventFileProvider as the intent service does, and starts
 * an AsyncTask that calls EventFileUploader.upload. Because onStartJob returns true, the job
 * counts as running until jobFinished is called. This happens right away when there is no network
 * or no files, and otherwise in onPostExecute.
 */
package com.cyrabex.clientstat.upload;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.cyrabex.clientstat.StatProxy;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventFileProvider;
import com.cyrabex.clientstat.internal.EventFileProvider;
import com.cyrabex.clientstat.internal.EventFileUploader;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.internal.EventWriter;
import com.cyrabex.clientstat.utils.AndroidUtils;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.util.List;

/**
 * job service of upload file, requires Android 5.0 or later
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class UploadJobService extends JobService {
    private static final String TAG = UploadJobService.class.getSimpleName();

    /**
     * Set at the start of each job so later steps can pass it to jobFinished.
     */
    private JobParameters jobParameters;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;
        Logger.d(TAG, "trigger one upload job service.");
        if (!AndroidUtils.isNetworkAvailable(getApplicationContext())) {
            Logger.e(TAG, "current net work is not available, just return.");
            // Ends this run with no reschedule, so the next attempt is the next periodic run.
            jobFinished(params, false);
            return true;
        }

        // Uses the active EventWriter's provider if the whole chain exists, else a default
        // provider for the configured path.
        EventFileProvider eventFileProvider = null;
        StatProxy proxy = StatProxy.getInstance();
        if (proxy != null) {
            EventHandler eventHandler = proxy.getEventHandler();
            if (eventHandler != null) {
                EventWriter eventWriter = eventHandler.getEventWriter();
                if (eventWriter != null) {
                    eventFileProvider = eventWriter.getFileProvider();
                }
            }
        }

        if (eventFileProvider == null) {
            eventFileProvider = new DefaultEventFileProvider(getApplicationContext(),
                    StatConfig.getInstance().getEventFilePath());
        }

        uploadEventFiles(eventFileProvider.getAllEventFiles());
        // true means the work continues asynchronously and ends with jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks the system not to reschedule a run that is stopped early. The periodic
        // schedule still applies.
        return false;
    }


    class UploadFileAsyncTask extends AsyncTask<List<File>, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(List<File>... params) {
            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    EventFileUploader.upload(files);
                }
            }
            // true whether or not the upload succeeded, so completion is always treated the same
            // way.
            return true;
        }

        // runs on the main thread once the upload is done
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Ends the job after the upload attempt, without asking for a reschedule.
            jobFinished(jobParameters, false);
        }
    }

    private void uploadEventFiles(List<File> files) {
        // No task will be started here, so the job must be finished now or it would stay open.
        if (files == null || files.size() <= 0) {
            Logger.d(TAG, "uploadEventFiles(): param files is null or empty.");
            jobFinished(jobParameters, false);
            return;
        }

        try {
            new UploadFileAsyncTask().execute(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
