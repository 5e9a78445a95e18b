/*
 * Connects MeFragment's annotated view fields to the views of an inflated layout, wires the header
 * container's click to clickEdit, and undoes both in unbind. MeFragment keeps the instance as its
 * Unbinder and calls unbind in onDestroyView, and each instance can be unbound only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * fragment's fields are nulled.
   */
  private View headContainerView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID, or a view of another type, throws with the field name
    // in the message, so the layout and the fields must stay in step.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'tvShopName'", TextView.class);
    target.tvShopAccount = Utils.findRequiredViewAsType(source, R.id.shop_tv_account, "field 'tvShopAccount'", TextView.class);
    target.sdvShopHead = Utils.findRequiredViewAsType(source, R.id.shop_sdv_head, "field 'sdvShopHead'", SimpleDraweeView.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_sdv_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.ivBear = Utils.findRequiredViewAsType(source, R.id.iv_beer, "field 'ivBear'", ImageView.class);
    target.srlMeItem = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlMeItem'", SwipeRefreshLayout.class);
    target.rlMine = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rlMine'", RecyclerView.class);
    target.llOpInfo = Utils.findRequiredViewAsType(source, R.id.ll_op_info, "field 'llOpInfo'", LinearLayout.class);
    target.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tvOpName'", TextView.class);
    target.tvOpid = Utils.findRequiredViewAsType(source, R.id.tv_op_id, "field 'tvOpid'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.shop_iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    // The header is looked up once as a plain View, because it serves both the field and the click
    // handler, then cast for the field.
    view = Utils.findRequiredView(source, R.id.shop_fl_content, "field 'rlHeadContainer' and method 'clickEdit'");
    target.rlHeadContainer = Utils.castView(view, R.id.shop_fl_content, "field 'rlHeadContainer'", RelativeLayout.class);
    headContainerView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so
    // rapid repeated taps call clickEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopAccount = null;
    target.sdvShopHead = null;
    target.sdvShopLogo = null;
    target.ivBear = null;
    target.srlMeItem = null;
    target.rlMine = null;
    target.llOpInfo = null;
    target.tvOpName = null;
    target.tvOpid = null;
    target.ivEdit = null;
    target.tvUserRole = null;
    target.rlHeadContainer = null;

    // Clearing the listener stops the view from keeping the fragment alive through the anonymous
    // handler.
    headContainerView.setOnClickListener(null);
    headContainerView = null;
  }
}
