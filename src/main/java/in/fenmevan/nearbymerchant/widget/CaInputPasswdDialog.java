/*
 * A dialog without a title, made through its Builder. The builder collects the texts and one
 * button listener, and build() copies them into the views once. After that, setters on the dialog
 * change the names, the password text and the listener directly. Both buttons pass the current
 * password text to the listener, and touches outside the dialog do not cancel it.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Asks for the login password before switching from one account to another; shows both account
 * names. Cancel closes the dialog, confirm leaves closing to the listener.
 */
public class CaInputPasswdDialog extends Dialog {
    private final TextView tvSourceName;
    private final TextView tvDestName;
    private final EditText etPasswd;
    /**
     * Not final, so setOnBtnClickListener can replace it after building; the click handlers read
     * it at click time, so a new listener takes effect on the next click.
     */
    private Builder.OnBtnClickListener listener;

    private CaInputPasswdDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ca_input_passwd);
        // Only outside touches are blocked; the back key still cancels the dialog, and then
        // neither listener method is called.
        setCanceledOnTouchOutside(false);
        tvSourceName = (TextView) findViewById(R.id.tv_ca_source_name);
        tvDestName = (TextView) findViewById(R.id.tv_ca_dest_name);
        etPasswd = (EditText) findViewById(R.id.et_ca_passwd);
        ((TextView) findViewById(R.id.tv_ca_content)).setText(builder.content);
        // Builder fields that were never set arrive here as null and leave the views blank.
        etPasswd.setHint(builder.editHint);
        setSourceName(builder.sourceName);
        setDestName(builder.destName);
        listener = builder.listener;
        TextView tvLeft = (TextView) findViewById(R.id.tv_ca_left_btn);
        tvLeft.setText(builder.leftBtnText);
        tvLeft.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, but the password string has
            // already been read from the field and is passed along.
            dismiss();
            if (listener != null) listener.onLeftBtnClick(getEditMsg());
        });
        TextView tvRight = (TextView) findViewById(R.id.tv_ca_right_btn);
        tvRight.setText(builder.rightBtnText);
        tvRight.setOnClickListener(v -> {
            // The dialog stays open here; the listener decides when to dismiss it and can reset
            // the field with setEditMsg.
            if (listener != null) listener.onRightBtnClick(getEditMsg());
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    private String getEditMsg() {
        return etPasswd.getText().toString();
    }

    public void setEditMsg(String msg) {
        etPasswd.setText(msg);
    }

    public void setSourceName(String name) {
        tvSourceName.setText(name);
    }

    public void setDestName(String name) {
        tvDestName.setText(name);
    }

    public void setOnBtnClickListener(Builder.OnBtnClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private String editHint;
        private String content;
        private String sourceName;
        private String destName;
        private String leftBtnText;
        private String rightBtnText;
        private OnBtnClickListener listener;

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSourrceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setDestName(String destName) {
            this.destName = destName;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setConfirmClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public CaInputPasswdDialog build(Context context) {
            return new CaInputPasswdDialog(context, this);
        }

        /**
         * Both methods receive the field's text at click time, which may be empty.
         */
        public interface OnBtnClickListener {
            void onLeftBtnClick(String passwd);

            void onRightBtnClick(String passwd);
        }
    }
}
