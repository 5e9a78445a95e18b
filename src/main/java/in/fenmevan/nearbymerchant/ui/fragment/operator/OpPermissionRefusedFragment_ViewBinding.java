/*
 * Resolves the four views of the refund permission screen into the matching fields of
 * OpPermissionRefusedFragment and clears them again on unbind. Each lookup throws if its id is
 * missing or its view has another type. No listeners are attached, so unbind only has to null the
 * fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class OpPermissionRefusedFragment_ViewBinding implements Unbinder {
  private OpPermissionRefusedFragment target;

  /**
   * source is the root inflated in onCreateView; all four ids must exist in that layout.
   */
  @UiThread
  public OpPermissionRefusedFragment_ViewBinding(OpPermissionRefusedFragment target, View source) {
    this.target = target;

    target.tlPermissionRefused = Utils.findRequiredViewAsType(source, R.id.tl_permission_refused, "field 'tlPermissionRefused'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.vpPermissionRefused = Utils.findRequiredViewAsType(source, R.id.vp_permission_refused, "field 'vpPermissionRefused'", ViewPager.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpPermissionRefusedFragment target = this.target;
    // A second unbind throws instead of silently repeating, which brings to light a binding
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPermissionRefused = null;
    target.appBar = null;
    target.vpPermissionRefused = null;
    target.layoutContent = null;
  }
}
