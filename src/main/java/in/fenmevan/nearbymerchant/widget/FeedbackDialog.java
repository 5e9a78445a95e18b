/*
 * Shows a two-button dialog that touching outside does not close; either button dismisses it and
 * then calls the matching method of the listener, if one is set.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;

/**
 * Asks the merchant for an opinion of the app: confirm opens the questionnaire, cancel declines.
 */
public class FeedbackDialog extends Dialog {

    private DoubleBtnConfirmDialog.DoubleBtnClickListener listener;

    public FeedbackDialog(Context context) {
        super(context, R.style.Theme_Near_CustomProgressDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback);
        setCanceledOnTouchOutside(false);
        // Dismisses before calling back, so the listener may open another screen or dialog without
        // this one still showing.
        findViewById(R.id.dialog_tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        findViewById(R.id.dialog_tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    public void setDoubleBtnClickListener(DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        this.listener = listener;
    }
}
