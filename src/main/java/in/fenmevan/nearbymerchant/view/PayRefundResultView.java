/*
 * Single callback passing a RefundResultModel for the refund result screen to render.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;

public interface PayRefundResultView extends BaseUiLogicView{

  void renderDetail(RefundResultModel refundResultModel);
}
