/*
 * Binds the tab strip, the pager and the service-expiry tip view of `CouponsManagerFragment`'s
 * layout to its fields, and sets them back to null on `unbind`. If a view is missing or has the
 * wrong type, construction throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class CouponsManagerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first `unbind`; a null value means the bindings are already gone.
   */
  private CouponsManagerFragment target;

  @UiThread
  public CouponsManagerFragment_ViewBinding(CouponsManagerFragment target, View source) {
    this.target = target;

    // All three lookups are required. There are no click listeners, so `unbind` only has to clear
    // the fields.
    target.tlCouponManager = Utils.findRequiredViewAsType(source, R.id.tl_coupon_manager, "field 'tlCouponManager'", TabLayout.class);
    target.vpCouponManager = Utils.findRequiredViewAsType(source, R.id.vp_coupon_manager, "field 'vpCouponManager'", ViewPager.class);
    target.expireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'", ServiceExpireTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsManagerFragment target = this.target;
    // A second `unbind` throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCouponManager = null;
    target.vpCouponManager = null;
    target.expireTipView = null;
  }
}
