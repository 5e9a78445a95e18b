/*
 * Shows the shared tip layout with the expired-activity title and text and a single button that
 * only closes it; the constructor is private, so instances come from newInstance.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Tells the merchant that the stamp card activity has expired.
 */
public class MemberActExpireDialog extends Dialog {

    private MemberActExpireDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(R.string.widget_act_expire_title);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(R.string.widget_act_expire_content);
        // Hiding the left button leaves only the confirm button.
        findViewById(R.id.tv_tip_left).setVisibility(View.GONE);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_tip_right);
        tvConfirm.setText(R.string.i_know_it);
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns a new dialog on each call; the caller still has to show it.
     */
    public static MemberActExpireDialog newInstance(Context context) {
        return new MemberActExpireDialog(context);
    }
}
