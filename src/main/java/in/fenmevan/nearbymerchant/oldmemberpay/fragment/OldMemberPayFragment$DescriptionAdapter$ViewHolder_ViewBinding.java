/*
 * Looks up the title and description text views of one service-description row in the inflated row
 * view and stores them in that row's holder fields, then nulls them again on unbind. The
 * constructor runs on the UI thread before the holder is used, and unbind may run only once.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayFragment$DescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldMemberPayFragment.DescriptionAdapter.ViewHolder target;

  @UiThread
  public OldMemberPayFragment$DescriptionAdapter$ViewHolder_ViewBinding(OldMemberPayFragment.DescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVhMemberPayDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_des_title, "field 'tvVhMemberPayDesTitle'", TextView.class);
    target.tvVhMemberPayDesDescription = Utils.findRequiredViewAsType(source, R.id.tv_vh_member_pay_des_description, "field 'tvVhMemberPayDesDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment.DescriptionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVhMemberPayDesTitle = null;
    target.tvVhMemberPayDesDescription = null;
  }
}
