/*
 * Drives the collect-money keypad. initParams builds one or two pay buttons for the view. startPay
 * checks the amount and the network, then either opens an external card payment for a result or
 * asks the view for the scan pay screen. handleResult records a finished card payment in shared
 * preferences. setView must come before initParams or startPay, which call the view directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.NetUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.CashCollectionType;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.AcquiringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collect-money keypad page: offers the pay methods the merchant supports and starts the chosen
 * one for the typed amount (in yuan).
 */
public class AcquiringPresenter extends BasePresenter {
    /**
     * Pairs the card payment launched in startPay with the check in handleResult.
     */
    private static final int REQUEST_CODE_SWIPE_CARD = 1;

    private Context context;
    private SpManager spManager;
    private AppConfigModelCache appConfigModelCache;
    private AcquiringView view;

    @Inject
    AcquiringPresenter(Context context, SpManager spManager, AppConfigModelCache appConfigModelCache) {
        this.context = context;
        this.spManager = spManager;
        this.appConfigModelCache = appConfigModelCache;
    }

    public void setView(AcquiringView view) {
        this.view = view;
    }

    /**
     * One button collects by code for all code channels; a second one, by card, shows only when
     * the merchant supports card payment.
     */
    public void initParams() {
        // The capacity is 2 because at most two buttons are added.
        List<View> views = new ArrayList<>(2);
        views.add(createPayButton(R.id.main_pay_type_all, R.string.common_scan_qrcode_collection));
        if (appConfigModelCache.getSupportPayType().contains(CashCollectionType.PAY_TYPE_SWIPING_CARD.getValue())) {
            views.add(createPayButton(R.id.main_pay_type_swiping_card, R.string.swip_collection));
        }
        view.renderPayBtn(views);
    }

    private View createPayButton(int id, int textRes) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes the buttons split the row equally.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /**
     * An amount counts only when it is a number above zero.
     */
    public boolean isInputMoneyValide(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        try {
            // For example, "12.50" gives signum 1, so it is valid. "0", "0.00" and "-3" give 0 or
            // -1, so they are not. Text such as "abc" throws and is caught below.
            return new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void startPay(String amount, CashCollectionType payType) {
        if (!isInputMoneyValide(amount)) {
            view.shakeMoneyInputView();
            return;
        }
        // The network is checked only after the amount passes, so a bad amount shakes the input
        // even when offline.
        if (!NetUtil.isNetAvailable(context)) {
            view.showNetErrorDialog();
            return;
        }
        if (payType == CashCollectionType.PAY_TYPE_SWIPING_CARD) {
            Intent intent = IntentHelper.getInstance().getSwipeCardPayIntent(context, amount,
                    UserCache.getInstance(context).getShopName());
            // A null intent means no card payment could be prepared, so the user gets a retry
            // toast.
            if (intent == null) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
            } else {
                interaction.startNearActivityForResult(intent, REQUEST_CODE_SWIPE_CARD);
            }
        } else {
            // Every other pay type, including null, goes to the scan pay view with the raw amount
            // text.
            view.showScanPayView(amount);
        }
    }

    /**
     * A finished card payment clears the keypad when the page shows again.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with this request code sets the flag; cancelled or failed card payments
        // leave it as it was.
        if (requestCode == REQUEST_CODE_SWIPE_CARD && resultCode == Activity.RESULT_OK) {
            spManager.save("isPaySuccess", true);
        }
    }
}
