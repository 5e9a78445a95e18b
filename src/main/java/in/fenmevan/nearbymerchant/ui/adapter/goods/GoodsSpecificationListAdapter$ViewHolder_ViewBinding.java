/*
 * Connects the views of one specification row to its holder's fields and disconnects them again.
 * The constructor looks up each view by id inside the row and casts it to the field's type. unbind
 * drops the holder and nulls the same five fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsSpecificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecificationListAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecificationListAdapter$ViewHolder_ViewBinding(
      GoodsSpecificationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The name field is a TextView found under tv_spec_name. A missing view makes the lookup
    // throw, and the message names this field.
    target.etSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'etSpecName'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_price, "field 'tvCheapPrice'", TextView.class);
    target.ivSpecDel = Utils.findRequiredViewAsType(source, R.id.iv_spec_del, "field 'ivSpecDel'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecificationListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSpecName = null;
    target.tvOriginPrice = null;
    target.tvCheapPrice = null;
    target.ivSpecDel = null;
    target.rlRoot = null;
  }
}
