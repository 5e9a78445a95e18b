/*
 * Shows a titled list of printer names in a dialog built by a nested builder. The caller supplies
 * the list's adapter and an optional confirm listener. build inflates the layout, gives the list a
 * vertical linear layout manager, attaches the adapter if one was given and creates the dialog
 * around the view. The OK button does not dismiss the dialog; closing is left to the listener,
 * which can reach the dialog through getDialog.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class PrinterNameDialog extends Dialog {
    private View contentView;

    public PrinterNameDialog(Context context, View contentView) {
        super(context);
        storeContentView(context, contentView);
    }

    public PrinterNameDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        storeContentView(context, contentView);
    }

    private void storeContentView(Context context, View contentView) {
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder always supplies a view; null is possible only through direct construction,
        // and then no content is set.
        if (contentView != null) {
            setContentView(contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private PrinterNameDialog dialog;
        private boolean touchOutDismiss = false;
        /**
         * Raw type, so any RecyclerView adapter is accepted.
         */
        private RecyclerView.Adapter adapter;
        private PrinterNameDialogListener listener;

        /**
         * Null until build has run.
         */
        public PrinterNameDialog getDialog() {
            return this.dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setListener(PrinterNameDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public PrinterNameDialog build(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = inflater.inflate(R.layout.layout_dialog_printer, null);

            TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
            if (!TextUtils.isEmpty(title)) {
                dialogTitle.setText(title);
            }
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_printer_name);
            // The layout manager is set even without an adapter, so a list with no adapter simply
            // shows nothing.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
            }
            // Only notifies the listener; the dialog stays open until the listener or the user
            // dismisses it.
            contentView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
            dialog = new PrinterNameDialog(context, R.style.publish_dialog, contentView);
            dialog.setCanceledOnTouchOutside(this.touchOutDismiss);
            return dialog;
        }

        public interface PrinterNameDialogListener {
            void onConfirm();
        }

    }

}
