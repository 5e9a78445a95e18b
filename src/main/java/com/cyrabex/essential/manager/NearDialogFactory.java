/*
 * Static entry points to the common dialogs. The confirm and edit dialogs come from their own
 * builders, while LoadingDialogBuilder builds a plain Dialog from dialog_near_loading with the
 * message in tv_loading_msg.
 */
package com.cyrabex.essential.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.cyrabex.essential.R;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

/**
 * Builders of the common dialogs.
 */
public final class NearDialogFactory {

    private NearDialogFactory() {
    }

    public static LoadingDialogBuilder getLoadingDialogBuilder() {
        return new LoadingDialogBuilder();
    }

    public static DoubleBtnConfirmDialog.Builder getDoubleBtnDialogBuilder() {
        return DoubleBtnConfirmDialog.builder();
    }

    public static SimpleEditDialog.Builder getSimpleEditDialogBuilder() {
        return SimpleEditDialog.builder();
    }

    /**
     * A spinner with a message.
     */
    public static class LoadingDialogBuilder {
        private String msg;
        /**
         * Touching outside closes the loading dialog unless this is turned off.
         */
        private boolean touchOutDismiss = true;

        public LoadingDialogBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public LoadingDialogBuilder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Each call creates a new Dialog; the dialog is not shown here.
         */
        public Dialog build(Context context) {
            Dialog dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView, or Dialog throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_near_loading);
            ((TextView) dialog.findViewById(R.id.tv_loading_msg)).setText(msg);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            return dialog;
        }
    }
}
