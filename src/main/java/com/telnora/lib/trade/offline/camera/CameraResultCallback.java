/*
 * Reports a camera scan's outcome: result text, cancel, timeout or failure message.
 */
package com.telnora.lib.trade.offline.camera;

/**
 * 相机操作结果
 * 
 *
 */
public interface CameraResultCallback {
	
	public void onResult(String result);
	public void onCancel();
	public void onTimeout();
	public void onFailure(String msg);
}
