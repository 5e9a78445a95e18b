/*
 * Links an attribute-value row holder to its edit field and delete icon by id, and sets both
 * fields back to null on unbind.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsAttrValuesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsAttrValuesListAdapter.ViewHolder target;

  @UiThread
  public GoodsAttrValuesListAdapter$ViewHolder_ViewBinding(GoodsAttrValuesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout has no such id or holds a view of another type.
    target.etAttrValue = Utils.findRequiredViewAsType(source, R.id.et_attr_value, "field 'etAttrValue'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAttrValuesListAdapter.ViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so only the first unbind succeeds and
    // later ones throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAttrValue = null;
    target.ivDel = null;
  }
}
