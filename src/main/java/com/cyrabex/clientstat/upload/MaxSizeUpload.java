/*
 * Reports a file as ready for upload once its size in bytes reaches a threshold.
 */
package com.cyrabex.clientstat.upload;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;

/**
 * Satisfied when the event file's {@link File#length} >= maxFileSize.
 */

public class MaxSizeUpload implements UploadStrategy {
    private static final String TAG = MaxSizeUpload.class.getSimpleName();
    private static final int DEFAULT_MAX_FILE_SIZE = 5 * 1024; // 5kb

    private int maxFileSize = 0;

    /**
     * A zero or negative limit is logged and replaced by 5 * 1024 = 5120 bytes.
     */
    public MaxSizeUpload(int maxFileSize) {
        if (maxFileSize <= 0) {
            Logger.e(TAG, "can't set file limit size {'%s'} less than 0, use the default value {'%s'}.",
                    maxFileSize, DEFAULT_MAX_FILE_SIZE);
            maxFileSize = DEFAULT_MAX_FILE_SIZE;
        }
        this.maxFileSize = maxFileSize;
    }

    @Override
    public boolean isSatisfied(File file) {
        // A null or missing file is never ready. For an existing file of exactly the limit size,
        // the result is true.
        return !(file == null || !file.exists()) && file.length() >= maxFileSize;
    }
}
