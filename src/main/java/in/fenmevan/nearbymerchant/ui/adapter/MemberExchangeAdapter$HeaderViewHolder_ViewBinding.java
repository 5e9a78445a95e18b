/*
 * Holds the view lookups for a member-exchange date header. The constructor finds the date text,
 * the deal-count text and the income container in the header layout and stores them in a
 * HeaderViewHolder. unbind clears those references.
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

public class MemberExchangeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MemberExchangeAdapter.HeaderViewHolder target;

  @UiThread
  public MemberExchangeAdapter$HeaderViewHolder_ViewBinding(
      MemberExchangeAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each required view is looked up by id. The quoted field name labels the error if the layout
    // lacks that id.
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tv_dateStr, "field 'tvDateStr'", TextView.class);
    target.todayDealCount = Utils.findRequiredViewAsType(source, R.id.today_deal_count, "field 'todayDealCount'", TextView.class);
    target.rlTodayIncome = Utils.findRequiredViewAsType(source, R.id.rl_today_income, "field 'rlTodayIncome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStr = null;
    target.todayDealCount = null;
    target.rlTodayIncome = null;
  }
}
