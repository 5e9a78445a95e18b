/*
 * Static helpers around the default BluetoothAdapter. Every method fetches the adapter anew and
 * treats null as a device without Bluetooth, so each call returns false on such devices instead of
 * throwing.
 */
package in.fenmevan.nearbymerchant.ui.activity.print;

import android.bluetooth.BluetoothAdapter;

/**
 * 简易的蓝牙管理类
 */
public class BluetoothManager {

    /**
     * 该设备是否支持蓝牙功能
     */
    public static boolean isBluetoothSupported() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    /**
     * 是否已经打开蓝牙
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 主动打开蓝牙
     *
     * @return 此调用是否有效
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    /**
     * Returns false when there is no adapter; otherwise returns whatever disable() reports.
     */
    public static boolean turnOffBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable();
    }
}
