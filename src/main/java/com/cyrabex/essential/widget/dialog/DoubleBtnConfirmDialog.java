/*
 * A confirm dialog built through Builder, which collects the title, message, button texts,
 * outside-touch flag and listener. build(context) hands the builder to the private constructor,
 * which copies the texts into the views. Each button dismisses the dialog and then calls the
 * matching listener method. Closing with back or an outside touch calls neither method.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * Dialog with a title, a message, a confirm and a cancel button; either button closes it.
 */
public class DoubleBtnConfirmDialog extends Dialog {

    /**
     * Texts are read once here, but both click handlers read builder.listener at click time, so a
     * listener set on the same builder after build still takes effect.
     */
    private DoubleBtnConfirmDialog(Context context, final Builder builder) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_double_btn_confirm);
        setCanceledOnTouchOutside(builder.touchOutDismiss);
        TextView tvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title row, so the message moves up.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_tv_content)).setText(builder.msg);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_tv_confirm);
        // Null or empty falls back to the string resource text_ok.
        tvConfirm.setText(TextUtils.isEmpty(builder.confirmText) ? context.getString(R.string.text_ok) : builder.confirmText);
        tvConfirm.setOnClickListener(v -> {
            // Dismisses before the callback on both buttons, so the callback runs with the dialog
            // already closing.
            dismiss();
            if (builder.listener != null) builder.listener.onConfirm();
        });
        TextView tvCancel = (TextView) findViewById(R.id.dialog_tv_cancel);
        // Null or empty falls back to the string resource text_cancel.
        tvCancel.setText(TextUtils.isEmpty(builder.cancelText) ? context.getString(R.string.text_cancel) : builder.cancelText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onCancel();
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface DoubleBtnClickListener {
        void onConfirm();

        void onCancel();
    }

    public static class Builder {
        private String title;
        private String msg;
        private String confirmText;
        private String cancelText;
        /**
         * Outside touches close the dialog unless turned off; that close calls no listener method.
         */
        private boolean touchOutDismiss = true;
        private DoubleBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * An empty text keeps the default "OK".
         */
        public Builder setConfirmBtnText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * An empty text keeps the default "Cancel".
         */
        public Builder setCancelBtnText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setDoubleBtnClickListener(DoubleBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DoubleBtnConfirmDialog build(Context context) {
            return new DoubleBtnConfirmDialog(context, this);
        }
    }
}
