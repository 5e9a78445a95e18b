/*
 * Wires a PayRefundResultViewHolder's four view fields to the child views of an inflated refund
 * row, and clears them again. The constructor looks up each id under the source view and casts it
 * to the field's declared type. unbind nulls the fields and the stored target, so each binding can
 * be released only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class PayRefundHistoryAdapter$PayRefundResultViewHolder_ViewBinding implements Unbinder {
  private PayRefundHistoryAdapter.PayRefundResultViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing from the source layout; the quoted field
   * name is used in that error message.
   */
  @UiThread
  public PayRefundHistoryAdapter$PayRefundResultViewHolder_ViewBinding(
      PayRefundHistoryAdapter.PayRefundResultViewHolder target, View source) {
    this.target = target;

    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.civRefundTypeAmount = Utils.findRequiredViewAsType(source, R.id.civ_refund_type_amount, "field 'civRefundTypeAmount'", CommonItemView.class);
    target.civRefundOperator = Utils.findRequiredViewAsType(source, R.id.civ_refund_operator, "field 'civRefundOperator'", CommonItemView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRefundHistoryAdapter.PayRefundResultViewHolder target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundTime = null;
    target.civRefundTypeAmount = null;
    target.civRefundOperator = null;
    target.layoutDetail = null;
  }
}
