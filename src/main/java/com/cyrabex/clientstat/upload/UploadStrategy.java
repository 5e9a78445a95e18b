package com.cyrabex.clientstat.upload;

import java.io.File;

/**
 * Policy deciding whether an event file should be uploaded.
 */
public interface UploadStrategy {
    /**
     * is satisfied to upload the file
     * @return true if the file should be uploaded
     */
    boolean isSatisfied(File file);
}
