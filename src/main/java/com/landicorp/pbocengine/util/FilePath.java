/*
 * Creates the pbocengine directory on external storage if it is missing, then returns the path of
 * the EMV kernel log file in it.
 */
package com.landicorp.pbocengine.util;

import android.os.Environment;

import java.io.File;

public class FilePath {
    public static String getEMVLogPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "pbocengine");
        dir.mkdirs();
        return new File(dir, "emv_kernel.log").getPath();
    }
}
