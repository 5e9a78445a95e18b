/*
 * A dialog with a title, an optional message, one EditText and two buttons, configured through
 * Builder and created with build(context). The constructor applies the hint, input type and length
 * limit only when they are set. With a listener, each button passes the dialog and the current
 * text to it and leaves closing to the listener. Without one, each button just dismisses. The
 * getters and setters let callers change the title or text, or reach the views, while the dialog
 * is showing.
 */
package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * Dialog asking for one line of text, with a left and a right button; the listener decides when
 * it closes.
 */
public class SimpleEditDialog extends Dialog {

    private final TextView tvTitle;
    private final EditText etContent;

    private SimpleEditDialog(Context context, final Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple_edit);
        // Defaults to true through the builder.
        setCanceledOnTouchOutside(builder.touchOutDismiss);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_simple_edit_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        etContent = (EditText) findViewById(R.id.et_dialog_simple_edit_content);
        // Shares the hide-when-empty rule with later calls to setDialogTitlle.
        setDialogTitlle(builder.title);
        tvContent.setText(builder.content);
        // The optional message line is hidden when null or empty.
        tvContent.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
        etContent.setHint(builder.editHint);
        // 0 means unset, which keeps the input type defined in the layout.
        if (builder.editInputType != 0) {
            etContent.setInputType(builder.editInputType);
        }
        // 0 or a negative value means no limit; a positive value replaces any filters the layout
        // set with a single length filter, for example 11 stops input at 11 characters.
        if (builder.editInputMaxLength > 0) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.editInputMaxLength)});
        }
        TextView tvLeft = (TextView) findViewById(R.id.tv_dialog_simple_edit_left_btn);
        tvLeft.setText(TextUtils.isEmpty(builder.leftBtnText) ? context.getString(R.string.text_cancel) : builder.leftBtnText);
        tvLeft.setOnClickListener(v -> {
            // When a listener is set, the dialog stays open; the listener must call dismiss on the
            // passed dialog, for example after checking the text.
            if (builder.listener != null) builder.listener.onLeftBtnClick(this, getEditMsg());
            else dismiss();
        });
        TextView tvRight = (TextView) findViewById(R.id.tv_dialog_simple_edit_right_btn);
        tvRight.setText(TextUtils.isEmpty(builder.rightBtnText) ? context.getString(R.string.text_ok) : builder.rightBtnText);
        tvRight.setOnClickListener(v -> {
            // Passes the text as read at click time, so it is never stale.
            if (builder.listener != null) builder.listener.onRightBtnClick(this, getEditMsg());
            else dismiss();
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public EditText getEtView() {
        return etContent;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public String getEditMsg() {
        // Returns the raw text, with no trimming.
        return etContent.getText().toString();
    }

    public void setEditMsg(String msg) {
        etContent.setText(msg);
        // Moves the caret to the end; for "abc" the selection becomes 3.
        etContent.setSelection(etContent.getText().length());
    }

    public void setDialogTitlle(String title) {
        tvTitle.setText(title);
        // Null or empty hides the title view instead of leaving a blank row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private String title;
        private String content;
        private String editHint;
        /**
         * 0 means keep the layout's input type.
         */
        private int editInputType;
        /**
         * 0 or negative means no length filter.
         */
        private int editInputMaxLength;
        private String leftBtnText;
        private String rightBtnText;
        private boolean touchOutDismiss = true;
        /**
         * Both button clicks go to this listener, and it decides when the dialog closes.
         */
        private OnBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setEditInputType(int editInputType) {
            this.editInputType = editInputType;
            return this;
        }

        public Builder setEditInputMaxLength(int editInputMaxLength) {
            this.editInputMaxLength = editInputMaxLength;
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

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleEditDialog build(Context context) {
            return new SimpleEditDialog(context, this);
        }

        public interface OnBtnClickListener {
            void onLeftBtnClick(SimpleEditDialog dialog, String text);

            void onRightBtnClick(SimpleEditDialog dialog, String text);
        }
    }
}
