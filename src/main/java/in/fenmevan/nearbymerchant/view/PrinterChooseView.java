/*
 * Adds nothing to BaseUiLogicView, so implementers only supply showLoading and hideLoading.
 */
package in.fenmevan.nearbymerchant.view;

public interface PrinterChooseView extends BaseUiLogicView {

}
