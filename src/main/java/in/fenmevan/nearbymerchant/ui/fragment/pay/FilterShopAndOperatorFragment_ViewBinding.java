/*
 * Binds FilterShopAndOperatorFragment's two RecyclerViews by id into its fields and fails at once
 * if either is missing from the layout. unbind nulls both fields and throws if called a second
 * time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class FilterShopAndOperatorFragment_ViewBinding implements Unbinder {
  private FilterShopAndOperatorFragment target;

  @UiThread
  public FilterShopAndOperatorFragment_ViewBinding(FilterShopAndOperatorFragment target, View source) {
    this.target = target;

    // No click listeners are bound here; the fragment sets the adapters and item clicks itself.
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    target.rvOperatorList = Utils.findRequiredViewAsType(source, R.id.rv_operator_list, "field 'rvOperatorList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterShopAndOperatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopList = null;
    target.rvOperatorList = null;
  }
}
