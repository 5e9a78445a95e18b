/*
 * Draws a white rounded rectangle inside the padding, using a paint that carries a shadow layer,
 * and then lets the frame draw its children on top, so only the blurred shadow shows in the
 * padding. Both setters rebuild the shadow layer and redraw. The radius serves as both the blur
 * radius and the corner radius.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Frame that draws a soft shadow of the given colour and radius behind its content; the padding
 * leaves room for it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private int shadowColor = Color.TRANSPARENT;
    private int shadowRadius;

    public ShadowLayout(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, so without this the rectangle and its shadow would
        // never be painted.
        setWillNotDraw(false);
        // A paint's shadow layer on shapes is drawn reliably only in software rendering, so the
        // view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The opaque fill sits under the content area, so only the blurred edge spreading outward
        // is visible.
        shadowPaint.setColor(Color.WHITE);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updateShadow();
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        updateShadow();
    }

    private void updateShadow() {
        // Until a setter runs, no shadow layer is set; a radius of 0 removes the shadow layer,
        // leaving only the plain white rectangle.
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the rectangle by the padding; for example, a 200x100 view with 10px padding on
        // every side gives (10, 10, 190, 90), and the shadow blurs into that 10px band.
        shadowRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
