/*
 * Looks up the icon, title, limit text, description, divider and item views of a notify row and
 * stores them in the holder, and on unbind nulls all six and drops the holder. A repeated unbind
 * throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class NotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyAdapter.ViewHolder target;

  @UiThread
  public NotifyAdapter$ViewHolder_ViewBinding(NotifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.member_notify_sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.notify_tv_title, "field 'tvTitle'", TextView.class);
    target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.member_notify_tv_limitdes, "field 'tvLimitDes'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.member_notify_tv_des, "field 'tvDes'", TextView.class);
    target.ivDivide = Utils.findRequiredViewAsType(source, R.id.member_notify_iv_divide, "field 'ivDivide'", ImageView.class);
    // This assigns the holder's own itemView field, which hides the inherited
    // RecyclerView.ViewHolder field, so code typed as this holder reads the notify_v_item view
    // while the inherited field still holds the row root.
    target.itemView = Utils.findRequiredView(source, R.id.notify_v_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvIcon = null;
    target.tvTitle = null;
    target.tvLimitDes = null;
    target.tvDes = null;
    target.ivDivide = null;
    target.itemView = null;
  }
}
