/*
 * UI logic view with a single parameterless initial render call.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberRightGuideView extends BaseUiLogicView {
    void renderInitView();
}
