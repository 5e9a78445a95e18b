/*
 * Logic-view contract for a creation form. Unlike most contracts here it also hands values back to
 * the presenter: a validation result string and the image upload widget.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;

public interface SpecialSaleCreateView extends BaseLogicView {

    String validateForm();

    void setPreBtnState(boolean enable);

    void setValidateDate(String text);

    void setValidateTime(String text);

    void setValidateDays(String text);

    CommonUploadImageView getUploadView();

    /**
     * Takes the quantity both as a number and as display text.
     */
    void setMaxQuantityCount(int quantity, String text);
}
