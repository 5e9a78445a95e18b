/*
 * View contract for the discount code screen; its listener returns a result code with a
 * MemberCheapCodePcl to the caller.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberCheapCodeView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {
        void setResult(int resultOk, MemberCheapCodePcl pcl);
    }
}
