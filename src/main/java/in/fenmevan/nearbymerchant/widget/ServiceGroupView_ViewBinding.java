/*
 * Binds ServiceGroupView's five child-view fields by id from the given root and clears them on
 * unbind. Each lookup is required, so a missing id or a mismatched type throws while binding; a
 * second unbind throws because target is already null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class ServiceGroupView_ViewBinding implements Unbinder {
  private ServiceGroupView target;

  @UiThread
  public ServiceGroupView_ViewBinding(ServiceGroupView target) {
    // The single-argument form searches the view itself, as ServiceGroupView does with bind(this,
    // this).
    this(target, target);
  }

  @UiThread
  public ServiceGroupView_ViewBinding(ServiceGroupView target, View source) {
    this.target = target;

    target.tagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagView'", ModuleTagView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", BoldTextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    // The group line is kept as a plain View, so no cast is needed.
    target.viewGroupLine = Utils.findRequiredView(source, R.id.view_group_line, "field 'viewGroupLine'");
    target.llGroupRoot = Utils.findRequiredViewAsType(source, R.id.ll_group_root, "field 'llGroupRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceGroupView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated call fails at the guard above.
    this.target = null;

    target.tagView = null;
    target.tvGroupName = null;
    target.rvService = null;
    target.viewGroupLine = null;
    target.llGroupRoot = null;
  }
}
