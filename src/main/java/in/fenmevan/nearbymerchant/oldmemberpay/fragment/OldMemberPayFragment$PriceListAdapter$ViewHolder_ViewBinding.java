/*
 * Looks up the five views of one price row (advice badge, title, container layout, subtitle and
 * price value) in the inflated row view and assigns them to the row holder's fields. Each lookup
 * throws if the id is absent or the view has another type, so the row layout must contain all
 * five. unbind nulls the same fields and can be called only once.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$PriceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldMemberPayFragment.PriceListAdapter.ViewHolder target;

  @UiThread
  public OldMemberPayFragment$PriceListAdapter$ViewHolder_ViewBinding(
      OldMemberPayFragment.PriceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvVhMemberPayAdviceIcon = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_advice_icon, "field 'tvVhMemberPayAdviceIcon'", TextView.class);
    target.tvVhMemberPayPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_title, "field 'tvVhMemberPayPriceTitle'", TextView.class);
    target.llVhMemberPay = Utils.findRequiredViewAsType(source, R.id.ll_vh_member_pay, "field 'llVhMemberPay'", LinearLayout.class);
    target.tvVhMemberPayPriceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_subtitle, "field 'tvVhMemberPayPriceSubtitle'", TextView.class);
    target.tvVhMemberPayPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_price_value, "field 'tvVhMemberPayPriceValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment.PriceListAdapter.ViewHolder target = this.target;
    // Clearing this.target before touching the fields means a repeated call throws instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVhMemberPayAdviceIcon = null;
    target.tvVhMemberPayPriceTitle = null;
    target.llVhMemberPay = null;
    target.tvVhMemberPayPriceSubtitle = null;
    target.tvVhMemberPayPriceValue = null;
  }
}
