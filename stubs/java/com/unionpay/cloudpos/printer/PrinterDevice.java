// Stand-in for the UnionPay cloudpos PrinterDevice: not present, so it never opens and every print request fails.
package com.unionpay.cloudpos.printer;

import android.graphics.Bitmap;

import com.unionpay.cloudpos.Device;
import com.unionpay.cloudpos.DeviceException;

public class PrinterDevice extends Device {
    public PrinterDevice() {
        super("cloudpos.device.printer");
    }

    public int queryStatus() throws DeviceException {
        throw notPresent();
    }

    public void printlnText(String text) throws DeviceException {
        throw notPresent();
    }

    public void printlnText(Format format, String text) throws DeviceException {
        throw notPresent();
    }

    public void printBitmap(Format format, Bitmap bitmap) throws DeviceException {
        throw notPresent();
    }

    public void printBarcode(Format format, int type, String data) throws DeviceException {
        throw notPresent();
    }

    public void cutPaper() throws DeviceException {
        throw notPresent();
    }
}
