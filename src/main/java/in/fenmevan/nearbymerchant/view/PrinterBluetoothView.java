/*
 * Declares Bluetooth printer screen callbacks covering adapter on and off states and their
 * transitions, paired and newly found devices, discovery end, connection and bind success.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.List;

public interface PrinterBluetoothView extends BaseUiLogicView {

    void showRightView();

    void showNotBindPrinterView();

    void showGetDeviceIdError();

    void bluetoothTurningOn();

    void bluetoothTurnOn();

    void showNoPairedDevicesModel();

    /**
     * Paired devices arrive as a list, while newly found ones come one at a time through
     * addNewDeviceModel.
     */
    void addPairedDevicesModel(List<PrinterBluetoothModel> printerBluetoothModels);

    void addNewDeviceModel(PrinterBluetoothModel printer);

    void notifyConnectPrinterSuccess(PrinterBluetoothModel printer);

    void showBindSuccessView();

    void showDialog(String printer);

    void bluetoothTurnOff();

    void bluetoothTurningOff();

    void discoveryFinish();

}
