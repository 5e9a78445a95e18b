/*
 * Bluetooth printer on fixed printer id 2 with port type 4. setBtPrinterAddress must be called
 * before connect, because an empty address fails validation and connect then only logs.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import com.cyrabex.qfprinter.io.PortParameters;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * 蓝牙打印机
 */

public class BlueToothPrinter extends BaseExternalPrinter {

    private final int printerId = 2;
    private PortParameters portParameters;

    public BlueToothPrinter(Context context) {
        super(context);
        portParameters = new PortParameters();
        portParameters.setPortType(4);
    }

    @Override
    public void connect(Printer.ConnectCallBack connectCallBack) {
        connectPrinter(portParameters, printerId,connectCallBack);
    }

    public void setBtPrinterAddress(String btPrinterAddress) {
        portParameters.setBluetoothAddr(btPrinterAddress);
    }

    @Override
    public void closeAllConnection() {
        // Closes only this printer's id 2 port.
        closePort(printerId);
    }
}
