/*
 * Shows a two-button alert whose view is inflated and wired by a nested builder before the dialog
 * exists. The builder collects an optional title, body and button labels. build inflates the
 * layout, replaces only the labels that are non-empty, creates the dialog around that view and
 * hooks up both buttons. The dialog itself just holds the view until onCreate attaches it. Each
 * button dismisses first and then reports confirm or cancel to the optional listener.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class OpenServiceDialog extends Dialog {
    private View contentView;

    public OpenServiceDialog(Context context, View contentView) {
        super(context);
        storeContentView(context, contentView);
    }

    public OpenServiceDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        storeContentView(context, contentView);
    }

    /**
     * Only the view is kept; the context parameter is not used.
     */
    private void storeContentView(Context context, View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder always passes an inflated view; the null check lets the plain constructors
        // be used with no content, in which case nothing is set.
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String content;
        private OpenServiceDialog dialog;
        private OpenServiceDialogClickListener clickListener;
        private boolean touchOutDismiss = false;
        private String okText,cancelText;

        /**
         * Null until build has run; after that, the most recently built dialog.
         */
        public OpenServiceDialog getDialog() {
            return this.dialog;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setClickListener(OpenServiceDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public OpenServiceDialog build(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the view is attached only when onCreate sets it as the
            // dialog's content.
            View contentView = inflater.inflate(R.layout.layout_dialog_open_service, null);

            TextView titleView = (TextView) contentView.findViewById(R.id.tv_alert_title);
            TextView contentView2 = (TextView) contentView.findViewById(R.id.tv_alert_content);
            // A null or empty title leaves the layout's own text in place; the body and both
            // button labels below follow the same rule.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                contentView2.setText(content);
            }


            this.dialog = new OpenServiceDialog(context, R.style.publish_dialog, contentView);
            // The flag defaults to false, so taps outside the dialog do not close it unless the
            // builder asked for that.
            this.dialog.setCanceledOnTouchOutside(this.touchOutDismiss);
            TextView dialog_tv_confirm = (TextView) contentView.findViewById(R.id.dialog_tv_confirm);
            if (!TextUtils.isEmpty(okText)) {
                dialog_tv_confirm.setText(okText);
            }
            // Dismisses before notifying, so the listener runs after the dialog has started
            // closing; with no listener the button only closes the dialog.
            dialog_tv_confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (clickListener != null) {
                        clickListener.onConfirm();
                    }
                });

            TextView dialog_cancel = (TextView) contentView.findViewById(R.id.dialog_tv_cancel);
            if (!TextUtils.isEmpty(cancelText)) {
                dialog_cancel.setText(cancelText);
            }
            dialog_cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (clickListener != null) {
                        clickListener.onCancel();
                    }
                });

            return this.dialog;
        }

        public interface OpenServiceDialogClickListener {
            void onConfirm();
            void onCancel();
        }
    }
}
