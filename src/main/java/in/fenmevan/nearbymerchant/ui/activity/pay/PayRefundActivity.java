/*
 * Shows the detail of one trade, for refunding it or viewing it, and reports to the caller whether
 * a refund went through. The intent carries the trade code, a refund flag and a ConsumerInfo, and
 * onCreate turns these into a PayRefundDetailFragment. When a refund confirmation ends,
 * onPayResultConfirm removes the confirmation fragment, refreshes the detail after a success and
 * sets the activity result. Results from a child activity started with request code 1 finish this
 * screen with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.utils.SnackBarUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundResultPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundConfirmFragment;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundDetailFragment;

import timber.log.Timber;

public class PayRefundActivity extends ComponentBaseActivity
        implements HasComponent<PayComponent>,
        PayRefundResultPresenter.OnPayRefundResultConfirmListener {

    public static final String ARG_TRADE_CODE = "trade_code";
    public static final String ARG_TRADE_IS_REFUND = "is_refund";
    public static final String ARG_ORDER_MODEL = "TradeModel";
    public static final String ARG_CONSUMER_MODEL = "consume_model";

    private PayRefundDetailFragment detailFragment;

    /**
     * The traceCode argument is stored under ARG_TRADE_CODE, which onCreate reads back.
     */
    public static Intent getIntent(Context context, String traceCode, boolean isRefund, ConsumerInfo consumerInfo) {
        Intent intent = new Intent(context, PayRefundActivity.class);

        intent.putExtra(ARG_TRADE_CODE, traceCode);
        intent.putExtra(ARG_CONSUMER_MODEL, consumerInfo);
        intent.putExtra(ARG_TRADE_IS_REFUND, isRefund);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        Intent intent = getIntent();
        // Without an intent no detail fragment is built, so the screen shows an error and closes.
        if (null != intent) {
            ConsumerInfo consumerInfo = intent.getParcelableExtra(ARG_CONSUMER_MODEL);
            // The refund flag defaults to false if the extra is missing.
            detailFragment = PayRefundDetailFragment.createFragment(
                    intent.getStringExtra(ARG_TRADE_CODE),
                    intent.getBooleanExtra(ARG_TRADE_IS_REFUND, false),
                    consumerInfo);
        } else {
            SnackBarUtils.showShortSnackBar(getAppBar(), getString(R.string.data_error_please_retry));
            this.finish();
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return detailFragment;
    }

    @Override
    public void onPayResultConfirm(boolean flag) {
        // Pops back to and including the entry named after PayRefundConfirmFragment's simple name,
        // so it only works if the confirmation step was pushed under that name.
        getSupportFragmentManager()
                .popBackStackImmediate(PayRefundConfirmFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (flag) {
            // the trade now has less left to refund and a refund history
            detailFragment.refresh();
            // Set after refreshing so the caller learns the trade changed; a later confirmation
            // with flag false would overwrite it with RESULT_CANCELED.
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public PayComponent getComponent() {
        // Each call builds a new PayComponent bound to this activity.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: the requestCode is %d, the resultCode is %d, the intent is %s", requestCode, resultCode, data);
        // Only request code 1 is handled; other codes are just logged.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                    // Result code 9004 is handled the same way as RESULT_OK: both finish this
                    // screen and report RESULT_OK upward. Other result codes leave the screen
                    // open.
                    case 9004:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
                break;
        }
    }

}
