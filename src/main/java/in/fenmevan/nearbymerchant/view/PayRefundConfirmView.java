/*
 * Refund confirmation callbacks: the order from TradeModel and a password dialog whose flag says
 * whether a password is needed.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.TradeModel;

public interface PayRefundConfirmView extends BaseUiLogicView{

  void showValidatePasswordDialog(boolean needPassword);

  void hideValidatePasswordDialog();

  void renderView(TradeModel orderDetail);
}
