/*
 * Shows a message with a line-style progress view in a dialog built by a nested builder. build
 * inflates the layout, sets the message and keeps a reference to the progress view. After that the
 * builder stays the controller: it forwards setProgress, start and stop to that view and closes
 * the dialog through dismissDialog. Each of these control methods needs build to have run first,
 * because the progress view is assigned only there.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

public class ProgressLineDialog extends Dialog {
    private View contentView;

    public ProgressLineDialog(Context context, View contentView) {
        super(context);
        storeContentView(context, contentView);
    }

    public ProgressLineDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        storeContentView(context, contentView);
    }

    private void storeContentView(Context context, View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ProgressLineDialog dialog;
        private boolean touchOutDismiss = false;
        /**
         * Starts as an empty string rather than null, so the text view gets a string even when
         * setMsg is never called.
         */
        private String message = "";
        private ProgressView progressView;

        public ProgressLineDialog getDialog() {
            return dialog;
        }

        /**
         * Stops the animation first, then dismisses only if the dialog exists and is still
         * showing, so a repeated call does not dismiss twice.
         */
        public void dismissDialog() {
            stop();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public Builder setMsg(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Passes the value straight to the progress view; requires a prior build.
         */
        public void setProgress(float process) {
            progressView.setProgress(process);
        }

        public void start() {
            // Posted to the view's message queue, so start runs on the UI thread after the current
            // call returns.
            progressView.post(() -> progressView.start());
        }

        public void stop() {
            progressView.stop();
        }

        public ProgressLineDialog build(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.layout_progress_line_dialog, null);
            TextView msgTv = (TextView) contentView.findViewById(R.id.tv_loading_msg);
            msgTv.setText(message);
            progressView = (ProgressView) contentView.findViewById(R.id.progress_view);
            dialog = new ProgressLineDialog(context, R.style.Theme_Near_CustomProgressDialog, contentView);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            return dialog;
        }

    }
}
