/*
 * Logic-view contract for editing a shop. The presenter sets the name and password fields, and
 * opens or closes a delete dialog and an account check dialog. It passes in the button listener
 * that receives each dialog's result, so every show call has a matching hide.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import com.cyrabex.essential.mvp.view.BaseLogicView;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

public interface ShopEditView extends BaseLogicView {

    void setShopName(String name);

    void setShopPwd(String pwd);

    void showDelConfirmDialog(SimpleEditDialog.Builder.OnBtnClickListener listener);

    void hideDelConfirmDialog();

    void showValidateAccountDialog(SimpleEditDialog.Builder.OnBtnClickListener listener);

    void hideValidateAccountDialog();

}
