/*
 * A view that draws a full background ring, an arc over it that starts at the top and runs
 * clockwise, and optional centred text. setSweepValue stores the target and shows it at once.
 * anim() runs a ValueAnimator from 0 to that target, and each frame writes drawnValue and
 * invalidates; onDraw reads only drawnValue. Detaching the view cancels any running animation.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import in.fenmevan.nearbymerchant.R;

/**
 * Ring with a coloured arc for a percentage (0..100) and an optional text in its centre; anim()
 * sweeps the arc from 0 to the set value.
 */
public class CircleProgress extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Target percentage, already clamped to 0..100.
     */
    private float sweepValue;
    /**
     * Percentage actually drawn; it equals sweepValue except while an animation runs.
     */
    private float drawnValue;
    private String valueText;
    private long animDuration = 1000;
    private Interpolator interpolator;
    /**
     * Kept so that the next anim() or a detach can cancel this run.
     */
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(6 * density);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.widget_divider));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.palette_orange));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(ContextCompat.getColor(context, R.color.palette_black));
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * @param sweepValue percentage, clamped to 0..100; shown at once until anim() is called
     */
    public void setSweepValue(float sweepValue) {
        // For example, 150 becomes 100 and -5 becomes 0, so the arc never goes past a full circle.
        this.sweepValue = Math.max(0, Math.min(100, sweepValue));
        drawnValue = this.sweepValue;
        invalidate();
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        invalidate();
    }

    public void anim() {
        if (animator != null) {
            // Cancelling first stops two animators from writing drawnValue in turn.
            animator.cancel();
        }
        // Each call starts again from 0 and runs to the target as it is now.
        animator = ValueAnimator.ofFloat(0, sweepValue);
        animator.setDuration(animDuration);
        // With no interpolator set, the ValueAnimator default, accelerate-decelerate, applies.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> {
            drawnValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the update listener from invalidating a view that is no longer attached.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // stroke inside the square.
        float half = arcPaint.getStrokeWidth() / 2;
        // This is the largest square in the padded content box, centred along the longer side;
        // content of 200×120 px gives size 120 and an offset of 40 px on the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Starts at -90 degrees, which is the top, and sweeps 3.6 degrees per percent, so 25 gives
        // a 90-degree quarter.
        canvas.drawArc(oval, -90, 360 * drawnValue / 100, false, arcPaint);
        if (valueText != null) {
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the text's middle sits on the ring's centre.
            float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(valueText, oval.centerX(), baseline, textPaint);
        }
    }
}
