/*
 * Text view that puts a label in front of every text it shows. The label is read from the label
 * attribute of LableTextView in XML, or set later through setLabel.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class LabelTextView extends AppCompatTextView {
    private Context context;
    private String label;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }


    /**
     * The TypedArray is recycled right after reading, as its contract requires; label stays null
     * if the attribute is absent.
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LableTextView);
        label = typedArray.getString(R.styleable.LableTextView_label);
        typedArray.recycle();

    }

    /**
     * Null or empty input is ignored and keeps the old label; a new label appears only on the next
     * setText.
     */
    public void setLabel(String lab) {
        if (!TextUtils.isEmpty(lab))
            label = lab;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The TextView constructor can call setText before loadAttributes runs, while label is
        // still null. Treating null as empty keeps StringBuffer from appending "null". With label
        // "Total: " and text "12" the view shows "Total: 12".
        if (null == label) {
            label = "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(label).append(text);
        super.setText(sb, type);
    }
}
