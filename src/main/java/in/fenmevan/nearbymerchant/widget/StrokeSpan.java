package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Span that thickens the covered text with a stroke over its fill.
 */
public class StrokeSpan extends CharacterStyle {
    private final float strokeWidth;

    public StrokeSpan(Context context) {
        strokeWidth = context.getResources().getDisplayMetrics().density * 0.5f;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(strokeWidth);
    }
}
