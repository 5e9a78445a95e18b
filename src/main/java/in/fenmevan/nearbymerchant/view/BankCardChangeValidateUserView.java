/*
 * Single callback passing the bank phone and whether the account is a company one.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface BankCardChangeValidateUserView extends BaseLogicView{

  void renderView(String bankPhone, boolean isCompany);

}
