/*
 * Contract for a form showing a shop owner's identity and bank account details. Several fields
 * have a render call for the value and a separate boolean error-icon call, so a value and its
 * validation state are set independently.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface UserInfoView extends BaseUiLogicView {

    void startActionForDial(final String phone);
    void showFormFilterDialog(final String message);
    /**
     * Takes a map from string keys to lists of string options as the data for the wheel chooser
     * dialog.
     */
    void showWheelChooseDialog(final Map<String, List<String>> accountInfo);
    void renderShopOwnerName(final String ownerName);
    void renderShopOwnerNameErrorIcon(final boolean isError);
    void renderIdCardNum(final String idCardNum);
    void renderIdCardErrorIcon(final boolean isError);
    /**
     * Sets the ID card image by upload outcome, separate from the error icon set through
     * renderIdCardImgErrorIcon.
     */
    void renderIdCardImgByStatus(final boolean uploadSuccess);
    void renderIdCardImgErrorIcon(final boolean isError);
    void renderBankCardNumErrorIcon(final boolean isError);
    void renderBankChooseErrorIcon(final boolean isError);
    void renderBankAreaErrorIcon(final boolean isError);
    void renderBankBindPhoneErrorIcon(final boolean isError);
    void renderBankAccountNum(final String bankNum);
    void renderBankUserName(final String userName);
    void renderBankName(final String bankName);
    void renderBankBindPhone(final String bindPhone);
    void renderBankArea(final String bankArea);
    void renderBankContacts(final String bankContacts);
}
