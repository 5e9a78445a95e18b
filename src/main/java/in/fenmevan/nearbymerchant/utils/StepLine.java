/*
 * A drawable that fills its bounds with a horizontal gradient, from palette_orange at the left
 * edge to palette_gray at the right. The shader is rebuilt whenever the bounds change, and draw
 * only fills the bounds rect with that paint. Alpha and colour filter go to the same paint, so
 * they apply on top of the gradient.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import in.fenmevan.nearbymerchant.R;

/**
 * Line of the current step: fades from orange (done) to gray (to do).
 */
public class StepLine extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startColor;
    private final int endColor;

    public StepLine(Context context) {
        startColor = ResourceUtil.getColor(context.getResources(), R.color.palette_orange);
        endColor = ResourceUtil.getColor(context.getResources(), R.color.palette_gray);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The gradient runs from bounds.left to bounds.right along y 0, so it stays horizontal at
        // any height, and CLAMP repeats the end colours past either edge.
        paint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, startColor, endColor,
                Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
