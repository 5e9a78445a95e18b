/*
 * Notified when the device has closed; it offers no failure callback.
 */
package com.telnora.lib.trade.offline.listener;

/**
 * 关闭设备
 * 
 *
 */
public interface CloseDeviceListener {
	public void closeSucc();

}
