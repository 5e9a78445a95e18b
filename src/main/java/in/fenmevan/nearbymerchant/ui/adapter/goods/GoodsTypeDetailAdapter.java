/*
 * Lists goods types with per-row edit and sold-out controls, or, in sort mode, with a drag handle
 * for reordering. setData shares the caller's list, and renderAsSortTypeLayout picks which
 * controls the next bind shows. setItemClickListener receives edit and sold-out taps along with
 * the row position. Drag moves arrive through onItemMove, which reorders that same list in place
 * so the caller sees the new order, while the holder dims itself during a drag.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class GoodsTypeDetailAdapter extends RecyclerView.Adapter<GoodsTypeDetailAdapter.ViewHolder> implements ItemTouchHelperListener {

    /**
     * Set by setData; drags reorder this same list object.
     */
    private List<GoodsTypeModel> types;
    private Context context;
    /**
     * Starts false, so rows show the edit and sold-out controls until sort mode is switched on.
     */
    private boolean sortMode = false;
    private GoodsItemClickListener itemClickListener;
    private OnStartDragListener dragListener;


    public GoodsTypeDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsTypeModel> types) {
        this.types = types;
    }

    public void setItemClickListener(GoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Only stores the flag; rows change when they are next bound.
     */
    public void renderAsSortTypeLayout(boolean sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_detail_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodsTypeModel model = types.get(position);
        if (model != null) {
            if (sortMode) {
                holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
                holder.tvGoodsEdit.setVisibility(View.GONE);
                holder.tvGoodsSoldOut.setVisibility(View.GONE);
            } else {
                holder.ivSortMoveHandle.setVisibility(View.GONE);
                holder.tvGoodsEdit.setVisibility(View.VISIBLE);
                // Taps pass the position captured at this bind to the listener. The listener has
                // no null check, so it must be set before any tap.
                holder.tvGoodsEdit.setOnClickListener(view -> itemClickListener.onEdit(view, position));
                holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
                // The button offers the opposite state. An unavailable type gets an orange filled
                // button with the available text, and an available one gets a gray-edged button
                // with the sold-out text.
                if (!model.isAvailable()) { // 已售罄
                    holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
                    holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                    holder.tvGoodsSoldOut.setText(R.string.goods_available);
                } else {
                    holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
                    holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                    holder.tvGoodsSoldOut.setText(R.string.goods_sold_out);
                }
                holder.tvGoodsSoldOut.setOnClickListener(view -> itemClickListener.onSoldOut(view, position));
            }
            // Title color depends only on availability and applies in both modes.
            if (!model.isAvailable()) {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            } else {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
            }
            holder.tvTypeTitle.setText(model.getTypeName());
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Static, so holders keep no reference to the adapter and act only on their own item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;

        @BindView(R.id.tv_goods_sold_out)
        TextView tvGoodsSoldOut;
        @BindView(R.id.tv_goods_edit)
        TextView tvGoodsEdit;
        @BindView(R.id.iv_sort_move_handle)
        ImageView ivSortMoveHandle;
        @BindView(R.id.ll_goods_type_root)
        RelativeLayout llGoodsTypeRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dimmed to 0.7 alpha while the row is picked up; onItemClear restores full opacity on
            // release.
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1.0f);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swapping equals a move when the positions are neighbours. For example, moving from 2 to
        // 3 puts item 2 at index 3 and item 3 at index 2.
        Collections.swap(types, fromPosition, toPosition); //交换位置
        notifyItemMoved(fromPosition, toPosition); //交换刷新
        // Always returns true, whatever the positions.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public interface GoodsItemClickListener {
        public void onEdit(View view, int position);

        public void onSoldOut(View view, int position);
    }
}
