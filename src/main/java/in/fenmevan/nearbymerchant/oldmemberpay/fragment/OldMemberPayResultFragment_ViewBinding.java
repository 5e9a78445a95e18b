/*
 * Assigns the result screen's five views (result text, amount, goods name, logo image and expiry
 * text) from the inflated root to the fragment's fields, and nulls them on unbind. The fragment
 * binds in onCreateView and unbinds in onDestroyView, so initRender and renderExpireTime may touch
 * these fields only in between.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class OldMemberPayResultFragment_ViewBinding implements Unbinder {
  private OldMemberPayResultFragment target;

  @UiThread
  public OldMemberPayResultFragment_ViewBinding(OldMemberPayResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another class, so
    // a layout change breaks binding when the view is created rather than later.
    target.tvMemberPayResult = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result, "field 'tvMemberPayResult'", BoldTextView.class);
    target.tvMemberPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_money, "field 'tvMemberPayResultMoney'", BoldTextView.class);
    target.tvMemberPayResultGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_goods_name, "field 'tvMemberPayResultGoodsName'", TextView.class);
    target.ivMemberPayResultLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_pay_result_logo, "field 'ivMemberPayResultLogo'", ImageView.class);
    target.tvMemberPayResultExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_result_expire_time, "field 'tvMemberPayResultExpireTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMemberPayResultFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPayResult = null;
    target.tvMemberPayResultMoney = null;
    target.tvMemberPayResultGoodsName = null;
    target.ivMemberPayResultLogo = null;
    target.tvMemberPayResultExpireTime = null;
  }
}
