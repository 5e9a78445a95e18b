/*
 * Connects MemberRealNameFragment's six view fields to the views in its inflated layout, and
 * disconnects them. The constructor looks up each id in source and casts it, and it fails if a
 * view is absent or of another type. unbind, called from the fragment's onDestroyView, nulls the
 * same fields. Only one unbind is allowed per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

public class MemberRealNameFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as cleared.
   */
  private MemberRealNameFragment target;

  @UiThread
  public MemberRealNameFragment_ViewBinding(MemberRealNameFragment target, View source) {
    this.target = target;

    target.realNameProgress = Utils.findRequiredViewAsType(source, R.id.progress_real_name, "field 'realNameProgress'", CircleProgress.class);
    target.tvPercentOfRealName = Utils.findRequiredViewAsType(source, R.id.tv_percent_of_real_name, "field 'tvPercentOfRealName'", RiseNumberTextView.class);
    target.tvMemberRealNameCount = Utils.findRequiredViewAsType(source, R.id.tv_member_real_name_count, "field 'tvMemberRealNameCount'", BoldTextView.class);
    target.tvMemberTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_member_total_count, "field 'tvMemberTotalCount'", BoldTextView.class);
    target.switchRealNameAuth = Utils.findRequiredViewAsType(source, R.id.switch_real_name_auth, "field 'switchRealNameAuth'", Switch.class);
    target.llRealNameDesc = Utils.findRequiredViewAsType(source, R.id.ll_real_name_desc, "field 'llRealNameDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRealNameFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are, so the check above catches any later call.
    this.target = null;

    target.realNameProgress = null;
    target.tvPercentOfRealName = null;
    target.tvMemberRealNameCount = null;
    target.tvMemberTotalCount = null;
    target.switchRealNameAuth = null;
    target.llRealNameDesc = null;
  }
}
