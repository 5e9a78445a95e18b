/*
 * A vertical layout with a borderless multi-line editor above a right-aligned "typed/max" counter.
 * A text watcher redraws the counter after every change. setMaxCount sets the number shown and the
 * editor's length filter together, so the counter and the enforced limit keep the same maximum.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

/**
 * Multi-line input with a "typed/max" counter under it; input stops at the max count.
 */
public class WordCountEditText extends LinearLayout {
    /**
     * The limit used until setMaxCount is called with another value.
     */
    private static final int DEFAULT_MAX_COUNT = 200;

    private final EditText editor;
    private final TextView tvCount;
    private int maxCount = DEFAULT_MAX_COUNT;

    public WordCountEditText(Context context) {
        this(context, null);
    }

    public WordCountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editor = new EditText(context);
        editor.setGravity(Gravity.TOP | Gravity.START);
        editor.setMinLines(4);
        // A null background removes the editor's default underline and padding drawable.
        editor.setBackground(null);
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvCount.setTextColor(ContextCompat.getColor(context, R.color.palette_gray));
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editor.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change, so typing five characters with the default limit shows
                // "5/200".
                renderCount();
            }
        });
        // Called here, and not left to the field's initial value, because this call is what
        // installs the length filter and draws the first counter text.
        setMaxCount(DEFAULT_MAX_COUNT);
    }

    public EditText getEditor() {
        return editor;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // setFilters replaces any filters put on the editor before, including ones added through
        // getEditor. The filter only limits new input, so text already longer than a lowered limit
        // stays, and the counter can then show, for example, "250/200".
        editor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        renderCount();
    }

    public String getText() {
        return editor.getText().toString();
    }

    public void setText(String text) {
        // setText passes through the length filter, so a longer string is cut to maxCount; the
        // watcher then updates the counter.
        editor.setText(text);
    }

    private void renderCount() {
        // length counts UTF-16 chars, the same unit the LengthFilter uses, so the count and the
        // limit agree.
        tvCount.setText(editor.length() + "/" + maxCount);
    }
}
