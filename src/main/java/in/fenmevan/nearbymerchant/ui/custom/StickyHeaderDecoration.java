/*
 * Draws group headers for a RecyclerView from a StickyHeaderAdapter that gives each position a
 * header id, with NO_ID meaning no header. getItemOffsets makes room above the first row of each
 * group, onDrawOver paints each group's header into that room, and the first visible group's
 * header is held at the top until the next group's header pushes it up. Header views are created,
 * bound, measured and laid out once per id and then kept, so clearHeaderCache must be called when
 * the data behind an id changes.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.fenmevan.nearbymerchant.ui.adapter.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's header above the first row of each header id, and keeps the current
 * group's header pinned to the top until the next group's header pushes it away.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id; a holder stays bound to the first position that produced it until the
     * cache is cleared.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the laid-out headers, so they are bound again after the data changed.
     */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the first row of a group gets space, equal to the header's height, so the drawn
        // header fills the gap exactly.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isFirstOfGroup(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Children come in layout order, so consecutive rows of one group share an id and the
        // header is drawn once per group; starting from NO_ID means the first child with a header
        // is always drawn.
        long previousId = RecyclerView.NO_ID;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id == previousId) {
                continue;
            }
            previousId = id;
            View header = getHeader(parent, position).itemView;
            int top = getHeaderTop(parent, child, header, position, i);
            c.save();
            // The header was laid out at 0,0, so translating the canvas places it; save and
            // restore keep the translation out of later drawing.
            c.translate(child.getLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != RecyclerView.NO_ID;
    }

    private boolean isFirstOfGroup(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // Width is exactly the list's width less its padding, and height is unspecified, so
            // the header takes the height its content needs.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
            header.measure(childWidth, childHeight);
            // A view drawn by hand is never laid out by the list, so measuring and laying it out
            // here gives it the height that getItemOffsets and getHeaderTop read.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder;
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int position, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits right above its row; getY includes the row's translation, so
        // the header follows it during item animations.
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            // The first visible group's header sticks to the top, pushed up by the next group.
            top = Math.max(0, top);
            long currentId = adapter.getHeaderId(position);
            int count = parent.getChildCount();
            for (int i = 1; i < count; i++) {
                int next = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (next != RecyclerView.NO_POSITION && adapter.getHeaderId(next) != currentId) {
                    View nextChild = parent.getChildAt(i);
                    int nextHeaderTop = (int) nextChild.getY() - getHeader(parent, next).itemView.getHeight();
                    // Example: header 40px, and the next group's header would start at 20; 20 is
                    // less than 40, so this header moves to -20 and slides off as the next one
                    // rises.
                    if (nextHeaderTop < headerHeight) {
                        top = nextHeaderTop - headerHeight;
                    }
                    break;
                }
            }
        }
        return top;
    }
}
