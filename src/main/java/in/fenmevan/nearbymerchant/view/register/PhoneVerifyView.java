/*
 * Form-view contract for a phone verification screen. The presenter toggles per-field error icons
 * for phone, password, code and salesman, and drives a countdown label and whether it is enabled.
 * It also fills in a pasted code and shows dialogs. The nested listener lets the screen ask its
 * host to open the next screen for a result.
 */
package in.fenmevan.nearbymerchant.view.register;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.view.FormView;

public interface PhoneVerifyView extends FormView {
    interface InteractionListener extends Interaction{
		void goToShopInfoActivityForResult(int requestCode);
    }
    void renderUnableEdit();

    void renderPhoneErrorIcon(boolean visible);

    void renderPasswdErrorIcon(boolean visible);

    void renderVerifyCodeErrorIcon(boolean visible);

    void onTvCountDownEnabled(boolean enable);

    void renderSaleManErrorIcon(boolean visible);

    void onSetCodeToEdit(String pastedCode);

    void setCountDownText(String text);

    void showVerificationCodeDialog(String message);

    void showConfirmDialog();
}
