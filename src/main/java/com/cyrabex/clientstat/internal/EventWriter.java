/*
 * Contract for storing events: append to the current file, start a new current file, delete or
 * list stored files, and expose the underlying file provider. writeEvent is marked to run on a
 * worker thread.
 */
package com.cyrabex.clientstat.internal;

import android.support.annotation.WorkerThread;

import com.cyrabex.clientstat.event.Event;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface EventWriter {

	/**
	 * Write the event to current writing file.
	 */
	@WorkerThread
	File writeEvent(Event event) throws IOException;

    File newEventFile() throws IOException;

    void deleteEventFile(File file);

    EventFileProvider getFileProvider();

	List<File> getAllEventFiles();
}
