/*
 * Connects a TradeStatisticsAdapter.ViewHolder to the views of one inflated statistics row. The
 * constructor finds each view by id inside source and stores it in the matching holder field.
 * unbind nulls those fields again and can succeed only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class TradeStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeStatisticsAdapter.ViewHolder target;

  @UiThread
  public TradeStatisticsAdapter$ViewHolder_ViewBinding(TradeStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewIcon = Utils.findRequiredView(source, R.id.icon, "field 'viewIcon'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", LabelTextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tvDealMoney'", TextView.class);
    // The refund row layout may lack this view, so it is looked up as optional and the field stays
    // null when it is absent. The other four lookups throw if their view is missing.
    target.tvOrderMoney = Utils.findOptionalViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIcon = null;
    target.tvTitle = null;
    target.tvTradeCount = null;
    target.tvDealMoney = null;
    target.tvOrderMoney = null;
  }
}
