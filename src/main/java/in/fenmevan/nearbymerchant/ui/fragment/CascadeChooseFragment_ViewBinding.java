/*
 * Looks up the two ListViews of the cascade chooser layout and assigns them to
 * CascadeChooseFragment's fields, and unbind clears them again. Both lookups are required, so
 * binding fails if the layout lacks either id or holds a different view class. Calling unbind a
 * second time throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CascadeChooseFragment_ViewBinding implements Unbinder {
  private CascadeChooseFragment target;

  @UiThread
  public CascadeChooseFragment_ViewBinding(CascadeChooseFragment target, View source) {
    this.target = target;

    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_citychooose_provice, "field 'lvGroup'", ListView.class);
    target.lvChild = Utils.findRequiredViewAsType(source, R.id.lv_citychooose_city, "field 'lvChild'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CascadeChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGroup = null;
    target.lvChild = null;
  }
}
