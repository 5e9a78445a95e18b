/*
 * Links an attribute row holder to its views by id: the attribute name text, the values text, the
 * delete icon and the row's root layout. Unbind sets those four fields back to null.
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

public class GoodsAttrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrListAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrListAdapter$ViewHolder_ViewBinding(GoodsAttrListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type.
    target.tvAttrName = Utils.findRequiredViewAsType(source, R.id.tv_attr_name, "field 'tvAttrName'", TextView.class);
    target.tvAttrValues = Utils.findRequiredViewAsType(source, R.id.tv_attr_values, "field 'tvAttrValues'", TextView.class);
    target.ivAttrDel = Utils.findRequiredViewAsType(source, R.id.iv_attr_del, "field 'ivAttrDel'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttrName = null;
    target.tvAttrValues = null;
    target.ivAttrDel = null;
    target.rlRoot = null;
  }
}
