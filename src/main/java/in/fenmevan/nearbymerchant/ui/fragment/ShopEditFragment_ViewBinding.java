/*
 * Binds the views of a ShopEditFragment's layout to the fragment's fields and wires three
 * clickable views to its click methods. The constructor looks up each view under the given source
 * and assigns it. unbind reverses that by nulling every field and detaching the listeners. Each
 * instance can be unbound once, and the fragment's fields are usable only between construction and
 * unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;

public class ShopEditFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind sees null and throws.
   */
  private ShopEditFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View view2131493514;

  private View view2131493503;

  private View view2131493943;

  /**
   * Must run on the main thread because it touches views.
   */
  @UiThread
  public ShopEditFragment_ViewBinding(final ShopEditFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the view is absent. A missing or
    // wrong id therefore surfaces here rather than as a later NullPointerException.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.etShopMobile = Utils.findRequiredViewAsType(source, R.id.et_shop_mobile, "field 'etShopMobile'", EditText.class);
    // The AsType form also checks the view's class and fails if the layout holds a different
    // widget type.
    target.viewAccountMobile = Utils.findRequiredViewAsType(source, R.id.view_account_mobile, "field 'viewAccountMobile'", CommonItemView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.llMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_info, "field 'llMerchantInfo'", LinearLayout.class);
    target.llBigMerchantInfo = Utils.findRequiredViewAsType(source, R.id.ll_big_merchant_info, "field 'llBigMerchantInfo'", LinearLayout.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etShopAddDetail = Utils.findRequiredViewAsType(source, R.id.et_shop_add_detail, "field 'etShopAddDetail'", EditText.class);
    target.ivAddDetailLine = Utils.findRequiredViewAsType(source, R.id.iv_add_detail_line, "field 'ivAddDetailLine'", ImageView.class);
    target.rlAddDetail = Utils.findRequiredViewAsType(source, R.id.rl_add_detail, "field 'rlAddDetail'", RelativeLayout.class);
    target.vShopEditLogo = Utils.findRequiredViewAsType(source, R.id.view_shop_edit_logo, "field 'vShopEditLogo'", ShopLogoUpdateImageView.class);
    target.vShopEditHead = Utils.findRequiredViewAsType(source, R.id.view_shop_edit_head, "field 'vShopEditHead'", ShopHeadUpdateImageView.class);
    target.tvShopNameAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_audit_status, "field 'tvShopNameAuditStatus'", TextView.class);
    target.tvMerchantNameAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name_audit_status, "field 'tvMerchantNameAuditStatus'", TextView.class);
    // These three views are found by literal numeric ids rather than R.id names. The message text
    // names the method bound to each.
    view = Utils.findRequiredView(source, 2131493514, "method 'clickShopName'");
    view2131493514 = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread. A fast double tap therefore calls clickShopName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopName();
      }
    });
    view = Utils.findRequiredView(source, 2131493503, "method 'clickMerchantName'");
    view2131493503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMerchantName();
      }
    });
    view = Utils.findRequiredView(source, 2131493943, "method 'onClickShopAddress'");
    view2131493943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShopAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEditFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    target.rootView = null;
    target.tvShopName = null;
    target.etShopMobile = null;
    target.viewAccountMobile = null;
    target.tvShopAddress = null;
    target.llMerchantInfo = null;
    target.llBigMerchantInfo = null;
    target.tvMerchantName = null;
    target.etShopAddDetail = null;
    target.ivAddDetailLine = null;
    target.rlAddDetail = null;
    target.vShopEditLogo = null;
    target.vShopEditHead = null;
    target.tvShopNameAuditStatus = null;
    target.tvMerchantNameAuditStatus = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131493514.setOnClickListener(null);
    view2131493514 = null;
    view2131493503.setOnClickListener(null);
    view2131493503 = null;
    view2131493943.setOnClickListener(null);
    view2131493943 = null;
  }
}
