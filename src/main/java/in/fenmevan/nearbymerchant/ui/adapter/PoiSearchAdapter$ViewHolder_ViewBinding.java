/*
 * Assigns the five views of a PoiSearchAdapter row to the ViewHolder's fields and later releases
 * them: the location icon, shop name, address, divider and root layout. The divider is looked up
 * as a plain View; the others are cast to their declared widget types. unbind clears every field
 * and the target reference, and throws IllegalStateException if called again.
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

public class PoiSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiSearchAdapter.ViewHolder target;

  @UiThread
  public PoiSearchAdapter$ViewHolder_ViewBinding(PoiSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // No type argument here because vDivider is declared as a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLocation = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.vDivider = null;
    target.rootView = null;
  }
}
