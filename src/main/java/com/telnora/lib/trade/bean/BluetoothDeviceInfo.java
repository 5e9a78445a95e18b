package com.telnora.lib.trade.bean;

import com.landicorp.robert.comm.api.DeviceInfo;

/**
 * A card reader found by a device search.
 */
public class BluetoothDeviceInfo {
	private final DeviceInfo device;

	public BluetoothDeviceInfo(DeviceInfo device) {
		this.device = device;
	}

	public DeviceInfo getDevice() {
		return device;
	}
}
