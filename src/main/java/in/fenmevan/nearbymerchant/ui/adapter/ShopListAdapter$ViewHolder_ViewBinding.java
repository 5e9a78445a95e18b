/*
 * Binds the views of one shop card to the fields of ShopListAdapter.ViewHolder: logo, name, login
 * account, audit status, reason and the card root. The constructor fills each field by id and
 * type. unbind clears them and may run only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind to mark the binding released.
   */
  private ShopListAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing, or if the view is
   * not of the requested type.
   */
  @UiThread
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the card views be released along with the row.
    target.sdvShopLogo = null;
    target.tvShopName = null;
    target.tvLoginAccount = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.cardView = null;
  }
}
