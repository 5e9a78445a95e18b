/*
 * Fills the eleven view fields of a special-sale row holder from its layout when constructed, and
 * nulls them all on unbind, which may run once. The two plain View fields are looked up without a
 * type check. Every other field is cast to its widget type, and the lookup throws if the layout
 * disagrees.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated call is detected.
   */
  private SpecialSaleListAdapter.ViewHolder target;

  @UiThread
  public SpecialSaleListAdapter$ViewHolder_ViewBinding(SpecialSaleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.special_sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    // vSeeCount and vPurchaseCount are only shown, hidden or clicked by the adapter, so they are
    // bound as plain View with no cast.
    target.vSeeCount = Utils.findRequiredView(source, R.id.special_v_see_count, "field 'vSeeCount'");
    target.tvSeeCount = Utils.findRequiredViewAsType(source, R.id.special_tv_see_count, "field 'tvSeeCount'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.special_tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.vPurchaseCount = Utils.findRequiredView(source, R.id.special_v_purchase_count, "field 'vPurchaseCount'");
    target.tvPurchaseCount = Utils.findRequiredViewAsType(source, R.id.special_tv_purchase_count, "field 'tvPurchaseCount'", TextView.class);
    target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.special_tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.special_tv_consume, "field 'tvConsume'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.special_tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.special_tv_detail, "field 'tvDetail'", TextView.class);
    // The ImageView field is bound to an id whose name reads like a text view, so the layout
    // element at that id must still be an ImageView or this lookup throws.
    target.ivGoodStatus = Utils.findRequiredViewAsType(source, R.id.special_tv_goods_status, "field 'ivGoodStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSaleListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.vSeeCount = null;
    target.tvSeeCount = null;
    target.tvGoodsName = null;
    target.vPurchaseCount = null;
    target.tvPurchaseCount = null;
    target.tvExchangeCount = null;
    target.tvConsume = null;
    target.tvExchangeTime = null;
    target.tvDetail = null;
    target.ivGoodStatus = null;
  }
}
