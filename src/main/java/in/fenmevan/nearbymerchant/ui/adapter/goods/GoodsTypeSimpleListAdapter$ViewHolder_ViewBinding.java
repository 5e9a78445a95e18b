/*
 * Connects a plain goods-type row's title text and root layout to its holder's fields, and clears
 * both on unbind.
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

public class GoodsTypeSimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeSimpleListAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeSimpleListAdapter$ViewHolder_ViewBinding(GoodsTypeSimpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    // The root is found by ll_goods_type_root and cast to RelativeLayout. A missing or differently
    // typed view makes the lookup throw with this field's name.
    target.llGoodsTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeSimpleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of running twice.
    this.target = null;

    target.tvTypeTitle = null;
    target.llGoodsTypeRoot = null;
  }
}
