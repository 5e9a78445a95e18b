/*
 * An ImageSpan that centres its drawable vertically on the text line. getSize reshapes the line's
 * font metrics around the drawable's height so that the line is tall enough to hold it. draw
 * translates the canvas to the middle of the given top and bottom before painting. The
 * constructors only forward to ImageSpan, and these two overrides do not read the vertical
 * alignment argument that some of them accept.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public VerticalImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }

    public VerticalImageSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    public VerticalImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public VerticalImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reported width is rect.right, which equals the drawable's width when its bounds
        // start at x = 0.
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a 40 px drawable with a 20 px font gives ascent and top of -(20 + 5) = -25
            // and descent and bottom of 20 - 5 = 15, so the line spans 40 px, shifted up by a
            // quarter of the font height.
            int centerY = drHeight / 2 - fontHeight / 4;

            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = -(drHeight / 2 + fontHeight / 4);
            fm.bottom = centerY;
            fm.descent = centerY;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        // Saving and restoring keeps the translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        // Centres the drawable in the band from top to bottom; with top 0, bottom 50 and a 40 px
        // drawable, transY is 5.
        int transY = top + (bottom - top - d.getBounds().bottom) / 2;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
