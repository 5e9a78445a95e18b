/*
 * A text view whose paint both fills and strokes each glyph, which makes the text heavier than
 * normal bold.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView drawn heavier than bold: the glyphs get a stroke over their fill.
 */
public class BoldMoreTextView extends AppCompatTextView {

    public BoldMoreTextView(Context context) {
        this(context, null);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke is 0.8 dp in pixels, for example 2.4 px at density 3, so the extra weight
        // looks alike on screens of different density.
        getPaint().setStrokeWidth(context.getResources().getDisplayMetrics().density * 0.8f);
    }
}
