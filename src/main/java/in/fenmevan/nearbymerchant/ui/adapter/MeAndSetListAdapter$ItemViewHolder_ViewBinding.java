/*
 * Holds the view lookups for a row of the Me/settings list. The constructor finds six child views
 * in a row's layout and stores them in the matching fields of an ItemViewHolder. unbind releases
 * those references.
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

public class MeAndSetListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MeAndSetListAdapter.ItemViewHolder target;

  @UiThread
  public MeAndSetListAdapter$ItemViewHolder_ViewBinding(MeAndSetListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by resource id. The string names the field that the id is meant to fill, so a
    // failure can point to it. If an id is missing from the layout, the holder is not created.
    target.metabSdvIcon = Utils.findRequiredViewAsType(source, R.id.metab_sdv_icon, "field 'metabSdvIcon'", SimpleDraweeView.class);
    target.metabTvInfo = Utils.findRequiredViewAsType(source, R.id.metab_tv_info, "field 'metabTvInfo'", TextView.class);
    target.viewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.metab_iv_arrow, "field 'ivArrow'", ImageView.class);
    target.metabTvRight = Utils.findRequiredViewAsType(source, R.id.metab_tv_right, "field 'metabTvRight'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.view_new, "field 'viewNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAndSetListAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed per binding. Clearing target first makes any second call throw
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metabSdvIcon = null;
    target.metabTvInfo = null;
    target.viewHolder = null;
    target.ivArrow = null;
    target.metabTvRight = null;
    target.viewNew = null;
  }
}
