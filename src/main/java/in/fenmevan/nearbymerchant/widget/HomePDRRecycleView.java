/*
 * Follows the same touch pattern as HomeNestedScrollView. "At top" here means a
 * LinearLayoutManager (or a subclass) reports position 0 as fully visible. When the listener
 * consumes a delta, the list is also scrolled to position 0 before the synthetic ACTION_DOWN
 * restarts RecyclerView's drag tracking. onInterceptTouchEvent catches NoClassDefFoundError,
 * reports it through NearFabric.logException, and still defers to RecyclerView.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyrabex.base.lib.exception.NearFabric;

import timber.log.Timber;

/**
 * RecyclerView for the home page that reports vertical drag offsets to a
 * pull-to-refresh listener while its first item is fully visible.
 */

public class HomePDRRecycleView extends RecyclerView {

    /**
     * Typed with HomeNestedScrollView's listener interface, not the interface declared at the end
     * of this class, so the same listener object fits both views.
     */
    private HomeNestedScrollView.PullToRefreshOffsetChangeListener changeListener;
    /**
     * 0 means "not set"; it is reset on up and cancel and refreshed on every intercepted move.
     */
    private float lastY = 0;
    private float downX = 0;

    public void setChangeListener(HomeNestedScrollView.PullToRefreshOffsetChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    public HomePDRRecycleView(Context context) {
        super(context);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePDRRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_MOVE:
                float curY = event.getY();
                // A positive value means a downward drag: with lastY 200 and curY 215, the offset
                // is +15.
                float offset = curY - lastY;
                lastY = curY;

                // Only a non-zero delta made while the first item is fully visible goes to the
                // listener.
                if (isAtTop() && changeListener != null && offset != 0) {
                    boolean isConsumed = changeListener.onOffsetChanged(offset);
                    if (isConsumed) {
                        // Keeps the list pinned at its first item while the listener takes the
                        // drag.
                        scrollToPosition(0);
                        // A fresh ACTION_DOWN at the current point makes RecyclerView start its
                        // own drag from here, so the consumed distance is not also scrolled.
                        super.onTouchEvent(MotionEvent.obtain(System.nanoTime(), 0, MotionEvent.ACTION_DOWN, event.getX(), event.getY(), 0));
                    }
                    if (isConsumed || super.onTouchEvent(event)) {
                        return true;
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                 // Only logs the touch-down y through Timber; lastY and downX are recorded in
                 // onInterceptTouchEvent.
                 Timber.d("onTouchEvent: ACTION_DOWN = %f", event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            // There is no break, so after resetting, these events still fall through to
            // super.onTouchEvent.
            case MotionEvent.ACTION_UP:
                lastY = 0;
                if (changeListener != null) {
                    changeListener.onTouchCancel();
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * @return whether the first item is completely visible
     */
    private boolean isAtTop() {
        LayoutManager layoutManager = getLayoutManager();
        // A missing layout manager or one that is not a LinearLayoutManager, for example
        // StaggeredGridLayoutManager, counts as not at top, so the listener is never offered
        // deltas.
        if (layoutManager instanceof LinearLayoutManager) {
            // This is -1 when no item is fully visible (including an empty list), and greater than
            // 0 when the list is scrolled; both cases return false.
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            switch (MotionEventCompat.getActionMasked(ev)) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    downX = ev.getX();
                    if (changeListener != null) {
                        changeListener.onTouchBegin();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curY = ev.getY();
                    float xDiff = ev.getX() - downX;
                    float yDiff = curY - lastY;

                    // If horizontal movement from the down point exceeds vertical movement since
                    // the last move, this view does not intercept and the children keep the
                    // gesture.
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        return false;
                    }
                    // Unlike the scroll view, lastY is updated on every intercepted move, so the
                    // next delta in onTouchEvent is measured from the last point seen by either
                    // method.
                    lastY = ev.getY();
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            // After logging, control continues to super.onInterceptTouchEvent, so the event is
            // still handled.
            NearFabric.logException(e);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Declares the same three methods as HomeNestedScrollView's interface but is a separate type,
     * and the field above does not use it.
     */
    public interface PullToRefreshOffsetChangeListener {
        /**
         * @return whether this event is consumed
         */
        boolean onOffsetChanged(float offset);

        void onTouchBegin();

        void onTouchCancel();
    }
}
