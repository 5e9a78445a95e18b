/*
 * Manages event files on disk. New files are created only in an app-private directory under the
 * files dir, named after the current process and the creation time in milliseconds. Listing
 * collects files from that directory and also, when storage permission is held, from a per-package
 * folder under the public Downloads directory. Both listings use a filter that keeps only names
 * starting with the current process name, so each process sees only its own files. The process
 * name is looked up once and cached for both naming and filtering.
 */
package com.cyrabex.clientstat.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrabex.clientstat.utils.AndroidUtils;
import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * The default {@link EventFileProvider}, we will save the event info to file.
 * Files are saved in the app's files dir:
 * ${filesDir}/your_log_dir_name/
 *
 * Files left in an earlier external location are still listed so they can be uploaded:
 * ${sdCardPath}/Download/client-stat-${packageName}${your_custom_log_dir_name}/
 *
 */
public final class DefaultEventFileProvider implements EventFileProvider {

	private Context appContext;
	private String fileDirName;
	/**
	 * Caches only a granted result. Once this is true the permission check is skipped; while it is
	 * false the permission is queried again on each call.
	 */
	private volatile boolean storagePermitted = false;
	private String processName = null;

	public DefaultEventFileProvider(@NonNull Context context, @Nullable String eventFilePath) {
		if (context == null) {
			throw new IllegalArgumentException("context must not be null.");
		}
		if (eventFilePath == null) {
			eventFilePath = "client_stat";
			Logger.e("DefaultEventFileProvide", "custom event file dir is null, just use default dir {'%s'}", eventFilePath);
		}
		this.appContext = context.getApplicationContext();
		this.fileDirName = eventFilePath;
	}

	private boolean hasStoragePermission(@NonNull Context context) {
		// Before Android M, permissions are granted at install time, so the method returns true
		// without checking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !storagePermitted) {
			storagePermitted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			return storagePermitted;
		}
		return true;
	}

	private File getExternalEventDir() {
		File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// The directory name is appended right after the package name with no separator. For
		// example, package a.b and dir "/clientstat/log/" give
		// Download/client-stat-a.b/clientstat/log/.
		return new File(externalDir, File.separator + "client-stat-" + appContext.getPackageName() + fileDirName + File.separator);
	}

	private File getInternalEventDir() {
		File internalStorage = appContext.getFilesDir();
		return new File(internalStorage, fileDirName);
	}

	private FilenameFilter createEventFilter() {
		ensureProcessName();

		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name == null) {
					return false;
				} else {
					// Example: with process "app", the file "app-12345.event" splits into "app"
					// and "12345.event". The first part matches, so the file is accepted; the
					// comparison ignores case.
					String[] parts = name.split("-");
					boolean isEventFile = false;
					if (parts.length > 0) {
						isEventFile = parts[0].equalsIgnoreCase(processName);
					}
					return isEventFile;
				}
			}
		};
	}

	private void ensureProcessName() {
		if (processName == null) {
			processName = AndroidUtils.getProcessName(appContext);
			Logger.d("DefaultEventFileProvide", "current process name is %s", processName);
		}
	}

	/**
	 * list all event files.
	 */
	@Override
	public List<File> getAllEventFiles() {
		List<File> allFile = new ArrayList<File>();
		FilenameFilter fileFilter = createEventFilter();

		if (hasStoragePermission(appContext)) {
			File externalDir = getExternalEventDir();
			// listFiles returns null when the directory is missing or cannot be read, so the
			// result is checked before use.
			File[] externalFiles = externalDir.listFiles(fileFilter);
			if (externalFiles != null) {
				allFile.addAll(Arrays.asList(externalFiles));
			}
		}

		File internalDir = getInternalEventDir();
		File[] internalFiles = internalDir.listFiles(fileFilter);
		if (internalFiles != null) {
			allFile.addAll(Arrays.asList(internalFiles));
		}
		Logger.d("DefaultEventFileProvide", "list all event files, the all file's size is %d.", allFile.size());
		return allFile;
	}

	@Override
	public void deleteFile(File file) {
		if (file == null || !file.exists()) {
			Logger.e("DefaultEventFileProvide", "the file is null or not exist.");
			return;
		}
		FileUtils.deleteFile(file);
	}

	@Override
	public synchronized File createEventFile() throws IOException {
		File parentDir = getInternalEventDir();

		// A failure to create the directory is only logged; createNewFile below then throws an
		// IOException, which reaches the caller.
		if (!parentDir.exists() && !parentDir.mkdirs()) {
			Logger.e("DefaultEventFileProvide", "create dir '%s' failed.", parentDir.getAbsoluteFile());
		}

		ensureProcessName();

		File file = new File(parentDir, processName + "-" + System.currentTimeMillis() + ".event");
		// A false result means a file with this name already exists (same process, same
		// millisecond). It is logged, and the existing file is returned, so later writes append to
		// it.
		if (!file.createNewFile()) {
			Logger.e("DefaultEventFileProvide", "create file '%s' failed.", file.getAbsoluteFile());
		} else {
			Logger.i("DefaultEventFileProvide", "create new event file {'%s'}", file.getAbsoluteFile());
		}

		return file;
	}
}
