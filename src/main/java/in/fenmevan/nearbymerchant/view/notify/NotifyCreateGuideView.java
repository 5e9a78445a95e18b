/*
 * Declares a guide view that renders one text and opens an intro dialog.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface NotifyCreateGuideView extends BaseUiLogicView {
    void initRender(String text);
    void showFreeTryIntroDialog();
}
