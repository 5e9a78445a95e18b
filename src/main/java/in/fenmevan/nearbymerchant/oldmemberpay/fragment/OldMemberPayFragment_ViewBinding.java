/*
 * Binds the fragment's two list views, the bold hint text and the header title from the inflated
 * root view into its fields, and nulls them again on unbind. The fragment binds in onCreateView
 * and unbinds in onDestroyView, so these fields are non-null only between those two calls.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

public class OldMemberPayFragment_ViewBinding implements Unbinder {
  private OldMemberPayFragment target;

  @UiThread
  public OldMemberPayFragment_ViewBinding(OldMemberPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view there is not of the
    // requested class.
    target.lvMemberPayInfo = Utils.findRequiredViewAsType(source, R.id.lv_member_pay_info, "field 'lvMemberPayInfo'", NoScrollListView.class);
    target.tvMemberPayEverydayPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_everyday_price_hint, "field 'tvMemberPayEverydayPriceHint'", BoldTextView.class);
    target.lvMemberPayServiceDes = Utils.findRequiredViewAsType(source, R.id.lv_member_pay_service_des, "field 'lvMemberPayServiceDes'", NoScrollListView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.member_pay_tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayFragment target = this.target;
    // Calling unbind a second time reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMemberPayInfo = null;
    target.tvMemberPayEverydayPriceHint = null;
    target.lvMemberPayServiceDes = null;
    target.tvHeadTitle = null;
  }
}
