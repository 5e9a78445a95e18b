/*
 * Screen contract that adds one call to BaseUiLogicView: show a confirmation dialog.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface ShopImageUploadView extends BaseUiLogicView {
	void showConfirmDialog();
}
