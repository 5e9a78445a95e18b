/*
 * Tip dialog on a shared layout with two buttons. The left one only closes it; the right one
 * closes it and opens this app's details page in system settings, falling back to the general
 * settings screen when nothing handles that intent. The constructor is private, so newInstance is
 * the way to create one.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Asks the merchant to allow the app's notifications so that payments are announced, and opens
 * the app's system settings page.
 */
public class PlayVoiceSetTipDialog extends Dialog {

    private PlayVoiceSetTipDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(R.string.widget_voice_tip_title);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(R.string.widget_voice_tip_content);
        TextView tvLeft = (TextView) findViewById(R.id.tv_tip_left);
        tvLeft.setText(R.string.text_cancel);
        tvLeft.setOnClickListener(v -> dismiss());
        TextView tvSet = (TextView) findViewById(R.id.tv_tip_right);
        tvSet.setText(R.string.widget_go_to_settings);
        tvSet.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // NEW_TASK lets the start succeed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The fallback intent needs the same flag for the same reason.
                context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static PlayVoiceSetTipDialog newInstance(Context context) {
        return new PlayVoiceSetTipDialog(context);
    }
}
