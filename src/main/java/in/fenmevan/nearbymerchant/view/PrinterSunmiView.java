/*
 * Three printer screen callbacks: showing the right view, a device id error, and bind success.
 */
package in.fenmevan.nearbymerchant.view;

public interface PrinterSunmiView extends BaseUiLogicView {

    void showRightView();

    void showGetDeviceIdError();

    void showBindSuccessView();
}
