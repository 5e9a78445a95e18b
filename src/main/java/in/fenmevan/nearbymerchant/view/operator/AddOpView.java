/*
 * Declares an add-operator view whose nested AddOpInteraction either hands a created OperatorModel
 * back to its host or closes the page.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

public interface AddOpView extends BaseLogicView {
    interface AddOpInteraction extends Interaction {
        void createSucBack(OperatorModel op);
        void closePage();
    }


    void setMainAccountMobile(String mobile);

    void setSerialNum(String serialNum);
}
