/*
 * A TextView badge: show sets the text, makes it visible and scales it from nothing to full size
 * about its own centre over 200 ms. refreshText swaps the text with no animation, and hide cancels
 * any running pop-in before taking the badge out of layout.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * Floating badge with the count of new messages; pops in when shown.
 */
public class NotifyPointView extends TextView {

    public NotifyPointView(Context context) {
        super(context);
    }

    public NotifyPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show(String text) {
        setText(text);
        setVisibility(View.VISIBLE);
        ScaleAnimation popIn = new ScaleAnimation(0f, 1f, 0f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        popIn.setDuration(200);
        startAnimation(popIn);
    }

    public void refreshText(String text) {
        setText(text);
    }

    public void hide() {
        // A view set to GONE while an animation runs can keep being drawn until that animation
        // ends, so the pop-in is cleared first.
        clearAnimation();
        setVisibility(View.GONE);
    }
}
