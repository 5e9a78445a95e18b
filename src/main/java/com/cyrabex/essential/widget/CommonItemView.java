/*
 * Builds a form row by inflating its layout into a vertical LinearLayout and then applying the XML
 * attributes: label, value text, input hint, edit mode, icon and bottom line. The edit-mode flag
 * shows exactly one of the value text and the input. The getters and setters act directly on the
 * inner views.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * Row of a form: a label on the left, and on the right a value text or an input, and an icon.
 */
public class CommonItemView extends LinearLayout {

    private final TextView tvLeft;
    private final TextView tvRight;
    private final EditText etRight;
    private final ImageView ivRight;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_near_common_item, this, true);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        etRight = (EditText) findViewById(R.id.et_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        tvLeft.setText(a.getText(R.styleable.CommonItemView_left_text));
        tvRight.setText(a.getText(R.styleable.CommonItemView_right_text));
        etRight.setHint(a.getText(R.styleable.CommonItemView_right_edit_text_hint));
        // This defaults to false, so the value text is shown unless the input is asked for.
        boolean editable = a.getBoolean(R.styleable.CommonItemView_right_edit_text_visible, false);
        etRight.setVisibility(editable ? VISIBLE : GONE);
        tvRight.setVisibility(editable ? GONE : VISIBLE);
        // A resource id of 0 means no icon attribute was given, and the icon then keeps the
        // visibility set in its layout.
        int icon = a.getResourceId(R.styleable.CommonItemView_right_icon, 0);
        if (icon != 0) {
            setRightDraRes(icon);
        }
        // The bottom line is shown unless the attribute turns it off.
        findViewById(R.id.line_bottom).setVisibility(
                a.getBoolean(R.styleable.CommonItemView_bottom_line_visible, true) ? VISIBLE : GONE);
        // Recycling must come after the last read, because the TypedArray can't be used once it is
        // recycled.
        a.recycle();
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightTvText(CharSequence text) {
        tvRight.setText(text);
    }

    public EditText getRightEtView() {
        return etRight;
    }

    /**
     * Surrounding spaces are trimmed: "  ab " gives "ab".
     */
    public String getRightEtContent() {
        return etRight.getText().toString().trim();
    }

    public void setRightEtText(String text) {
        etRight.setText(text);
    }

    public void setRightDraRes(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    /**
     * Only the icon gets this listener, not the whole row.
     */
    public void setRightIconClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }
}
