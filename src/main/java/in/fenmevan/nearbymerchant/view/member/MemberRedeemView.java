/*
 * List view contract that renders MemberRedeemModel items on top of BaseListView.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface MemberRedeemView extends BaseListView {
    void renderList(List<MemberRedeemModel> list);
}
