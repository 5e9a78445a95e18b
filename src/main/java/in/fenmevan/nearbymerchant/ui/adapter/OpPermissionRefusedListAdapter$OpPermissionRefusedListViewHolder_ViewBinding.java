/*
 * Binds the operator name text, the permission switch and three divider views of an
 * OpPermissionRefusedListViewHolder from its row view, and clears them again in unbind. The
 * dividers are looked up as plain Views, so their class is not checked, but a missing id still
 * throws. A second unbind throws because the first one clears target.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedListAdapter$OpPermissionRefusedListViewHolder_ViewBinding implements Unbinder {
  private OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder target;

  @UiThread
  public OpPermissionRefusedListAdapter$OpPermissionRefusedListViewHolder_ViewBinding(OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder target,
      View source) {
    this.target = target;

    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
    // Switch here is the material widget class imported above, not the framework one; the layout
    // must use that class, or the typed lookup throws.
    target.switchPermission = Utils.findRequiredViewAsType(source, R.id.rb_permission_refund, "field 'switchPermission'", Switch.class);
    target.lineBottomShort = Utils.findRequiredView(source, R.id.line_bottom_short, "field 'lineBottomShort'");
    target.lineBottomLong = Utils.findRequiredView(source, R.id.line_bottom_long, "field 'lineBottomLong'");
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperatorName = null;
    target.switchPermission = null;
    target.lineBottomShort = null;
    target.lineBottomLong = null;
    target.lineTop = null;
  }
}
