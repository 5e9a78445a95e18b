/*
 * Presents the inner adapter's rows first and the footer views after them, in the order they were
 * added. Positions below the inner count go straight to the inner adapter, and the rest map to
 * footerViews by position minus that count. An observer on the inner adapter re-announces its
 * changes at the same positions, which stay valid because footers only follow the inner rows.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows extra footer views after its rows.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One view type for every footer; the inner adapter must not use this value itself.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> footerViews = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves a single item, so a move of a range is announced as a full
                // refresh.
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // After the add, the new footer is the last item, at getItemCount()-1.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View footer) {
        int index = footerViews.indexOf(footer);
        if (index >= 0) {
            footerViews.remove(index);
            // The removed footer's adapter position is the inner count plus its footer index; for
            // example, with 10 rows the second footer sits at 11.
            notifyItemRemoved(innerAdapter.getItemCount() + index);
        }
    }

    /**
     * @return the first footer view, or null when there is none
     */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        return position < innerCount ? innerAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Footers get an empty FrameLayout here, and the footer view itself is placed into it
            // when bound, because all footers share one view type.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerCount = innerAdapter.getItemCount();
        if (position < innerCount) {
            innerAdapter.onBindViewHolder(holder, position);
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        View footer = footerViews.get(position - innerCount);
        if (container.getChildAt(0) != footer) {
            // A footer shown before may still sit in another recycled container.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            container.removeAllViews();
            container.addView(footer);
        }
    }
}
