/*
 * Wires TradeStatisticsFragment.HeadViewHolder to the views of a statistics header layout. The
 * fragment triggers it with ButterKnife.bind on the inflated header in initViews. From then on,
 * renderView writes the time, type, status, amounts and count through the holder. unbind releases
 * those references once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class TradeStatisticsFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private TradeStatisticsFragment.HeadViewHolder target;

  @UiThread
  public TradeStatisticsFragment$HeadViewHolder_ViewBinding(TradeStatisticsFragment.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvDealMoney = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'tvDealMoney'", TextView.class);
    // The order amount is the only optional header view. The refund header may omit it, in which
    // case the field is null, and renderView skips it for the refund pay type. Every other lookup
    // throws if its view is absent.
    target.tvOrderMoney = Utils.findOptionalViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsFragment.HeadViewHolder target = this.target;
    // Rejects a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPayTypeName = null;
    target.tvDealMoney = null;
    target.tvOrderMoney = null;
    target.tvTradeCount = null;
    target.btnPrint = null;
    target.layoutHeader = null;
    target.tvPayStatus = null;
  }
}
