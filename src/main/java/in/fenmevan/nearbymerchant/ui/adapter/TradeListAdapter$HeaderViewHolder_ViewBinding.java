/*
 * Connects a TradeListAdapter.HeaderViewHolder to the views of its header layout: the constructor
 * looks up five views by resource ID and stores them in the holder's fields, and unbind() nulls
 * those fields again.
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

public class TradeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TradeListAdapter.HeaderViewHolder target;

  /**
   * Each typed lookup fails at construction if the source view has no child with that ID or the
   * child has another type, so the header layout must contain all five.
   */
  @UiThread
  public TradeListAdapter$HeaderViewHolder_ViewBinding(TradeListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tvDealMoney'", TextView.class);
    target.rlTodayIncome = Utils.findRequiredViewAsType(source, R.id.rl_today_income, "field 'rlTodayIncome'", RelativeLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListAdapter.HeaderViewHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind() throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.todayDealCount = null;
    target.tvDealMoney = null;
    target.rlTodayIncome = null;
    target.tvOrderMoney = null;
  }
}
