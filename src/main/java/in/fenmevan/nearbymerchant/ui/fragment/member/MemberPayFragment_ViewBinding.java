/*
 * Connects a MemberPayFragment to its inflated layout. The constructor fills all fifteen of the
 * fragment's bound view fields from source by id. It also attaches debouncing click listeners to
 * five views, each calling one fragment handler: purchase history, renew, the two level-up buttons
 * and header back. unbind clears those fields and listeners once; the five View fields below exist
 * so unbind can reach the clickable views again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberPayFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding was already cleared.
   */
  private MemberPayFragment target;

  /**
   * The back area has no fragment field, only the onClickHeaderBack method, so this is the only
   * reference kept to it.
   */
  private View headerBackView;

  private View purchaseHistoryView;

  private View levelUpToBasicView;

  private View levelUpToVipView;

  private View renewView;

  @UiThread
  public MemberPayFragment_ViewBinding(final MemberPayFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is absent or the view has another class, naming the field or
    // method from the quoted string in the message.
    target.tvNavigationHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_header_right, "field 'tvNavigationHeaderRight'", TextView.class);
    // Views that are both fields and click targets are found once as View, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_navigation_right, "field 'rlNavigationRight' and method 'onClickPurchaseHistory'");
    target.rlNavigationRight = Utils.castView(view, R.id.rl_navigation_right, "field 'rlNavigationRight'", RelativeLayout.class);
    purchaseHistoryView = view;
    // Debouncing suppresses rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurchaseHistory();
      }
    });
    target.layoutNavigationHeader = Utils.findRequiredViewAsType(source, R.id.layout_navigation_header, "field 'layoutNavigationHeader'", RelativeLayout.class);
    target.sdvServiceIcon = Utils.findRequiredViewAsType(source, R.id.sdv_service_icon, "field 'sdvServiceIcon'", SimpleDraweeView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llServiceHead = Utils.findRequiredViewAsType(source, R.id.ll_service_head, "field 'llServiceHead'", LinearLayout.class);
    target.llServiceGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_group_container, "field 'llServiceGroupContainer'", LinearLayout.class);
    target.tvServiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'tvServiceEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClickRenew'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    renewView = view;
    // The renew handler sits on tvRenew inside the llServiceRenew row, so hiding that row also
    // hides its only click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRenew();
      }
    });
    target.llServiceRenew = Utils.findRequiredViewAsType(source, R.id.ll_service_renew, "field 'llServiceRenew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic' and method 'onClickLevelUpToBasic'");
    target.tvLevelUpToBasic = Utils.castView(view, R.id.tv_level_up_to_basic, "field 'tvLevelUpToBasic'", TextView.class);
    levelUpToBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLevelUpToBasic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip' and method 'onClickLevelUpToVip'");
    target.tvLevelUpToVip = Utils.castView(view, R.id.tv_level_up_to_vip, "field 'tvLevelUpToVip'", TextView.class);
    levelUpToVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLevelUpToVip();
      }
    });
    target.llLevelUpBtn = Utils.findRequiredViewAsType(source, R.id.ll_level_up_btn, "field 'llLevelUpBtn'", LinearLayout.class);
    // No cast is needed because the field is declared as a plain View.
    target.dividerLevelUp = Utils.findRequiredView(source, R.id.divider_level_up, "field 'dividerLevelUp'");
    // Found only to attach the back handler, so nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.rl_navigation_left, "method 'onClickHeaderBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHeaderBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPayFragment target = this.target;
    // A second unbind throws; the local copy lets this.target be cleared before the fields are
    // nulled through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavigationHeaderRight = null;
    target.rlNavigationRight = null;
    target.layoutNavigationHeader = null;
    target.sdvServiceIcon = null;
    target.tvServiceTitle = null;
    target.tvShopName = null;
    target.llServiceHead = null;
    target.llServiceGroupContainer = null;
    target.tvServiceEndTime = null;
    target.tvRenew = null;
    target.llServiceRenew = null;
    target.tvLevelUpToBasic = null;
    target.tvLevelUpToVip = null;
    target.llLevelUpBtn = null;
    target.dividerLevelUp = null;

    // Detaching each listener drops the views' references to the anonymous classes that capture
    // the fragment.
    purchaseHistoryView.setOnClickListener(null);
    purchaseHistoryView = null;
    renewView.setOnClickListener(null);
    renewView = null;
    levelUpToBasicView.setOnClickListener(null);
    levelUpToBasicView = null;
    levelUpToVipView.setOnClickListener(null);
    levelUpToVipView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
