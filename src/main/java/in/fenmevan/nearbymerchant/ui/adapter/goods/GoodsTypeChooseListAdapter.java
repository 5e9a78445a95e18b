/*
 * Lists goods types as selectable rows and highlights one chosen row. setData supplies the list,
 * and setCurrentChoosedPositon sets which index is highlighted. A row tap reports its position to
 * the listener and records it as the chosen one. Unavailable types are dimmed unless they are the
 * chosen row.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;

import java.util.List;

public class GoodsTypeChooseListAdapter extends RecyclerView.Adapter<GoodsTypeChooseListAdapter.ViewHolder> {

    /**
     * There is no default list, so setData must run before the recycler view asks for the count or
     * binds a row.
     */
    private List<GoodsTypeModel> types;
    private Context context;
    /**
     * Index of the highlighted row; 0 highlights the first row until it is changed.
     */
    private int currentPosition = 0;
    private GoodsTypeListener typeListener;

    public GoodsTypeChooseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsTypeModel> types) {
        this.types = types;
    }

    public void setGoodsTypeListener(GoodsTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setCurrentChoosedPositon(int position) {
        this.currentPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_choose_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Captured once at bind, so the tap handler reports the row's position as of this bind.
        final int adapterPosition = holder.getAdapterPosition();

        GoodsTypeModel model = types.get(adapterPosition);
        if (model != null) {

            holder.tvTypeTitle.setText(model.getTypeName());
            // The listener is used without a null check, so it must be set before rows can be
            // tapped. The new choice is stored, but rows are not redrawn here, so the highlight
            // moves on the next bind.
            holder.llGoodsTypeRoot.setOnClickListener(view -> {
                typeListener.onClickItem(view,adapterPosition);
                currentPosition = adapterPosition;
            });
            // For example, with row 0 chosen, row 0 gets orange text on white, and an unavailable
            // row 2 gets mid-gray text on the common background.
            if (currentPosition == adapterPosition) {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
            } else {
                if(model.isAvailable()){
                    holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
                }else {
                    holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                }
                holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.common_background_color));
            }
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.ll_goods_type_root)
        RelativeLayout llGoodsTypeRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GoodsTypeListener {
        public void onClickItem(View view, int position);
    }
}
