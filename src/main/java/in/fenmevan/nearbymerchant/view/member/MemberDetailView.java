/*
 * Detail view contract that renders one MemberModel in a single call.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberDetailView extends BaseUiLogicView {
    void renderView(MemberModel model);
}
