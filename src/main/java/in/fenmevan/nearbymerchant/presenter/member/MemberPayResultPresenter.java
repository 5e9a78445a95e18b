/*
 * Shows the outcome of a membership payment from the MemberPayPcl in its arguments. init renders
 * the goods name, the amount and the expiry date, and sends a local broadcast when the trade
 * succeeded. isTradeSuccess, set in init, decides in handleBack whether RESULT_OK goes back to the
 * detail screen, which then closes as well.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

import javax.inject.Inject;

public class MemberPayResultPresenter extends BasePresenter {
    public static final String ARG_PAY_RESULT_PCL = "pay_result_pcl";

    private Context context;
    private boolean isTradeSuccess;
    private MemberPayResultView view;
    private MemberPayResultView.InteractionListener listener;

    public static Bundle getArguments(MemberPayPcl memberPayPcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAY_RESULT_PCL, memberPayPcl);
        return bundle;
    }

    public void setView(MemberPayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayResultView.InteractionListener listener) {
        this.listener = listener;
    }

    @Inject
    MemberPayResultPresenter(Context context) {
        this.context = context;
    }

    public void handleBack() {
        // Only a successful trade reports RESULT_OK. Otherwise the detail screen's handlePayResult
        // receives no OK and the detail screen stays open.
        if (isTradeSuccess) {
            listener.setActivityResult(Activity.RESULT_OK, null);
        }
        listener.finishActivity();
    }

    public void init(Bundle arguments) {
        // If the bundle or the parcel is missing, only a toast is shown, and isTradeSuccess stays
        // false.
        if (arguments != null && arguments.getParcelable(ARG_PAY_RESULT_PCL) != null) {
            MemberPayPcl memberPayPcl = arguments.getParcelable(ARG_PAY_RESULT_PCL);
            assert memberPayPcl != null;
            isTradeSuccess = memberPayPcl.isTradeSuccess();
            // Subtracts the discount from the original price. For example, an original price of 30
            // and a discount of 5 give 25, which is then formatted with the yuan placeholder
            // string.
            String cheapedMoney = MathUtil
                    .subtract(memberPayPcl.getOriginPrice(), memberPayPcl.getCheapedMoney());
            cheapedMoney = context.getString(R.string.common_placeholder_yuan, cheapedMoney);
            view.initRender(memberPayPcl.isTradeSuccess(), memberPayPcl.getGoodsName(),
                    cheapedMoney);
            // Formats the value with the same yyyy.MM.dd pattern MemberPayDetailPresenter used to
            // parse it.
            String expireTime = DateUtil.longToStr(memberPayPcl.getMemberExpireTime(), "yyyy.MM.dd");
            view.renderExpireTime(expireTime);

            if (memberPayPcl.isTradeSuccess()) {
                sendPaySuccessBroadcast();
            }

        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this app get
     * it. The intent carries no extras.
     */
    private void sendPaySuccessBroadcast() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.member_pay_success");
        localBroadcastManager.sendBroadcast(intent);
    }
}
