/*
 * Declares an operator detail view whose setters fill six string fields and two boolean flags. Its
 * nested OpDetailInteraction lets the view ask its host to open the edit page for an operator or
 * to close the page.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

public interface OpDetailView extends BaseLogicView {
    interface OpDetailInteraction extends Interaction{
        void gotoOpEditPage(OperatorModel operatorModel);
        void closePage();
    }

    void setQrcodeDownloadBtnVisible(boolean visible);
    void setPermissionRefund(boolean enable);

    void setOpUid(String uid);
    void setOpName(String opName);
    void setOpMobile(String mobile);
    void setPasswd(String passwd);
    void setStatusDesc(String statusDesc);

    void setMainAccountMobile(String mainAccountMobile);
}
