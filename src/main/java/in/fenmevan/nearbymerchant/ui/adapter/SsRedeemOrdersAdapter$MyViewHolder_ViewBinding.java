/*
 * Fills the eight view fields of a redeem-order row holder from its layout when constructed, and
 * nulls them on unbind, which may run once. Code and amount are bound as BoldTextView, so the
 * layout must use that widget at those ids.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class SsRedeemOrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked so that a repeated call is rejected.
   */
  private SsRedeemOrdersAdapter.MyViewHolder target;

  @UiThread
  public SsRedeemOrdersAdapter$MyViewHolder_ViewBinding(SsRedeemOrdersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRedeemTime = Utils.findRequiredViewAsType(source, R.id.tv_redeem_time, "field 'tvRedeemTime'", TextView.class);
    target.tvRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_redeem_code, "field 'tvRedeemCode'", BoldTextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", BoldTextView.class);
    // vBlank and vDivider are bound as plain View because the adapter only changes their
    // visibility and layout params.
    target.vBlank = Utils.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // This lookup runs inside the holder's constructor, before the holder writes the currency
    // symbol into this field.
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsRedeemOrdersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvRedeemTime = null;
    target.tvRedeemCode = null;
    target.tvUserTel = null;
    target.tvOrderMoney = null;
    target.vBlank = null;
    target.vDivider = null;
    target.tvMoneySymbol = null;
  }
}
