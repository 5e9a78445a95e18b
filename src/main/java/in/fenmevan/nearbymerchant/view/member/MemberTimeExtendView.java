/*
 * Time-extension view contract with show/hide pairs for the expire and free-trail layouts, an
 * initial render from MemberTimeExtendModel, and an empty InteractionListener.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberTimeExtendView extends BaseUiLogicView {

    void hideExpireLayout();

    void showExpireLayout();

    void hideFreeTrailLayout();

    void showFreeTrailLayout();

    void initRender(MemberTimeExtendModel memberTimeExtendModel);

    interface InteractionListener extends Interaction{

    }
}
