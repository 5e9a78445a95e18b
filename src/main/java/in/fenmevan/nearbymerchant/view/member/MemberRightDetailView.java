/*
 * Detail view contract rendering one MemberRightDetailModel, with download-promotion calls
 * inherited from DownloadPromotionView.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

public interface MemberRightDetailView extends DownloadPromotionView, BaseUiLogicView {

    void renderView(MemberRightDetailModel model);
}
