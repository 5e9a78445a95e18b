/*
 * Starts camera code scanning through ScanDecoder, but only when Build.DEVICE contains "APOS"; on
 * any other device it reports failure at once. open stores the caller's callback, then creates the
 * decoder on first use and reuses it after that. It then creates a scan session with camera index
 * 1 or 0 and starts decoding with an empty parameter map.
 */
package com.telnora.lib.trade.offline.camera;

import android.app.Activity;
import android.os.Build;

import com.landicorp.android.scan.scanDecoder.ScanDecoder;

import java.util.HashMap;

/**
 * 拉迪设备上使用相机扫码
 * 
 *
 */
public class OpenCameraTask {
	private CameraResultCallback resultCallback;
	private ScanDecoder scanDecoder;
	private Activity activity;
	public OpenCameraTask(Activity activity) {
		this.activity = activity;
	}


	ScanDecoder.ResultCallback scanResultCallback = new ScanDecoder.ResultCallback() {

	};

	/**
	 * Only hiddencamera == 1 selects index 1; any other value, including negatives, selects index
	 * 0.
	 */
	public void open(int hiddencamera, CameraResultCallback resultCallback) {
		if(Build.DEVICE.contains("APOS")){
			this.resultCallback = resultCallback;
			if(scanDecoder == null)
				scanDecoder = new ScanDecoder(activity);
			if (hiddencamera == 1) {//hidden camera     
				scanDecoder.Create(1, scanResultCallback);
			} else {//none hidden camera
				scanDecoder.Create(0, scanResultCallback);
			}

			HashMap<String, String> param = new HashMap<String, String>();
			int returnState = scanDecoder.startScanDecode(activity, param);
			// A nonzero return is reported through onFailure. A return of 1 gets an added note
			// that the decoder was not created; any other code reports just its value.
			if (returnState != 0) {
				if(returnState == 1)
					resultCallback.onFailure("startScanDecode failed, ret = " + returnState + " , ScanDecoder no create");
				else
					resultCallback.onFailure("startScanDecode failed, ret = " +returnState);
			}
		}else {
			resultCallback.onFailure("not APOS");
		}
	}
	
}
