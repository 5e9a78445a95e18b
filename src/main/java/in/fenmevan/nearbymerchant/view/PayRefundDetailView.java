/*
 * Refund detail callbacks: title, an order header that varies with whether a refund exists, order
 * detail and memo.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.TradeModel;

public interface PayRefundDetailView extends BaseUiLogicView{

  void setTitle(String title);

  void renderOrderHeader(boolean hasRefund);

  void renderOrderDetail(TradeModel orderDetial);

  void renderMemo(String memo);

}
