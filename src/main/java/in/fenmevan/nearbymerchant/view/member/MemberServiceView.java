/*
 * Service view contract that renders a MemberServiceListModel and pays using an order number and a
 * needPay string.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberServiceView extends BaseUiLogicView {
    void renderData(MemberServiceListModel model);

    void payService(String orderNo, String needPay);
}
