/*
 * Shows a goods item's attributes as rows, each with the attribute name and a joined list of its
 * available values, and reports row taps and delete taps to a listener by position. The list is
 * held by reference from setData, and each holder's views are looked up by ButterKnife when it is
 * created.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrListAdapter extends RecyclerView.Adapter<GoodsAttrListAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_attr_name)
        TextView tvAttrName;
        @BindView(R.id.tv_attr_values)
        TextView tvAttrValues;
        @BindView(R.id.iv_attr_del)
        ImageView ivAttrDel;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface AttrListener {
        void onDelete(int position);

        void onClickItem(int position);
    }

    private Context context;
    /**
     * Starts empty so the count is zero before setData runs.
     */
    private List<GoodsAttrModel> attrs = new ArrayList<>(0);
    private AttrListener listener;

    public GoodsAttrListAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Keeps the caller's list itself and does not notify; rows change on screen only after the
     * caller notifies the adapter.
     */
    public void setData(List<GoodsAttrModel> data) {
        this.attrs = data;
    }

    public void setListener(AttrListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mRoot = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_edit_attr_new, parent, false);
        return new ViewHolder(mRoot);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the bind argument.
        GoodsAttrModel model = attrs.get(holder.getAdapterPosition());
        // A null entry leaves the holder's text and click handlers as they were from its last use.
        if (model != null) {
            if (!TextUtils.isEmpty(model.getName())) {
                holder.tvAttrName.setText(model.getName());
            } else {
                holder.tvAttrName.setText("");
            }

            StringBuilder sb = new StringBuilder();
            for (GoodsAttrModel.AttrValueModel value : model.getValues()) {
                String available = value.getAvailable();
                // Only values with non-empty text whose available flag is "1", in any case, are
                // joined, each followed by a full-width comma. Example: S (1), M (0), L (1) builds
                // "S，L，", shown as "S，L".
                if (!TextUtils.isEmpty(value.getValue()) && !TextUtils.isEmpty(available) && available.equalsIgnoreCase("1")) {
                    sb.append(value.getValue()).append("，");
                }
            }
            String valuesStr = sb.toString();
            // drop the trailing separator, if any value was appended
            holder.tvAttrValues.setText(valuesStr.isEmpty() ? valuesStr : valuesStr.substring(0, valuesStr.length() - 1));

            holder.ivAttrDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is taken at click time, so it matches the row's place after
                        // any inserts or moves since binding.
                        listener.onDelete(holder.getAdapterPosition());
                    }
                }
            });

            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickItem(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }
}
