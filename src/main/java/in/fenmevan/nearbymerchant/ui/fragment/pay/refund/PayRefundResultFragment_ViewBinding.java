/*
 * Connects the refund result fragment's seven view fields to views in its layout and routes taps
 * on the confirm view to onResultConfirm. The constructor does all lookups and installs the
 * listener. unbind can be called once: it nulls those fields and removes the listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class PayRefundResultFragment_ViewBinding implements Unbinder {
    private PayRefundResultFragment target;

    /**
     * The confirm view has no field on the fragment, so this is the only reference unbind has for
     * detaching its listener.
     */
    private View viewResultConfirm;

    /**
     * Each lookup throws IllegalStateException naming the field when the id is missing or the view
     * is not of the expected class.
     */
    @UiThread
    public PayRefundResultFragment_ViewBinding(final PayRefundResultFragment target, View source) {
        this.target = target;

        View view;
        target.civRefundAmount = Utils.findRequiredViewAsType(source, R.id.civ_refund_amount, "field 'civRefundAmount'", CommonItemView.class);
        target.civRefundType = Utils.findRequiredViewAsType(source, R.id.civ_refund_type, "field 'civRefundType'", CommonItemView.class);
        target.civTransactionId = Utils.findRequiredViewAsType(source, R.id.civ_transaction_id, "field 'civTransactionId'", CommonItemView.class);
        target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        target.ivRefundStatus = Utils.findRequiredViewAsType(source, R.id.iv_refund_status, "field 'ivRefundStatus'", SimpleDraweeView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // Bound for its click only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_refund_result_confirm, "method 'onResultConfirm'");
        viewResultConfirm = view;
        // The debouncing listener ignores repeat taps until the main thread has handled the first,
        // so a double tap does not call onResultConfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResultConfirm();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the first one set target to null.
     * Removing the listener at the end ends the confirm view's hold on the fragment, since the
     * listener captures the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayRefundResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.civRefundAmount = null;
        target.civRefundType = null;
        target.civTransactionId = null;
        target.layoutSuccess = null;
        target.layoutError = null;
        target.ivRefundStatus = null;
        target.tvErrorMessage = null;

        viewResultConfirm.setOnClickListener(null);
        viewResultConfirm = null;
    }
}
