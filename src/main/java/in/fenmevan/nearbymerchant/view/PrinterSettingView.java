/*
 * Declares printer setup callbacks for searching, listing found printers, connecting, binding and
 * manual search, with printers passed as strings or as a Vector of PrinterSearchModel.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.Vector;

public interface PrinterSettingView extends BaseUiLogicView {

    void showRightView();

    void showLoadingListener(String printer);

    void hasFoundPrinter(Vector<PrinterSearchModel> printer);

    void connectPrinterSuccess(String printer);

    void setTextView(String printer);

    void connectingPrinter(String printer);

    void showBindSuccessView();

    void connectPrinterFailed(String printer);

    void searchingPrinter();

    void printerSearchList();

    void hasNotFoundPrinter();

    void searchByHand();

    void hasNotAddPrinter();
}
