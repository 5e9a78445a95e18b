/*
 * Marker contract that adds nothing to BaseUiLogicView, so the result screen has a type of its
 * own.
 */
package in.fenmevan.nearbymerchant.view.register;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface RegisterResultView extends BaseUiLogicView {

}
