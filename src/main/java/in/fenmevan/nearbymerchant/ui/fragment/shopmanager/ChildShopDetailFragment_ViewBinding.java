/*
 * Connects the detail fragment to its layout for ButterKnife. The constructor looks up each
 * required view in the inflated root and assigns it to the fragment's package-private field. It
 * also attaches debounced click listeners for the sign info row and the QR code button, keeping
 * those two views so unbind can detach them again. unbind nulls everything and clears target, so a
 * second call fails fast instead of doing nothing.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class ChildShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; it also serves as the already-unbound flag.
   */
  private ChildShopDetailFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View shopSignInfoView;

  private View downloadQrcodeView;

  @UiThread
  public ChildShopDetailFragment_ViewBinding(final ChildShopDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.viewShopName = Utils.findRequiredViewAsType(source, R.id.view_shop_name, "field 'viewShopName'", CommonItemView.class);
    target.viewLoginAccount = Utils.findRequiredViewAsType(source, R.id.view_login_account, "field 'viewLoginAccount'", CommonItemView.class);
    target.viewRegisterTime = Utils.findRequiredViewAsType(source, R.id.view_register_time, "field 'viewRegisterTime'", CommonItemView.class);
    target.viewShopMobile = Utils.findRequiredViewAsType(source, R.id.view_shop_mobile, "field 'viewShopMobile'", CommonItemView.class);
    target.viewShopAddress = Utils.findRequiredViewAsType(source, R.id.view_shop_address, "field 'viewShopAddress'", CommonItemView.class);
    target.viewPayee = Utils.findRequiredViewAsType(source, R.id.view_payee, "field 'viewPayee'", CommonItemView.class);
    target.viewBankAccount = Utils.findRequiredViewAsType(source, R.id.view_bank_account, "field 'viewBankAccount'", CommonItemView.class);
    target.viewBankName = Utils.findRequiredViewAsType(source, R.id.view_bank_name, "field 'viewBankName'", CommonItemView.class);
    // A click-only binding: the view is looked up but not stored on the fragment, only in this
    // class.
    view = Utils.findRequiredView(source, R.id.view_shop_sign_info, "method 'onClickShopSignInfo'");
    shopSignInfoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onClickShopSignInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShopSignInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_qrcode, "method 'onClickDownloadQrcodeBtn'");
    downloadQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDownloadQrcodeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildShopDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise try to clear listeners through views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the listeners no longer reach a fragment through this binding.
    this.target = null;

    target.appBar = null;
    target.sdvShopLogo = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.viewShopName = null;
    target.viewLoginAccount = null;
    target.viewRegisterTime = null;
    target.viewShopMobile = null;
    target.viewShopAddress = null;
    target.viewPayee = null;
    target.viewBankAccount = null;
    target.viewBankName = null;

    // Removing the listeners drops the anonymous classes that hold the fragment through target.
    shopSignInfoView.setOnClickListener(null);
    shopSignInfoView = null;
    downloadQrcodeView.setOnClickListener(null);
    downloadQrcodeView = null;
  }
}
