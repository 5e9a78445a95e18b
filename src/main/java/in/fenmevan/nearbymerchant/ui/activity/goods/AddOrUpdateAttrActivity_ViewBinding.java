/*
 * Connects AddOrUpdateAttrActivity to its layout: it finds the name field, the values list and the
 * scroll view by id, assigns them to the activity's fields, and routes taps on the add button to
 * onClickAddAttr. unbind clears those fields and the click listener, and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

public class AddOrUpdateAttrActivity_ViewBinding implements Unbinder {
  private AddOrUpdateAttrActivity target;

  private View viewAddAttr;

  @UiThread
  public AddOrUpdateAttrActivity_ViewBinding(AddOrUpdateAttrActivity target) {
    // Without an explicit root view, the window's decor view is searched, which covers the whole
    // content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateAttrActivity_ViewBinding(final AddOrUpdateAttrActivity target, View source) {
    this.target = target;

    View view;
    target.etAttrName = Utils.findRequiredViewAsType(source, R.id.et_attr_name, "field 'etAttrName'", BaseEditText.class);
    target.rvAttrValues = Utils.findRequiredViewAsType(source, R.id.rv_attr_values, "field 'rvAttrValues'", RecyclerView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attr, "method 'onClickAddAttr'");
    viewAddAttr = view;
    // Taps go through DebouncingOnClickListener, so a burst of quick taps runs onClickAddAttr only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddAttr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateAttrActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAttrName = null;
    target.rvAttrValues = null;
    target.svRoot = null;

    viewAddAttr.setOnClickListener(null);
    viewAddAttr = null;
  }
}
