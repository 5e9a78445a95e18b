/*
 * Connects a MemberPayDetailFragment to its inflated layout. The constructor looks up each
 * required view under source by id and stores it in the fragment's fields. It also attaches click
 * listeners that call clickConfirm and clickCheapCode. unbind reverses this once, clearing the
 * fields and the listeners; the two View fields exist only so unbind can reach the clickable views
 * again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

public class MemberPayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared, so a second unbind
   * throws.
   */
  private MemberPayDetailFragment target;

  /**
   * Kept only to detach its listener in unbind; the fragment has no field for this view, only the
   * clickCheapCode method.
   */
  private View cheapCodeView;

  private View confirmView;

  @UiThread
  public MemberPayDetailFragment_ViewBinding(final MemberPayDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.tvMemberPayServiceName = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_service_name, "field 'tvMemberPayServiceName'", TextView.class);
    target.tvMemberPayDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_time, "field 'tvMemberPayDetailTime'", TextView.class);
    target.tvMemberPayDetailOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_origin_price, "field 'tvMemberPayDetailOriginPrice'", TextView.class);
    target.tvMemberPayDetailCheapMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_cheap_money, "field 'tvMemberPayDetailCheapMoney'", TextView.class);
    target.tvMemberPayDetailActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_pay_detail_actual, "field 'tvMemberPayDetailActualPrice'", BoldTextView.class);
    target.viewServiceGroup = Utils.findRequiredViewAsType(source, R.id.view_service_group, "field 'viewServiceGroup'", ServiceGroupView.class);
    target.sdvMemberPayDetailIcon = Utils.findRequiredViewAsType(source, R.id.sdv_member_pay_detail_icon, "field 'sdvMemberPayDetailIcon'", SimpleDraweeView.class);
    target.srlMemberPayDetail = Utils.findRequiredViewAsType(source, R.id.srl_member_pay_detail, "field 'srlMemberPayDetail'", SwipeRefreshLayout.class);
    // The confirm view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm' and method 'clickConfirm'");
    target.tvMemberPayDetailConfirm = Utils.castView(view, R.id.tv_member_pay_detail_confirm, "field 'tvMemberPayDetailConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to clickConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_pay_detail_cheap_code, "method 'clickCheapCode'");
    cheapCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheapCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayDetailFragment target = this.target;
    // Guards against a second unbind; the local copy lets this.target be cleared first while the
    // fields below are still reached through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberPayServiceName = null;
    target.tvMemberPayDetailTime = null;
    target.tvMemberPayDetailOriginPrice = null;
    target.tvMemberPayDetailCheapMoney = null;
    target.tvMemberPayDetailActualPrice = null;
    target.viewServiceGroup = null;
    target.sdvMemberPayDetailIcon = null;
    target.srlMemberPayDetail = null;
    target.tvMemberPayDetailConfirm = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cheapCodeView.setOnClickListener(null);
    cheapCodeView = null;
  }
}
