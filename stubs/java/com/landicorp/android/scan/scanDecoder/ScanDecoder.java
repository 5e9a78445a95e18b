// Stand-in for Landi's ScanDecoder (camera barcode decoder of Landi terminals): no decoder is present, so a scan never starts.
package com.landicorp.android.scan.scanDecoder;

import android.app.Activity;

import java.util.Map;

public class ScanDecoder {
    public static final int ERROR_NO_DECODER = -1;

    /** Receives decode results; this stand-in never delivers any. */
    public interface ResultCallback {
    }

    public ScanDecoder(Activity activity) {
    }

    public int Create(int cameraId, ResultCallback callback) {
        return ERROR_NO_DECODER;
    }

    public int startScanDecode(Activity activity, Map<String, String> params) {
        return ERROR_NO_DECODER;
    }
}
