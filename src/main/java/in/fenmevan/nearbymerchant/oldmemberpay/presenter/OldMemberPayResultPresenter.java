/*
 * Shows the payment outcome: init reads an OldMemberPayPcl from the arguments. It renders success
 * or failure, goods name, amount paid and expiry date. On success it sends a local broadcast.
 * handleBack reports RESULT_OK to the caller only when the trade succeeded, so the details screen
 * closes as well.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;

import javax.inject.Inject;

public class OldMemberPayResultPresenter extends BasePresenter {

    /**
     * Key shared by getArguments and init; both must use it for the parcel to be found.
     */
    public final static String ARG_PAY_RESULT_PCL = "pay_result_pcl";

    private OldMemberPayResultView view;
    private OldMemberPayResultView.InteractionListener interactionListener;

    private Context context;
    /**
     * Remembered from init because handleBack runs later and needs the outcome without the parcel.
     */
    private boolean tradeSuccess;

    public static Bundle getArguments(OldMemberPayPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAY_RESULT_PCL, pcl);
        return bundle;
    }

    public void setView(OldMemberPayResultView v) {
        this.view = v;
    }

    public void setInteractionListener(OldMemberPayResultView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Inject
    OldMemberPayResultPresenter(Context context) {
        this.context = context;
    }

    /**
     * A failed trade finishes without setting a result, so the caller sees no RESULT_OK and keeps
     * its screen open.
     */
    public void handleBack() {
        if (tradeSuccess) {
            interactionListener.setActivityResult(Activity.RESULT_OK, null);
        }
        interactionListener.finishActivity();
    }

    public void init(Bundle arguments) {
        if (arguments != null && arguments.getParcelable(ARG_PAY_RESULT_PCL) != null) {
            OldMemberPayPcl pcl = arguments.getParcelable(ARG_PAY_RESULT_PCL);
            assert pcl != null;
            tradeSuccess = pcl.isTradeSuccess();
            // Amount paid is the original price minus the cheaped money, formatted through the
            // common_placeholder_yuan string.
            String price = MathUtil.subtract(pcl.getOriginPrice(), pcl.getCheapedMoney());
            String realPayStr = context.getString(R.string.common_placeholder_yuan, price);
            view.initRender(pcl.isTradeSuccess(), pcl.getGoodsName(), realPayStr);
            String time = DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd");
            view.renderExpireTime(time);
            if (pcl.isTradeSuccess()) { // 支付成功时，发布广播
                broadcastPaySuccess();
            }
        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app process for
     * this action get it.
     */
    private void broadcastPaySuccess() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.member_pay_success");
        manager.sendBroadcast(intent);
    }
}
