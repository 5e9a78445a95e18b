/*
 * Connects AddOrUpdateSpecActivity to its layout by finding the name, price and cheaper price
 * fields by id and assigning them to the activity. unbind clears the three fields and can run only
 * once.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AddOrUpdateSpecActivity_ViewBinding implements Unbinder {
  private AddOrUpdateSpecActivity target;

  @UiThread
  public AddOrUpdateSpecActivity_ViewBinding(AddOrUpdateSpecActivity target) {
    // The window's decor view is the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateSpecActivity_ViewBinding(AddOrUpdateSpecActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here at
    // bind time.
    target.etSpecName = Utils.findRequiredViewAsType(source, R.id.et_spec_name, "field 'etSpecName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_cheap_price, "field 'etCheapPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateSpecActivity target = this.target;
    // Because target is nulled below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSpecName = null;
    target.etPrice = null;
    target.etCheapPrice = null;
  }
}
