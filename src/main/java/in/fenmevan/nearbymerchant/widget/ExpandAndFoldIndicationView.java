/*
 * Builds a row of a label and an arrow in code. Each click flips the expanded flag through
 * setExpanded, which rotates the arrow to 180 degrees when expanded and to 0 when folded, animated
 * or at once depending on allowAnim, and then notifies the listener. animArrowFold lets the owner
 * fold it from outside.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Filter label with an arrow: a click turns the arrow up (expanded) or back down (folded) and
 * tells the listener the new state.
 */
public class ExpandAndFoldIndicationView extends LinearLayout {
    private static final long ANIM_DURATION = 200;

    private final TextView tvIndicator;
    private final ImageView ivArrow;
    /**
     * Starts false, matching the downward arrow image set in the constructor.
     */
    private boolean expanded;
    private boolean allowAnim = true;
    private ArrowStateChangeListener stateChangeListener;

    public ExpandAndFoldIndicationView(Context context) {
        this(context, null);
    }

    public ExpandAndFoldIndicationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        tvIndicator = new TextView(context);
        tvIndicator.setSingleLine(true);
        tvIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvIndicator.setTextColor(ContextCompat.getColor(context, R.color.palette_black));
        addView(tvIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ivArrow = new ImageView(context);
        ivArrow.setImageResource(R.drawable.ic_arrow_down);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp turned into pixels with the screen density.
        arrowParams.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addView(ivArrow, arrowParams);
        setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setIndicatorText(String text) {
        tvIndicator.setText(text);
    }

    public String getIndicatorText() {
        return tvIndicator.getText().toString();
    }

    public void setArrowVisible(boolean visible) {
        ivArrow.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Checked on each state change; it does not alter a rotation already running.
     */
    public void setAllowAnim(boolean allowAnim) {
        this.allowAnim = allowAnim;
    }

    public void setStateChangeListener(ArrowStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * Turns the arrow back down if it is up; nothing happens when it is already folded.
     */
    public void animArrowFold() {
        if (expanded) {
            setExpanded(false);
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        float rotation = expanded ? 180 : 0;
        // Cancels a running rotation, so a fast second click animates from the current angle
        // toward the new target instead of two animations competing.
        ivArrow.animate().cancel();
        if (allowAnim) {
            ivArrow.animate().rotation(rotation).setDuration(ANIM_DURATION).start();
        } else {
            ivArrow.setRotation(rotation);
        }
        // Runs for every change, including folds made through animArrowFold, so the listener sees
        // the same state the arrow shows.
        if (stateChangeListener != null) {
            stateChangeListener.onArrowStateChanged(expanded);
        }
    }

    public interface ArrowStateChangeListener {
        /**
         * @param isShowingArrow true when the view turned to expanded (arrow up)
         */
        void onArrowStateChanged(boolean isShowingArrow);
    }
}
