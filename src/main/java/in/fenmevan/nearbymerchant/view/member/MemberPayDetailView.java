/*
 * Payment detail view contract with an initial render from a MemberPayDetailModel and updates for
 * the cheapMoney string and the title. Show/hide pairs cover swipe refresh and the confirm button,
 * and the nested InteractionListener declares no methods.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberPayDetailView extends BaseUiLogicView {

    void hideSwipeRefresh();

    void showSwipeRefresh();

    void initRender(MemberPayDetailModel memberPayDetailModel);

    void renderCheapMoney(String cheapMoney);

    void renderTitle(String title);

    void showConfirmBtn();

    void hideConfirmBtn();

    interface InteractionListener extends Interaction{

    }
}
