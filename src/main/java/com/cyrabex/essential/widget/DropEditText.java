/*
 * Pairs an edit text with a drop-down button. The android:hint attribute is copied to the inner
 * edit text. A modal list popup anchored to the whole view opens when the button is tapped, and
 * picking an entry writes the entry's string form into the text and closes the list.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.cyrabex.essential.R;

/**
 * Edit text with a drop-down button that offers the entries of an adapter; a picked entry's text
 * (its toString) becomes the text.
 */
public class DropEditText extends FrameLayout {

    private final EditText editText;
    private final ListPopupWindow popup;

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_near_drop_edit, this, true);
        editText = (EditText) findViewById(R.id.dropview_edit);
        // Only the framework hint attribute is read, so it sits at index 0 of the one-entry array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        // A modal popup takes all touch and key input while it is shown.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // String.valueOf turns a null entry into the text "null".
                setText(String.valueOf(parent.getItemAtPosition(position)));
                popup.dismiss();
            }
        });
        findViewById(R.id.dropview_image).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
