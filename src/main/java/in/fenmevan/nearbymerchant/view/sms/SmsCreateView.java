/*
 * Logic-view contract for creating an SMS: it shows the chosen template name, sets the create
 * button's selected state and renders the form model.
 */
package in.fenmevan.nearbymerchant.view.sms;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;

public interface SmsCreateView extends BaseLogicView {

    void setChosenTemplateName(String text);

    void setCreateBtnSelected(boolean selected);

    void renderData(SmsPopularCreateModel model);
}
