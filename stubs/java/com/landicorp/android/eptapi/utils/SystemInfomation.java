// Stand-in for Landi's eptapi SystemInfomation: no Landi terminal is present, so the device info has no serial number.
package com.landicorp.android.eptapi.utils;

public final class SystemInfomation {
    private SystemInfomation() {
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    public static class DeviceInfo {
        public String getSpecialSerialNo() {
            return null;
        }
    }
}
