/*
 * Moves event storage and upload off the caller's thread. The first sendEvent creates the writer
 * and a background HandlerThread with an UploadHandler. Every event is then posted as a message
 * and handled in order on that thread, which appends the event to the current event file and
 * checks the upload strategies. When one strategy is satisfied, the writer switches to a fresh
 * file, and every other listed file not already in the uploading list is uploaded; empty files are
 * deleted instead.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.Event;
import com.cyrabex.clientstat.upload.UploadStrategy;
import com.cyrabex.clientstat.utils.AndroidUtils;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The default impl for {@link EventHandler}
 */
public final class DefaultEventHandler implements EventHandler {

	private EventWriter eventWriter = null;
	private Handler handler;

	public DefaultEventHandler() {
		Logger.i("DefaultEventHandler", "create new DefaultEventHandler instance.");
	}

	/**
	 * Double-checked under the class lock, so concurrent first calls create only one writer and
	 * one thread. The context and config from that first call are kept for the handler's lifetime.
	 */
	private void initHandler(@NonNull Context context, @NonNull StatConfig config) {
		if (handler != null) {
			return;
		}
		synchronized (DefaultEventHandler.class) {
			if (handler == null) {
				eventWriter = new EventFileWriter(context, config);
				HandlerThread thread = new HandlerThread("client-stat-write-file-thread", Process.THREAD_PRIORITY_BACKGROUND);
				thread.start();
				handler = new UploadHandler(thread.getLooper(), context, config, eventWriter);
			}
		}
	}

    public EventWriter getEventWriter() {
        return eventWriter;
    }

    public void sendEvent(@NonNull Context context, @NonNull Event event, @NonNull StatConfig config) {
		// Only the application context reaches the writer and handler, which live as long as the
		// background thread.
		final Context applicationContext = context.getApplicationContext();
		if (handler == null) {
			initHandler(applicationContext, config);
		}
        Message msg = handler.obtainMessage();
        msg.obj = event;
        handler.sendMessage(msg);
    }

	static class UploadHandler extends Handler {
		private Context context;
		private EventWriter eventWriter;
		private List<UploadStrategy> uploadStrategies;
		/**
		 * Holds files already handed to uploadFiles. A file leaves this list when its upload
		 * succeeds or when it is deleted for being empty. A file whose upload fails stays here, so
		 * later rounds skip it for as long as this handler exists.
		 */
		private List<File> uploadingFiles;

		public UploadHandler(@NonNull Looper looper, @NonNull Context context, @NonNull StatConfig config, @NonNull EventWriter eventWriter) {
			super(looper);
			this.context = context;
			this.eventWriter = eventWriter;
			// The strategies are read once here; replacing the config's list later does not change
			// this reference.
			this.uploadStrategies = config.getUploadStrategies();
            this.uploadingFiles = new ArrayList<>();
		}

        private void uploadEventFiles2(final File writingFile) {
			// Without a network, the method returns before listing anything, and the files wait
			// for the next round.
			if (!AndroidUtils.isNetworkAvailable(context)) {
				Logger.w("DefaultEventHandler", "uploadEventFiles(): the current net is not available, just return.");
				return;
			}

			if (writingFile == null || !writingFile.exists()) {
				Logger.e("DefaultEventHandler", "uploadEventFiles(): the writing file is null or not exists, this should not happened. just continue.");
            }

			Logger.i("DefaultEventHandler", "There are %s files is uploading.", uploadingFiles.size());
			List<File> allFiles = eventWriter.getAllEventFiles();
			if (allFiles != null && allFiles.size() > 0) {
				// The newly created file is excluded because it now receives writes; the file that
				// just met the strategy is a different file, so it is included.
				allFiles.remove(writingFile);

				// 过滤正在上传的文件列表.
                List<File> fileList = new ArrayList<>();
				for (File file : allFiles) {
					// isFile drops directories, and the contains check skips files queued in
					// earlier rounds.
					if (file.isFile() && !uploadingFiles.contains(file)) {
						fileList.add(file);
					}
				}
				Logger.i("DefaultEventHandler", "There are %s new file need to upload.", fileList.size());

				if (fileList.size() <= 0) {
					return;
				}

				uploadingFiles.addAll(fileList);
				uploadFiles(fileList);
			}
		}

        /**
         * upload the given files, empty files are deleted instead.
         */
        private void uploadFiles(final List<File> files) {
            for (final File file : files) {
                // Zero-length files are deleted rather than uploaded.
                if (file.length() == 0) {
					try {
						if (false) {
							throw (IOException) null;
						}
						uploadingFiles.remove(file);
                        eventWriter.deleteEventFile(file);
                    } catch (IOException e) {
						Logger.e("DefaultEventHandler", "delete event file fail. the reason is %s", e.getMessage());
                    }
                    continue;
                }

				// Each file is sent in its own call, and EventFileUploader deletes the file when
				// the server reports success.
				boolean uploadSuccess = EventFileUploader.upload(Collections.singletonList(file));
				if (uploadSuccess) {
					uploadingFiles.remove(file);
				} else {
					Logger.e("DefaultEventHandler", "upload file '%s' failed", file.getAbsolutePath());
				}
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                final Event event = (Event) msg.obj;
				if (event == null) {
					Logger.e("DefaultEventHandler", "receive empty msg, and the event is null, just return.");
					return;
				}

				// The event is written before the strategy check, so the check sees the file with
				// this event included.
				final File eventFile = eventWriter.writeEvent(event);
				// Only the first satisfied strategy acts; the labeled break ends the loop after
				// one file switch and one upload round.
				l: for (UploadStrategy strategy : uploadStrategies) {
					if (strategy.isSatisfied(eventFile)) {
						final File newFile = eventWriter.newEventFile();
						Logger.i("DefaultEventHandler", "【%s】the event file {'%s'} is satisfied upload condition {'%s'}, upload now.",
								AndroidUtils.getProcessName(context), eventFile.getAbsoluteFile(), strategy.getClass().getSimpleName());
						// 将上传条件拆分成两个阶段，
						// Phase 1：判断上一个文件是否满足条件.
						// Phase 2：当给定文件满足上传条件后，将下一个写入的文件名修改(在DefaultEventFileProvide#createEventFile())，保证上传文件内容的一致性.
						uploadEventFiles2(newFile);
						break l;
					}
				}
            } catch (IOException e) {
				// An IOException from writing or from creating the new file skips this message's
				// upload round. The next message carries on with the writer's current file.
				Logger.e("DefaultEventHandler", "write event to file failed, the error is %s.", e.getMessage());
            }

            super.handleMessage(msg);
        }
    }
}
