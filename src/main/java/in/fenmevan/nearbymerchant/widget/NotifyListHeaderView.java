/*
 * Lays out two equal-width centred text columns with a 1-pixel divider, 30dp tall, between them;
 * the two setters change the texts independently.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Summary row over a notice list: two figures side by side with a line between them.
 */
public class NotifyListHeaderView extends LinearLayout {
    private final TextView tvLeft;
    private final TextView tvRight;

    public NotifyListHeaderView(Context context) {
        this(context, null);
    }

    public NotifyListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp vertical padding in pixels; none at the sides.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // createText adds each view as it is made, so the call order here sets the child order:
        // left text, line, right text.
        tvLeft = createText(context);
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_divider));
        addView(line, new LayoutParams(1, (int) (30 * getResources().getDisplayMetrics().density)));
        tvRight = createText(context);
    }

    private TextView createText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.palette_black));
        // Width 0 with weight 1 on both texts splits the row's free space between them equally,
        // whatever the length of their text.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return textView;
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
