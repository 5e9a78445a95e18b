/*
 * Guide contract for opening the coupon service: the free-use confirmation dialog reports to the
 * passed listener, and the use button label is supplied by the caller.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;

public interface CouponOpenServiceGuideView extends BaseLogicView {
    void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener listener);
    void setUseBtnText(String text);
}
