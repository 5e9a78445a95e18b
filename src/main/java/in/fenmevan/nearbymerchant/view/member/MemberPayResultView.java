/*
 * Payment result view contract with one render taking a success flag, icon URL and title, a
 * separate expiry time setter, and an empty InteractionListener.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberPayResultView extends BaseUiLogicView {
    void initRender(boolean isSuccess, String iconUrl, String title);

    void renderExpireTime(String expireTime);


    interface InteractionListener extends Interaction {

    }
}
