/*
 * Coupon detail contract that also inherits the download-promotion view methods, so one view
 * serves both; renderView takes the whole detail model.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

public interface CouponDetailView extends BaseLogicView, DownloadPromotionView {
  void renderView(CouponDetailModel detailModel);
}
