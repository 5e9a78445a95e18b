/*
 * Handles each alarm-triggered upload below API 21. getCallingIntent builds the intent that
 * TimingUpload gives to AlarmManager. onHandleIntent checks the network, then finds the
 * EventFileProvider through the running StatProxy chain or builds a default one from the
 * configured path. It collects all event files and passes them to an AsyncTask, which calls
 * EventFileUploader.upload on a background thread.
 */
package com.cyrabex.clientstat.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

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
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UploadEventFileIntentService extends IntentService {
    private static final String TAG = "UploadEventFileIntentSe";

    public static final String ACTION_UPLOAD_EVENT_FILE = "action_upload_event_file";

    public UploadEventFileIntentService() {
        super("UploadEventFileIntentService");
    }

    /**
     * Creates an Intent
     *
     */
    public static Intent getCallingIntent(Context context) {
        // The explicit component and the fixed action let onHandleIntent ignore any other intent
        // delivered to this service.
        Intent intent = new Intent(context, UploadEventFileIntentService.class);
        intent.setAction(ACTION_UPLOAD_EVENT_FILE);
        return intent;
    }

    class UploadFileAsyncTask extends AsyncTask<List<File>, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(List<File>... params) {
            // Renames the AsyncTask worker thread so upload work is easy to spot in logs and
            // thread dumps.
            Thread.currentThread().setName("client-stat-upload-cached-file-thread");
            // A missing or empty list uploads nothing. The result is true whether or not the
            // upload succeeded.
            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    EventFileUploader.upload(files);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.d(TAG, "Intent service run thread name is %s", Thread.currentThread().getName());
        // A null intent or a different action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_EVENT_FILE.equals(action)) {

                Logger.d(TAG, "trigger one upload event file service.");
                // With no network the run is dropped, and nothing is retried until the alarm fires
                // again.
                if (!AndroidUtils.isNetworkAvailable(getApplicationContext())) {
                    Logger.e(TAG, "current net work is not available, just return.");
                    return;
                }

                // Reads files from the provider the active EventWriter uses. If any link in the
                // chain is null, the default provider below is used instead.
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
            }
        }
    }

    private void uploadEventFiles(List<File> files) {
        // A null or empty list is only logged, and no task is started.
        if (files == null || files.size() <= 0) {
            Logger.d(TAG, "uploadEventFiles(): param files is null or empty.");
            return;
        }

        try {
            // onHandleIntent returns once the task is started, without waiting for the upload. Any
            // exception while starting the task is printed and dropped.
            new UploadFileAsyncTask().execute(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
