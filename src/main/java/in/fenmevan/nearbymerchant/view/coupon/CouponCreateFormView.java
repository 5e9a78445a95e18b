/*
 * Contract for the coupon amount form. initViewData seeds it from a template and a start time,
 * then constant or random money layouts are rendered, and the nested listener's preview callback
 * hands off the result.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponCreateFormView extends BaseUiLogicView {
    /**
     * Listener the host implements to receive the built CouponCreateModel together with the coupon
     * name for preview.
     */
    interface InteractionListener extends Interaction {
        void onCreateCouponPreview(CouponCreateModel couponCreateModel, String couponName);
    }

  void initViewData(CouponTemplateModel couponTemplateModel, String startTime);
    void showNumberPicker();
    void showTemplateTipDialog();
    void renderHeaderTitle(String couponName);
    void showTemplateTipView();
    void renderConstantMoneyView();
    void renderRandomMoneyView();
    void renderRandomBudgetForecast(String message);
    void renderEnableConfirmBtn(boolean enable);
}
