/*
 * Connects PayResultFragment to its inflated layout. The constructor resolves each required view
 * by id, casts it to the field's declared type and stores it on the fragment. The print row,
 * return button and trade list link also get debouncing click listeners that call the matching
 * fragment method. Those three views are kept in fields of their own, so unbind can remove their
 * listeners after it nulls every view field on the fragment. A second unbind call throws
 * IllegalStateException because target is cleared on the first.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

public class PayResultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. The constructor sets it and unbind clears it, and a null
   * value marks that bindings were already cleared.
   */
  private PayResultFragment target;

  /**
   * Click targets are held only so unbind can detach their listeners; the return and trade list
   * views have no field on the fragment at all.
   */
  private View viewPrintButton;

  private View viewReturnQrcode;

  private View viewTradeList;

  /**
   * Must run on the UI thread. If no view has a given id, or the view has the wrong type, an
   * exception is raised that names the field or method from the description string.
   */
  @UiThread
  public PayResultFragment_ViewBinding(final PayResultFragment target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvOriginMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_result_originmoney2, "field 'tvOriginMoney2'", TextView.class);
    target.tvMerchantDiscount = Utils.findRequiredViewAsType(source, R.id.tv_result_discountmoney, "field 'tvMerchantDiscount'", TextView.class);
    target.tvMerchantCoupon = Utils.findRequiredViewAsType(source, R.id.tv_result_couponmoney, "field 'tvMerchantCoupon'", TextView.class);
    target.vMerchantCoupon = Utils.findRequiredView(source, R.id.v_merchant_coupon, "field 'vMerchantCoupon'");
    target.vPayConfirm = Utils.findRequiredView(source, R.id.v_payconfirm, "field 'vPayConfirm'");
    target.tvPayConfirm = Utils.findRequiredViewAsType(source, R.id.tv_result_payconfirm, "field 'tvPayConfirm'", TextView.class);
    // The print row is both a field and a click target. It is looked up once as a plain View, kept
    // for the listener, and cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintButton' and method 'onPrintButtonClick'");
    target.llPrintButton = Utils.castView(view, R.id.ll_print_button, "field 'llPrintButton'", LinearLayout.class);
    viewPrintButton = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap triggers only one print request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintButtonClick();
      }
    });
    target.llMerchantDiscount = Utils.findRequiredViewAsType(source, R.id.ll_merchant_discount, "field 'llMerchantDiscount'", LinearLayout.class);
    target.tvPayResultActualPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_actual_pay, "field 'tvPayResultActualPay'", TextView.class);
    target.sdvPayResultCustomerAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_pay_result_customer_avatar, "field 'sdvPayResultCustomerAvatar'", SimpleDraweeView.class);
    target.tvPayResultCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_customer_name, "field 'tvPayResultCustomerName'", TextView.class);
    target.tvPayResultCustomerPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_customer_pay_info, "field 'tvPayResultCustomerPayInfo'", TextView.class);
    target.progressCustomer = Utils.findRequiredViewAsType(source, R.id.progress_customer, "field 'progressCustomer'", ProgressView.class);
    target.rlPayResultCustomerInfo = Utils.findRequiredViewAsType(source, R.id.rl_pay_result_customer_info, "field 'rlPayResultCustomerInfo'", RelativeLayout.class);
    target.tvPayResultCustomerHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_customer_hint, "field 'tvPayResultCustomerHint'", TextView.class);
    target.tvPayResultFailHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'", TextView.class);
    target.llPayResultActual = Utils.findRequiredViewAsType(source, R.id.ll_pay_result_actual, "field 'llPayResultActual'", LinearLayout.class);
    target.dividerPayResultFail = Utils.findRequiredView(source, R.id.divider_pay_result_fail, "field 'dividerPayResultFail'");
    target.dividerPayResultSuccess = Utils.findRequiredViewAsType(source, R.id.divider_pay_result_success, "field 'dividerPayResultSuccess'", ImageView.class);
    target.llStoredValuePay = Utils.findRequiredViewAsType(source, R.id.v_stored_value_pay, "field 'llStoredValuePay'", LinearLayout.class);
    target.tvStoredValuePay = Utils.findRequiredViewAsType(source, R.id.tv_stored_value_pay, "field 'tvStoredValuePay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Only the click method is bound for this view, so the lookup feeds just the stored reference
    // and its listener.
    view = Utils.findRequiredView(source, R.id.tv_return_qrcode, "method 'onConfirmTradeResult'");
    viewReturnQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmTradeResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tradelist, "method 'onClickTradeList'");
    viewTradeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTradeList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared. The remaining lines can then null
    // the fragment's views while this binding already counts as cleared.
    PayResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvOriginMoney2 = null;
    target.tvMerchantDiscount = null;
    target.tvMerchantCoupon = null;
    target.vMerchantCoupon = null;
    target.vPayConfirm = null;
    target.tvPayConfirm = null;
    target.llPrintButton = null;
    target.llMerchantDiscount = null;
    target.tvPayResultActualPay = null;
    target.sdvPayResultCustomerAvatar = null;
    target.tvPayResultCustomerName = null;
    target.tvPayResultCustomerPayInfo = null;
    target.progressCustomer = null;
    target.rlPayResultCustomerInfo = null;
    target.tvPayResultCustomerHint = null;
    target.tvPayResultFailHint = null;
    target.llPayResultActual = null;
    target.dividerPayResultFail = null;
    target.dividerPayResultSuccess = null;
    target.llStoredValuePay = null;
    target.tvStoredValuePay = null;
    target.tvBalance = null;

    // Listeners are removed before the stored views are dropped, so any view that outlives the
    // binding no longer calls back into the fragment.
    viewPrintButton.setOnClickListener(null);
    viewPrintButton = null;
    viewReturnQrcode.setOnClickListener(null);
    viewReturnQrcode = null;
    viewTradeList.setOnClickListener(null);
    viewTradeList = null;
  }
}
