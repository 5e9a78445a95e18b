/*
 * Fills the date, count and money text views of a redeem-order group header from its layout, and
 * nulls them on unbind so the header holder lets go of them; a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SsRedeemOrdersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated call is detected.
   */
  private SsRedeemOrdersAdapter.HeaderViewHolder target;

  @UiThread
  public SsRedeemOrdersAdapter$HeaderViewHolder_ViewBinding(
      SsRedeemOrdersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each id must be present and be a TextView, or the lookup throws with the quoted field name
    // in its message.
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.todayDealMoney = Utils.findRequiredViewAsType(source, R.id.today_deal_money, "field 'todayDealMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsRedeemOrdersAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.todayDealCount = null;
    target.todayDealMoney = null;
  }
}
