/*
 * Two-button prompt built on the shared tip layout, with title and body from string resources; the
 * left button cancels and the right one starts the free use. Only the confirm button reaches the
 * listener, and cancel just closes. The constructor is private, so instances come from the
 * builder.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Introduces the member marketing service and asks whether to start the free trial.
 */
public class MemberServiceIntroDialog extends Dialog {

    private MemberServiceIntroDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widget_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(R.string.widget_member_service_intro_title);
        ((TextView) findViewById(R.id.tv_tip_content)).setText(R.string.widget_member_service_intro_content);
        TextView tvCancel = (TextView) findViewById(R.id.tv_tip_left);
        tvCancel.setText(R.string.text_cancel);
        // Cancel has no callback, so the host cannot tell it apart from closing by the back key.
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = (TextView) findViewById(R.id.tv_tip_right);
        tvConfirm.setText(R.string.common_free_use);
        tvConfirm.setOnClickListener(v -> {
            // Closes before calling onConfirm; without a listener the dialog just closes.
            dismiss();
            if (builder.listener != null) {
                builder.listener.onConfirm();
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface MemberServiceIntroDialogClickListener {
        void onConfirm();
    }

    public static class Builder {
        private MemberServiceIntroDialogClickListener listener;

        public Builder setClickListener(MemberServiceIntroDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public MemberServiceIntroDialog build(Context context) {
            return new MemberServiceIntroDialog(context, this);
        }
    }
}
