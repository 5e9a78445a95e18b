/*
 * Declares callbacks for choosing a bank account type by list position; it extends BaseLogicView
 * directly, so it carries no loading methods.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface BankCardChangeAccountView extends BaseLogicView{

  void showValidateErrorDialog(String errorMsg);

  void onAccountTypeChanged(int position, String accountType);

  void showChooseAccountTypeDialog(int position);

  void initAccountType(int position, String accountType);
}
