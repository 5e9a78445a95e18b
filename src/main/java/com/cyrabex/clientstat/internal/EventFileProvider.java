/*
 * Storage contract for event files: create a new file to write into, delete a file, and list all
 * existing files for upload.
 */
package com.cyrabex.clientstat.internal;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface EventFileProvider {

	/**
	 * Create new event file.
	 */
	File createEventFile() throws IOException;

	void deleteFile(File file);

	List<File> getAllEventFiles();
}
