/*
 * Connects a goods-type detail row's title, sold-out button, edit button, drag handle and root
 * layout to its holder's fields, and nulls all five on unbind.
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

public class GoodsTypeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeDetailAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeDetailAdapter$ViewHolder_ViewBinding(GoodsTypeDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each message string names the holder field, so a failed lookup points at it.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvGoodsSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out, "field 'tvGoodsSoldOut'", TextView.class);
    target.tvGoodsEdit = Utils.findRequiredViewAsType(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'", TextView.class);
    // The drag handle is an ImageView. Every lookup here throws if the row layout lacks the id or
    // holds another view type.
    target.ivSortMoveHandle = Utils.findRequiredViewAsType(source, R.id.iv_sort_move_handle, "field 'ivSortMoveHandle'", ImageView.class);
    target.llGoodsTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_root, "field 'llGoodsTypeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeDetailAdapter.ViewHolder target = this.target;
    // Reading and clearing target before nulling the fields makes any later unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.tvGoodsSoldOut = null;
    target.tvGoodsEdit = null;
    target.ivSortMoveHandle = null;
    target.llGoodsTypeRoot = null;
  }
}
