/*
 * Declares bank card screen callbacks, mostly show and hide pairs for the change button, audit
 * layout, audit list, remit back icon and empty view.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.BankCardModel;

public interface BankCardView extends BaseUiLogicView{
  
  void showChangeButton(String bankAccountNameLast);

  void hideChangeButton();

  void showConfirmDialog(String changingString);

  void showBankCardInfo(BankCardModel bankCard);

  void showAuditLayout(BankCardModel bankCardModel);

  void hideAuditLayout();

  void showAuditList(BankCardModel bankCardModel);

  void hideAuditList();

  void showRemitBackIcon();

  void hideRemitBackIcon();

  void showEmptyView();

  void hideEmptyView();
}
