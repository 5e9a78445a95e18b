/*
 * Connects a goods-type choice row's title text and clickable root layout to its holder's fields,
 * and clears them again on unbind.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsTypeChooseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeChooseListAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeChooseListAdapter$ViewHolder_ViewBinding(GoodsTypeChooseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    // The root is cast to RelativeLayout. The layout's view under this id must be of that type, or
    // the lookup fails.
    target.llGoodsTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeChooseListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.llGoodsTypeRoot = null;
  }
}
