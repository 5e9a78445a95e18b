/*
 * Called with each discovered Bluetooth device, then once discovery completes.
 */
package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.BluetoothDeviceInfo;

/**
 * 蓝牙设备   搜索
 *
 *
 */
public interface OffineSearchDevListener {

	public void discoverOneDevice(BluetoothDeviceInfo blueInfo);

	public void discoverComplete();
}
