/*
 * Touch handling is split between two methods that share lastY. onInterceptTouchEvent records
 * where a touch started, tells the listener a touch began, and declines to intercept moves that
 * are more horizontal than vertical. onTouchEvent computes each move's vertical delta and, while
 * the view is scrolled to the top, offers it to the listener. When the listener consumes a delta,
 * a synthetic ACTION_DOWN at the current point restarts the ScrollView's own drag tracking there.
 * Up and cancel events reset lastY and notify the listener.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView for the home page that reports vertical drag offsets to a
 * pull-to-refresh listener while scrolled to the top, and leaves mostly
 * horizontal drags to its children.
 */

public class HomeNestedScrollView extends ScrollView {
    /**
     * 0 serves as "not set"; it is reset on up and cancel, and seeded again on down or on the next
     * intercepted move.
     */
    private float lastY = 0;
    /**
     * The x position at touch-down; the horizontal test compares against it for the whole gesture,
     * not move by move.
     */
    private float downX = 0;
    private PullToRefreshOffsetChangeListener changeListener;

    public void setChangeListener(PullToRefreshOffsetChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_MOVE:
                    float scrollY = getScrollY();
                    float curY = event.getY();
                    // A positive offset means the finger moved down: with lastY 100 and curY 130,
                    // the offset is +30.
                    float offset = curY - lastY;
                    lastY = curY;

                    // Deltas reach the listener only at scroll position 0; zero deltas are
                    // skipped.
                    if (scrollY == 0 && changeListener != null && offset !=0) {
                        boolean isConsumed = changeListener.onOffsetChanged(offset);
                        if (isConsumed) {
                            // This makes the ScrollView take the current point as a new drag
                            // start, so the distance the listener consumed is not also scrolled.
                            super.onTouchEvent(MotionEvent.obtain(System.nanoTime(), 0, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0));
                        }
                        // If the listener did not consume the delta, the ScrollView's own result
                        // decides.
                        if (isConsumed || super.onTouchEvent(event)) {
                            return true;
                        }
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // There is no break here, so up and cancel fall into default and still reach
                // super.onTouchEvent.
                case MotionEvent.ACTION_UP:
                    lastY = 0;
                    if(changeListener != null){
                        changeListener.onTouchCancel();
                    }
                default:
                    break;
            }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downX = ev.getX();
                if(changeListener != null){
                    changeListener.onTouchBegin();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = ev.getY();
                float xDiff = ev.getX() - downX;
                float yDiff = curY - lastY;

                // When horizontal movement dominates, for example xDiff 40 against yDiff 10, this
                // view does not intercept and the child keeps the gesture. xDiff is measured from
                // the down point, while yDiff is measured from lastY.
                if (Math.abs(xDiff) > Math.abs(yDiff)) {
                    return false;
                }
                // If lastY was cleared by an earlier up or cancel, it is seeded here so the next
                // delta is not measured from 0.
                if (lastY == 0) {
                    lastY = ev.getY();
                }
        }
        return super.onInterceptTouchEvent(ev);

    }

    /**
     * HomePDRRecycleView also uses this interface, so one listener can drive pull-to-refresh for
     * both containers.
     */
    public interface PullToRefreshOffsetChangeListener{
        /**
         *
         * @return whether this event is consumed
         */
        boolean onOffsetChanged(float offset);
        /**
         * Called on each ACTION_DOWN that reaches onInterceptTouchEvent.
         */
        void onTouchBegin();
        /**
         * Called on both ACTION_UP and ACTION_CANCEL.
         */
        void onTouchCancel();
    }
}
