/*
 * View contract extending BaseLogicView with one boolean toggle for a password validation dialog.
 */
package in.fenmevan.nearbymerchant.view.me;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface ShopNameChangeApplyView extends BaseLogicView {
    void showValidatePasswordDialog(boolean isShow);
}
