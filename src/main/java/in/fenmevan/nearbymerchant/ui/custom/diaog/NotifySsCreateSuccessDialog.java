/*
 * Builds a tip dialog from a shared layout. The builder stores a title and an optional listener,
 * and the private constructor, run by build(context), fills in the title, hides the content line
 * and relabels the two buttons. The left button reports onHowRedeem and the dialog stays open. The
 * right button dismisses the dialog and then reports onConfirm.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Tells that a special sale was created; "how to redeem" opens the redeem guide and confirm
 * leaves the screen.
 */
public class NotifySsCreateSuccessDialog extends Dialog {

    private NotifySsCreateSuccessDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widget_tip);
        // Touches outside do not close the dialog. Cancelable is left at its default, so the back
        // key still closes it, and no listener method runs in that case.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(builder.title);
        findViewById(R.id.tv_tip_content).setVisibility(View.GONE);
        TextView tvHowRedeem = (TextView) findViewById(R.id.tv_tip_left);
        tvHowRedeem.setText(R.string.widget_how_redeem);
        tvHowRedeem.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onHowRedeem();
            }
        });
        TextView tvConfirm = (TextView) findViewById(R.id.tv_tip_right);
        tvConfirm.setText(R.string.text_ok);
        tvConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so it is already gone when onConfirm
            // runs, for example if onConfirm opens another screen.
            dismiss();
            if (builder.listener != null) {
                builder.listener.onConfirm();
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        /**
         * Null unless set. Both buttons check it, so a dialog without a listener still works and
         * confirm just closes it.
         */
        private OnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public NotifySsCreateSuccessDialog build(Context context) {
            return new NotifySsCreateSuccessDialog(context, this);
        }

        public interface OnClickListener {
            void onConfirm();

            void onHowRedeem();
        }
    }
}
