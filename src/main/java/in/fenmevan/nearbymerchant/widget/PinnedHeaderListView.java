/*
 * Draws one extra view, which is never added as a child, over the top of the list. onMeasure
 * measures it with the list's specs, onLayout places it at the top and runs configureHeaderView
 * for the first visible position, and dispatchDraw paints it after the rows while headerVisible
 * holds. configureHeaderView asks the adapter for the state of a position, lets it fill the header
 * with an alpha, and shifts the header up when the next section pushes it. Only an adapter that
 * implements PinnedHeaderAdapter drives this; with any other adapter the header state is left
 * alone.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the current section pinned at its top; the next section's
 * header pushes it up. The adapter tells the state per position and fills the header.
 */
public class PinnedHeaderListView extends ListView {
    /**
     * Null for adapters that do not implement PinnedHeaderAdapter, which makes configureHeaderView
     * return at once.
     */
    private PinnedHeaderAdapter adapter;
    private View headerView;
    /**
     * Only the GONE state clears this; a pushed-up state with no first row keeps the last value.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // The header is drawn over the list, so the list must not draw a fading edge under it.
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places and fills the pinned header for the first visible position.
     */
    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position, 255);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                // The header slides up by the overlap. With headerHeight 60 and the first row's
                // bottom at 20, y is -40 and the header spans -40 to 20; a bottom of 60 or more
                // gives 0.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // The alpha fades with the slide: y -40 and height 60 give 255*20/60 = 85. The
                // zero check avoids dividing by zero.
                int alpha = headerHeight == 0 ? 255 : 255 * (headerHeight + y) / headerHeight;
                adapter.configurePinnedHeader(headerView, position, alpha);
                // Lays the header out again only when its offset has changed.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }
}
