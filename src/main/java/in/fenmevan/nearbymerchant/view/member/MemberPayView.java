/*
 * Membership payment view contract with three layout color modes, a renew section shown with an
 * expiry time, a status block taking a hex color string, single or double level-up buttons, and
 * grouped services.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface MemberPayView extends BaseUiLogicView {

    void renderVipLayoutColor();

    void renderFreeLayoutColor();

    void renderBasicLayoutColor();

    void showRenewLayout(String expireTime);

    void hideRenewLayout();

    void renderCurrentStatusInfo(String status, String desc, String colorHex);

    void showDoubleLevelUpBtn();

    void showSingleLevelUpBtn();

    void hideLevelUpBtn();

    void renderServices(List<ServiceGroupModel> serviceModels);

    void showLevelUpToVipAlert();

    /**
     * Navigation leaves the view through this listener, either to a result screen taking a
     * MemberPayPcl or to a pay SDK screen taking an order number and a payFor string.
     */
    interface InteractionListener extends Interaction {

        void goToPayResultActivity(MemberPayPcl memberPayPcl);

        void goToPaySdkActivity(String orderNo, String payFor);
    }
}
