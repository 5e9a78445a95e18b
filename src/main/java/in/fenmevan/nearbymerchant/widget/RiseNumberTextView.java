/*
 * Animates its text between two whole numbers. The chained setters store the range, the duration
 * (1000 ms by default) and the suffix. start runs a 0-to-1 ValueAnimator whose every frame writes
 * the interpolated number plus the suffix. Starting again cancels the previous run, and detaching
 * ends the run on its final value.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that counts up from one whole number to another, followed by an optional suffix.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private long fromNumber;
    private long toNumber;
    private long duration = 1000;
    private String suffix = "";
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(long from, long to) {
        fromNumber = from;
        toNumber = to;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public RiseNumberTextView setSuffix(String suffix) {
        // Null becomes empty so the text never ends in the word null.
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setText(
                fromNumber + Math.round((toNumber - fromNumber) * (double) animation.getAnimatedFraction()) + suffix));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.end();
        }
    }
}
