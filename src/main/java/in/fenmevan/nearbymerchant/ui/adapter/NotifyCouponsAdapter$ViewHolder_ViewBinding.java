/*
 * Binds and unbinds the view fields of a NotifyCouponsAdapter.ViewHolder. The constructor looks up
 * each child view of the given row view by its resource id, checks its type and stores it in the
 * holder. unbind later nulls those same fields. The two calls pair up: unbind may run once per
 * binding, and a second call throws because the stored target has already been cleared.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class NotifyCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private NotifyCouponsAdapter.ViewHolder target;

  @UiThread
  public NotifyCouponsAdapter$ViewHolder_ViewBinding(NotifyCouponsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so if an id is absent from the row layout or the found view has
    // another class, Utils throws with the quoted field name in its message.
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNotifiedMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_notified_member_count, "field 'tvNotifiedMemberCount'", TextView.class);
    target.tvCouponUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_count, "field 'tvCouponUsedCount'", TextView.class);
    target.tvStimulateConsumer = Utils.findRequiredViewAsType(source, R.id.tv_stimulate_consumer, "field 'tvStimulateConsumer'", TextView.class);
    target.tvReturnMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_return_member_count, "field 'tvReturnMemberCount'", TextView.class);
    target.tvCheckCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_coupon_detail, "field 'tvCheckCouponDetail'", TextView.class);
    target.rlCouponItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_coupon_item_title, "field 'rlCouponItemTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyCouponsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw at once instead of
    // acting on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyTime = null;
    target.tvStatus = null;
    target.tvNotifiedMemberCount = null;
    target.tvCouponUsedCount = null;
    target.tvStimulateConsumer = null;
    target.tvReturnMemberCount = null;
    target.tvCheckCouponDetail = null;
    target.rlCouponItemTitle = null;
  }
}
