/*
 * Wires each view field of an AMapAdapter.ViewHolder to its child view in one inflated row, and
 * clears those fields again on unbind. All five lookups happen in the constructor, so a row layout
 * missing any id fails at once rather than on first use.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMapAdapter.ViewHolder holder;

  @UiThread
  public AMapAdapter$ViewHolder_ViewBinding(AMapAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    holder.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    holder.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // vDivider is looked up as a plain View, so no type cast is checked for it.
    holder.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    holder.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder first is what makes a second unbind throw.
    this.holder = null;

    holder.imgLocation = null;
    holder.tvShopName = null;
    holder.tvShopAddress = null;
    holder.vDivider = null;
    holder.rootView = null;
  }
}
