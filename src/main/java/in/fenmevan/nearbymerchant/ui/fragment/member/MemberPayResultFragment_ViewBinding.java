/*
 * Connects a MemberPayResultFragment to its inflated layout by filling its six bound view fields
 * from source and clearing them in unbind. No click handlers are bound, so only the target
 * reference is kept.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class MemberPayResultFragment_ViewBinding implements Unbinder {
  private MemberPayResultFragment target;

  @UiThread
  public MemberPayResultFragment_ViewBinding(MemberPayResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class; the
    // quoted string names the field in that message.
    target.tvMemberPayResult = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result, "field 'tvMemberPayResult'", BoldTextView.class);
    target.tvMemberPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'", BoldTextView.class);
    target.tvMemberPayResultGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'", TextView.class);
    target.llPayResultActual = Utils.findRequiredViewAsType(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'", LinearLayout.class);
    target.ivMemberPayResultLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'", ImageView.class);
    target.tvMemberPayResultExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayResultFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing;
    // clearing this.target first through the local copy marks the binding cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPayResult = null;
    target.tvMemberPayResultMoney = null;
    target.tvMemberPayResultGoodsName = null;
    target.llPayResultActual = null;
    target.ivMemberPayResultLogo = null;
    target.tvMemberPayResultExpireTime = null;
  }
}
