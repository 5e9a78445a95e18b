/*
 * Coupon preview contract: a header, then common details plus either constant or random money
 * details, each drawn from the same CouponPreviewModel.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponPreviewView extends BaseUiLogicView {

    /**
     * Unlike the form listener, this one does not extend Interaction; the host only receives the
     * preview's back event.
     */
    interface InteractionListener {
        void onCouponPreviewFragmentBack();
    }

    void renderHeader(String headerTitle);

    void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel);
    void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel);
    void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel);
}
