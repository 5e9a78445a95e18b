/*
 * Connects PayRefundConfirmFragment's views to its fields and handler methods, and undoes that on
 * unbind. The constructor finds each view in source and casts it into the fragment's field. It
 * routes text changes to refundAmount and clicks to delAmountInput and confirmClick.
 * ButterKnife.bind in the fragment's onCreateView creates this object, and onDestroyView calls
 * unbind. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PayRefundConfirmFragment_ViewBinding implements Unbinder {
  private PayRefundConfirmFragment target;

  /**
   * Views that received listeners are kept so unbind can detach them. tvRefundHint gets no
   * listener and is not kept.
   */
  private View etRefundAmountView;
  private TextWatcher etRefundAmountTextWatcher;
  private View ivDelView;
  private View tvConfirmView;

  @UiThread
  public PayRefundConfirmFragment_ViewBinding(final PayRefundConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The message names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.et_refund_amount, "field 'etRefundAmount' and method 'refundAmount'");
    target.etRefundAmount = Utils.castView(view, R.id.et_refund_amount, "field 'etRefundAmount'", EditText.class);
    etRefundAmountView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    etRefundAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.refundAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etRefundAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'delAmountInput'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", Button.class);
    ivDelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delAmountInput();
      }
    });
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRefundConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.etRefundAmount = null;
    target.ivDel = null;
    target.tvRefundHint = null;
    target.tvConfirm = null;

    ((TextView) etRefundAmountView).removeTextChangedListener(etRefundAmountTextWatcher);
    etRefundAmountTextWatcher = null;
    etRefundAmountView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
