/*
 * Drives RecyclerView drag-and-drop through ItemTouchHelper and reports the results to an
 * ItemTouchHelperListener. Long-press dragging stays off until setCanDrag(true), and touch swiping
 * is always off. Moves are allowed only between items of the same view type and are forwarded by
 * adapter position. Holders that implement ItemTouchHelperViewHolder get onItemSelected when a
 * drag or swipe begins. They get onItemClear when it ends, after the alpha changed by a swipe has
 * been reset.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperListener listener;

    /**
     * Read by isLongPressDragEnabled on each long press, so a change takes effect on the next
     * press.
     */
    private boolean canDrag = false;

    public static final float ALPHA_FULL = 1.0f;

    public SimpleItemTouchHelperCallback(ItemTouchHelperListener listener) {
        this.listener = listener;
    }

    public void setCanDrag(boolean canDrag){
        this.canDrag = canDrag;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return canDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With touch swiping off, onSwiped runs only for swipes started through
        // ItemTouchHelper.startSwipe.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // The grid check has to come first because GridLayoutManager extends LinearLayoutManager.
        // If the checks were swapped, grids could only drag vertically.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Refusing cross-type moves keeps items from being dropped onto rows of another view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The listener's boolean result is ignored and true is always returned, so the listener
        // must update its data and notify the adapter itself.
        listener.onItemMove(source.getAdapterPosition(),
                target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 在拖动或滑动时绘制Item
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //滑动时改变Item的透明度
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // Translation is set directly here because the default drawing in super is skipped for
            // swipes.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                    isCurrentlyActive);
        }
    }

    /**
     * 选中Item时候回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // In the idle state ItemTouchHelper passes a null holder, and the end of the gesture is
        // handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                final ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 释放手指的回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the opacity lowered by onChildDraw during a swipe, since recycled views keep
        // their alpha.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

}
