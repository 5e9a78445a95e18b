/*
 * Declares an operator edit view with the same six string setters as the detail view but neither
 * boolean flag. OpEditInteraction returns an updated OperatorModel or closes the page.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

public interface OpEditView extends BaseLogicView {
    interface OpEditInteraction extends Interaction{
        void closePage();
        void updateOpSuc(OperatorModel operatorModel);
    }

    void setOpUid(String uid);
    void setOpName(String opName);
    void setOpMobile(String mobile);
    void setPasswd(String passwd);
    void setStatusDesc(String statusDesc);
    void setMainAccountMobile(String mainAccountMobile);
}
