/*
 * Shows the shared tip layout with the trial-ended message. A cancel button closes it, and a buy
 * button closes it and opens the member purchase screen; instances come from newInstance.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

/**
 * Tells the merchant that the free member service trial has ended and offers to buy it.
 */
public class MemberCardFreeExpireDialog extends Dialog {

    private MemberCardFreeExpireDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(R.string.widget_free_expire_title);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(R.string.widget_free_expire_content);
        TextView tvLeft = (TextView) findViewById(R.id.tv_tip_left);
        tvLeft.setText(R.string.text_cancel);
        tvLeft.setOnClickListener(v -> dismiss());
        TextView tvBuy = (TextView) findViewById(R.id.tv_tip_right);
        tvBuy.setText(R.string.common_buy_now);
        tvBuy.setOnClickListener(v -> {
            // Dismisses first, then asks IntentHelper for the purchase intent; a null intent
            // starts nothing, so the tap just closes the dialog.
            dismiss();
            Intent intent = IntentHelper.getInstance().getMemberPayIntent(context, false);
            if (intent != null) {
                context.startActivity(intent);
            }
        });
    }

    /**
     * Each call builds a fresh dialog that the caller shows.
     */
    public static MemberCardFreeExpireDialog newInstance(Context context) {
        return new MemberCardFreeExpireDialog(context);
    }
}
