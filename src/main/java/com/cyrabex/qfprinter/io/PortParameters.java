/*
 * Holds the settings for one printer connection: a port type code together with the Bluetooth
 * address, USB device name, or IP address and port number that type uses. The string fields start
 * out empty, so the getters return null only after a setter was given null. usbDeviceName has no
 * setter and stays empty.
 */
package com.cyrabex.qfprinter.io;

/**
 * 打印机端口参数；端口类型 2 USB，3 网口，4 蓝牙
 */
public class PortParameters {
    private int portType;
    private String bluetoothAddr = "";
    private String usbDeviceName = "";
    private String ipAddr = "";
    private int portNumber;

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }

    public String getUsbDeviceName() {
        return usbDeviceName;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }
}
