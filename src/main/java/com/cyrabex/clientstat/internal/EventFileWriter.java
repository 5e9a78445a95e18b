/*
 * Writes serialized events by appending them to one current file, using the config's serializer.
 * Files come from a DefaultEventFileProvider built with the config's event path. The current file
 * is created lazily on the first write and replaced by newEventFile; after that, writes go to the
 * new file and the old one is left for upload. Listing and deleting pass straight through to the
 * provider.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.event.Event;
import com.cyrabex.clientstat.serializer.Serializer;
import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class EventFileWriter implements EventWriter {

    private EventFileProvider fileProvider;
	private Serializer serializer;
	/**
	 * Shared by writeEvent and newEventFile; whichever ran last decides where the next event is
	 * appended.
	 */
	private File currentFile;

	public EventFileWriter(@NonNull Context context, @NonNull StatConfig config) {
		this.fileProvider = new DefaultEventFileProvider(context, config.getEventFilePath());
		this.serializer = config.getSerializer();
	}

	@Override
    public File newEventFile() throws IOException {
        if (fileProvider == null) {
			Logger.e("EventFileWriter", "newFile(): the eventFileProvider instance is null.");
			return null;
		} else {
			// newFile会在上传文件前调用.
			this.currentFile = fileProvider.createEventFile();
			return currentFile;
		}
    }

	@Override
	public synchronized File writeEvent(Event event) throws IOException {
		if (currentFile == null) {
			this.currentFile = fileProvider.createEventFile();
		}
		String text = serializer.serialize(event);
		// Encoding as UTF-8 keeps the file bytes independent of the platform's default charset.
		byte[] bytes = text.getBytes("UTF-8");

		// Append mode keeps earlier events in the file; the stream is opened and closed once per
		// event.
		FileOutputStream fos = new FileOutputStream(currentFile, true);
		fos.write(bytes, 0, bytes.length);
		fos.close();
		return currentFile;
	}

	@Override
	public void deleteEventFile(File file) {
		if (fileProvider == null) {
			Logger.e("EventFileWriter", "deleteFile(): the eventFileProvider instance is null.");
			return;
		} else {
			fileProvider.deleteFile(file);
		}
    }

	@Override
    public EventFileProvider getFileProvider() {
        return fileProvider;
    }

	@Override
	public List<File> getAllEventFiles() {
		if (fileProvider == null) {
			Logger.e("EventFileWriter", "getAllFiles(): the eventFileProvider instance is null.");
			return null;
		} else {
			return fileProvider.getAllEventFiles();
		}
	}
}
