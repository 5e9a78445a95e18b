/*
 * Finds the avatar, name and root views of a new-customer row and stores them in the holder;
 * unbind nulls those fields and throws if it is called a second time.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class NewCustomersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCustomersAdapter.ViewHolder target;

  @UiThread
  public NewCustomersAdapter$ViewHolder_ViewBinding(NewCustomersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from the row or the found
    // view has another type; the field names are spelled as they are in the holder.
    target.dvCutomerAvatar = Utils.findRequiredViewAsType(source, R.id.dv_customer_avatar, "field 'dvCutomerAvatar'", SimpleDraweeView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvCutomerAvatar = null;
    target.tvCustomerName = null;
    target.llRoot = null;
  }
}
