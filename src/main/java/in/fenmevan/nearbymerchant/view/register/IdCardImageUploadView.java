/*
 * Screen contract that adds one call to BaseUiLogicView: show a confirmation dialog before the
 * user leaves.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface IdCardImageUploadView extends BaseUiLogicView {
	void showExitConfirmDialog();
}
