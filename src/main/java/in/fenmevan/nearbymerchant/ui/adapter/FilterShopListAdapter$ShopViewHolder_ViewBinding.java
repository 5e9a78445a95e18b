/*
 * Fills and clears the two view fields of a FilterShopListAdapter.ShopViewHolder. The constructor
 * finds the shop name TextView and the right-hand line view by id in the row, and unbind sets both
 * fields back to null.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class FilterShopListAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private FilterShopListAdapter.ShopViewHolder target;

  @UiThread
  public FilterShopListAdapter$ShopViewHolder_ViewBinding(FilterShopListAdapter.ShopViewHolder target,
      View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterShopListAdapter.ShopViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.viewRightLine = null;
  }
}
