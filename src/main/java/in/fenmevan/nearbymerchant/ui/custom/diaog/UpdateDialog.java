/*
 * Shows an app-update prompt built by a nested builder: a title, version, description, optional
 * file name, a numbered list of change messages and two buttons. build first fills every empty
 * label from string resources. It then inflates the layout, fills each text view, appends one
 * inflated row per message, creates the dialog around the view and wires the buttons. Both buttons
 * dismiss and then report confirm or cancel to the optional listener. Either button can be hidden,
 * which also hides the divider between them. Finally the window is centred and shifted upward by a
 * dimension resource.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class UpdateDialog extends Dialog {
    private View contentView;

    public UpdateDialog(Context context, View contentView) {
        super(context);
        storeContentView(context, contentView);
    }

    public UpdateDialog(Context context, int themeResId, View contentView) {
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
        private String[] messages;
        private UpdateDialog dialog;
        /**
         * Empty strings mean unset. build swaps in string resources for empty button labels, title
         * and description, while an empty version is shown as is and an empty file name hides its
         * row.
         */
        private String confirmBtnText = "";
        private String cancelBtnText = "";
        private String newVersionApk = "";
        private String version = "";
        private String updateDesc="";
        /**
         * Holds only VISIBLE or GONE, as set by the two visibility setters.
         */
        private int confirmBtnVisibility = View.VISIBLE;
        private int cancelBtnVisibility = View.VISIBLE;
        private UpdateBtnClickListener listener;
        private boolean touchOutDismiss = false;

        /**
         * Returns void, so unlike the other setters it cannot be chained.
         */
        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public Builder setNewVersionApk(String versionApk) {
            newVersionApk = versionApk;
            return this;
        }

        public UpdateDialog getDialog() {
            return this.dialog;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmBtnText(String text) {
            this.confirmBtnText = text;
            return this;
        }

        public Builder setConfirmBtnVisible(boolean isVisibility) {
            this.confirmBtnVisibility = isVisibility ? View.VISIBLE : View.GONE;
            return this;
        }

        public Builder setCancelBtnVisible(boolean isVisibility) {
            this.cancelBtnVisibility = isVisibility ? View.VISIBLE : View.GONE;
            return this;
        }

        public Builder setMessages(String[] messages) {
            this.messages = messages;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setCancelBtnText(String text) {
            this.cancelBtnText = text;
            return this;
        }

        public Builder setUpdateBtnClickListener(UpdateBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdateDialog build(Context context) {
            // Defaults are written back into the builder fields, so a second build reuses them.
            if (TextUtils.isEmpty(confirmBtnText)) {
                this.confirmBtnText = context.getString(R.string.btn_update_now);
            }
            if (TextUtils.isEmpty(cancelBtnText)) {
                this.cancelBtnText = context.getString(R.string.btn_no_update);
            }
            if (TextUtils.isEmpty(title)) {
                this.title = context.getString(R.string.update_dialog_title);
            }
            if (TextUtils.isEmpty(updateDesc)) {
                this.updateDesc = context.getString(R.string.update_desc);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.layout_dialog_update, null);
            TextView titleView = (TextView) contentView.findViewById(R.id.update_tv_title);
            titleView.setText(this.title);
            TextView nameView = (TextView) contentView.findViewById(R.id.update_tv_file);

            TextView descView = (TextView) contentView.findViewById(R.id.update_tv_desc);
            descView.setText(updateDesc);

            TextView versionView = (TextView) contentView.findViewById(R.id.update_tv_version);
            versionView.setText(version);
            // A null or empty file name hides the row entirely instead of showing a blank line.
            if (TextUtils.isEmpty(newVersionApk)) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(newVersionApk);
            }

            LinearLayout msgListView = (LinearLayout) contentView.findViewById(R.id.ll_msg_view);
            // A null or empty array adds no rows, and the list stays as inflated.
            if (messages != null && messages.length > 0) {
                int length = messages.length;
                for (int i = 0; i < length; i++) {
                    String message = messages[i];
                    // Rows are inflated with no parent and then added to the list, which supplies
                    // their layout params.
                    View itemView = inflater.inflate(R.layout.layout_update_msg_item, null);
                    TextView numView = (TextView) itemView.findViewById(R.id.num);
                    TextView msgView = (TextView) itemView.findViewById(R.id.tv_msg);
                    // i+1 is added as a number before the string is appended, so index 0 gives
                    // "1." and index 1 gives "2.".
                    numView.setText(String.valueOf(i+1 + "."));
                    msgView.setText(message);
                    msgListView.addView(itemView);
                }
            }

            this.dialog = new UpdateDialog(context, R.style.Theme_Near_CustomProgressDialog, contentView);
            this.dialog.setCanceledOnTouchOutside(this.touchOutDismiss);
            TextView confirmView = (TextView) contentView.findViewById(R.id.update_tv_confirm);
            confirmView.setText(confirmBtnText);
            // Dismisses before notifying; the cancel button below does the same.
            confirmView.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
            TextView cancelView = (TextView) contentView.findViewById(R.id.update_tv_cancel);
            cancelView.setText(cancelBtnText);
            cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            View line = contentView.findViewById(R.id.line);
            // The divider stays only when both buttons are visible.
            if (confirmBtnVisibility == View.GONE || cancelBtnVisibility == View.GONE) {
                line.setVisibility(View.GONE);
            }
            confirmView.setVisibility(confirmBtnVisibility);
            cancelView.setVisibility(cancelBtnVisibility);
            Window win = this.dialog.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            win.setGravity(Gravity.CENTER);
            // getDimension returns pixels as a float, and the compound assignment truncates the
            // result to int. With centre gravity a smaller y places the window higher, so when
            // shown the dialog sits above centre by that amount.
            lp.y -= context.getResources().getDimension(R.dimen.update_dialog_title_over_height);
            return this.dialog;
        }

        public interface UpdateBtnClickListener {
            void onConfirm();

            void onCancel();
        }

    }
}
