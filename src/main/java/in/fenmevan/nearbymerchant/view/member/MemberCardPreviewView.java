/*
 * Contract for a card preview screen. It renders from a MemberCardPreviewMode, has a show/hide
 * pair for a points hint and sets a logo by resource id. A nested InteractionListener reports a
 * success result and finishes after a delay.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberCardPreviewView extends BaseUiLogicView {

    void renderPreView(MemberCardPreviewMode model);

    void renderModifyOldHintView(String title, String desc);

    void showGatherMorePointsHint();

    void hideGatherMorePointsHint();

    void renderPointTypeLogo(int resId);

    interface InteractionListener extends Interaction {
        void setActivityResult(boolean isSuccess);
        void delayFinishActivity(long delayTime);
    }
}
