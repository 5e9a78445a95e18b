/*
 * Lists the values of one goods attribute as editable rows, each with a delete icon whose tap
 * passes the row's position to a listener. Data is taken by reference, and the adapter does not
 * notify on setData.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrValuesListAdapter extends RecyclerView.Adapter<GoodsAttrValuesListAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_attr_value)
        public EditText etAttrValue;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AttrValueListener {
        void onDelete(int position);
    }

    private Context context;
    /**
     * Empty until setData, so the count starts at zero.
     */
    private List<GoodsAttrModel.AttrValueModel> attrValues = new ArrayList<>(0);
    private AttrValueListener listener;

    public GoodsAttrValuesListAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setData(List<GoodsAttrModel.AttrValueModel> data) {
        this.attrValues = data;
    }

    public void setListener(AttrValueListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mRoot = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_manager_attr_value, parent, false);
        return new ViewHolder(mRoot);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsAttrModel.AttrValueModel item = attrValues.get(holder.getAdapterPosition());
        if (item != null) {
            // Text is set only for values whose available flag is "1"; for other values and for
            // null items, a reused holder keeps the text it showed before.
            if (item.getAvailable().equalsIgnoreCase("1")) {
                holder.etAttrValue.setText(item.getValue());
            }
        }
        // The delete handler is set even for a null item, and it reads the position at tap time.
        holder.ivDel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including unavailable and null ones, so each still gets a row.
        return attrValues.size();
    }
}
