/*
 * Carries a refund outcome from fragment arguments to the view and reports the user's confirmation
 * to the hosting context. handleArgument must run before resultConfirm, which reads resultModel's
 * success flag, and attach must run before resultConfirm to set the listener.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.view.PayRefundResultView;

import javax.inject.Inject;

public class PayRefundResultPresenter extends BasePresenter {
    /**
     * Bundle key under which the RefundResultModel parcelable is expected.
     */
    public static final String ARG_REFUND_RESULT = "argument_refund_result";
    private RefundResultModel resultModel;
    private PayRefundResultView view;
    private OnPayRefundResultConfirmListener listener;

    @Inject
    PayRefundResultPresenter() {
    }

    public void setView(PayRefundResultView view) {
        this.view = view;
    }

    public void handleArgument(Bundle bundle) {
        if (bundle != null) {
            resultModel = bundle.getParcelable(ARG_REFUND_RESULT);
            view.renderDetail(resultModel);
        }
    }

    public void attach(Context context) {
        // Throws ClassCastException if the context does not implement the listener interface.
        listener = (OnPayRefundResultConfirmListener) context;
    }

    public void resultConfirm() {
        listener.onPayResultConfirm(resultModel.isSuccess());
    }

    public interface OnPayRefundResultConfirmListener {
        void onPayResultConfirm(boolean success);
    }
}
