/*
 * List contract for coupons: renders CouponModel lists, toggles the create-activity tip and button
 * through paired show/hide and enable/disable calls, and shows account dialogs.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface CouponListView extends BaseListView {
  void renderList(List<CouponModel> couponModels);
  void hideCreateCouponActivityTipView();
  void showCreateCouponActivityTipView();
  void enableCreateCouponActivityBtn();
  void disableCreateCouponActivityBtn();
  void hideCreateCouponActivityBtn();
  void showCreateCouponActivityBtn();
  void showAccountFreeExpireDialog();
  /**
   * Tip and button text come from the caller; clicks go to the passed OpenServiceDialog listener.
   */
  void showAccountPayTipDialog(String tips, final String btnText, OpenServiceDialog.Builder.OpenServiceDialogClickListener listener);
  void setLoseCustomerToAdapter(int losecustomer);
  void changeToOverFragment();
}
