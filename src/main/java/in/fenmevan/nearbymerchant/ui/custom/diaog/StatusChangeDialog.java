/*
 * Asks the user to confirm a status change in a dialog assembled by a nested builder. build falls
 * back to a string resource when no title is set, inflates the layout, creates the dialog around
 * it and wires two buttons. Confirm dismisses and then calls the optional listener. Cancel only
 * dismisses, so callers learn of a cancel only because no confirm arrives.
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

public class StatusChangeDialog extends Dialog {
    private View contentView;

    public StatusChangeDialog(Context context, View contentView) {
        super(context);
        storeContentView(context, contentView);
    }

    public StatusChangeDialog(Context context, int themeResId, View contentView) {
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
        private String title;
        private StatusChangeDialog dialog;
        private StatusChangeClickListener listener;
        private boolean touchOutDismiss = false;

        /**
         * Null until build has run.
         */
        public StatusChangeDialog getDialog() {
            return dialog;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setStatusChangeClickListener(StatusChangeClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusChangeDialog build(Context context) {
            if (TextUtils.isEmpty(title)) {
                // The fallback is written back into the builder's title field, so later builds
                // reuse it.
                title = context.getString(R.string.status_change_title);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.dialog_status_change, null);
            TextView titleView = (TextView) contentView.findViewById(R.id.tv_alert_title);
            titleView.setText(title);
            // Uses the same theme as the progress and update dialogs, not the publish_dialog style
            // of the open-service and printer dialogs.
            dialog = new StatusChangeDialog(context, R.style.Theme_Near_CustomProgressDialog, contentView);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            TextView confirmView = (TextView) contentView.findViewById(R.id.dialog_tv_sure);
            // Dismisses before notifying the optional listener.
            confirmView.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });

            View cancelView = contentView.findViewById(R.id.dialog_cancel);
            // No callback on cancel; the listener interface has only a confirm method.
            cancelView.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }

        public interface StatusChangeClickListener {
            void onConfirm();
        }

    }
}
