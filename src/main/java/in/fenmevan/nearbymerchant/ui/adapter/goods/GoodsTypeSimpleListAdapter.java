/*
 * Shows goods types as a simple selectable list with one highlighted row, using its own row
 * layout. The caller supplies the list with setData and the starting choice with
 * setCurrentChoosedPositon. Each row tap goes to the listener with the row's position and becomes
 * the stored choice. Rows that are not chosen show black text when available and mid-gray text
 * when not.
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

public class GoodsTypeSimpleListAdapter extends RecyclerView.Adapter<GoodsTypeSimpleListAdapter.ViewHolder> {

    /**
     * Null until setData, so counting and binding need the list to be set first.
     */
    private List<GoodsTypeModel> types;
    private Context context;
    /**
     * Chosen index, starting at the first row.
     */
    private int currentPosition = 0;
    private GoodsTypeListener typeListener;

    public GoodsTypeSimpleListAdapter(Context context) {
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
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_simple_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Read from the holder once and kept final so the tap lambda can use it.
        final int adapterPosition = holder.getAdapterPosition();

        GoodsTypeModel model = types.get(adapterPosition);
        if (model != null) {
            holder.tvTypeTitle.setText(model.getTypeName());
            // The listener has no null check and must be set first. currentPosition changes here
            // but nothing redraws, so the highlight updates only when rows rebind.
            holder.llGoodsTypeRoot.setOnClickListener(view -> {
                typeListener.onClickItem(view,adapterPosition);
                currentPosition = adapterPosition;
            });
            // For example, with row 1 chosen, row 1 shows orange on white, and row 0, if
            // available, shows black on the common background.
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
