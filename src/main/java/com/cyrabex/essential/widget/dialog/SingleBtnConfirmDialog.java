/*
 * A one-button notice dialog configured through Builder and created with build(context). The
 * constructor fills the title, hiding it when empty, then the message and the button text. It
 * bolds the button only when enhanceConfirm is 1. The button dismisses the dialog and then calls
 * the optional listener. Closing with back or an outside touch calls no listener.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * Dialog with a title, a message and one button that closes it.
 */
public class SingleBtnConfirmDialog extends Dialog {

    private SingleBtnConfirmDialog(Context context, final Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_btn_confirm);
        setCanceledOnTouchOutside(builder.touchOutDismiss);
        TextView tvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title view.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_tv_content)).setText(builder.msg);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_tv_confirm);
        // Null or empty falls back to the string resource i_know_it.
        tvConfirm.setText(TextUtils.isEmpty(builder.confirmText) ? context.getString(R.string.i_know_it) : builder.confirmText);
        // Only exactly 1 bolds the button; 0, the default, and any other value keep the layout's
        // typeface.
        if (builder.enhanceConfirm == 1) {
            tvConfirm.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tvConfirm.setOnClickListener(v -> {
            // Dismisses first, then notifies, matching the two-button dialog.
            dismiss();
            // Listener is read from the builder at click time, so setting it on the same builder
            // after build still works.
            if (builder.listener != null) builder.listener.onConfirm();
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        /**
         * Kept as CharSequence so styled text such as spans reaches the TextView intact.
         */
        private CharSequence msg;
        private String confirmText;
        private int enhanceConfirm;
        private boolean touchOutDismiss = true;
        private OnConfirmClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder setConfirmBtnText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        /**
         * @param enhanceConfirm 1 shows the button text in bold
         */
        public Builder setEnhanceConfirm(int enhanceConfirm) {
            this.enhanceConfirm = enhanceConfirm;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleBtnConfirmDialog build(Context context) {
            return new SingleBtnConfirmDialog(context, this);
        }

        public interface OnConfirmClickListener {
            void onConfirm();
        }
    }
}
