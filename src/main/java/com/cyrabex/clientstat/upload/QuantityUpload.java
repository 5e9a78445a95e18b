package com.cyrabex.clientstat.upload;

import android.support.v4.util.ArrayMap;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;

/**
 * Satisfied when a file has been checked countLimit times; the count for that file is then reset.
 */

public class QuantityUpload implements UploadStrategy {
    private static final String TAG = QuantityUpload.class.getSimpleName();
    /**
     * A limit of 1 or less is met on the second check, since the first check only records the
     * file.
     */
    private int countLimit; // upload file if check count >= countLimit
    private ArrayMap<String, Integer> fileCountMap;

    public QuantityUpload(int countLimit) {
        this.countLimit = countLimit;
        // check count per file name
        fileCountMap = new ArrayMap<>(2);
    }

    @Override
    public boolean isSatisfied(File file) {
        boolean result = false;
        if (file != null && file.exists()) {
            String fileName = file.getName();
            // The first check of a file stores 1 and returns false; with countLimit 3 the third
            // check returns true and drops the entry, so counting restarts at 1.
            if (fileCountMap.containsKey(fileName)) {
                int count = fileCountMap.get(fileName);
                count++;
                if (count >= countLimit) {
                    fileCountMap.remove(fileName);
                    result = true;
                } else {
                    fileCountMap.put(fileName, count);
                }
            } else {
                fileCountMap.put(fileName, 1);
            }
        } else {
            Logger.e(TAG, "the param event file is null or not exist.");
        }
        return result;
    }
}
