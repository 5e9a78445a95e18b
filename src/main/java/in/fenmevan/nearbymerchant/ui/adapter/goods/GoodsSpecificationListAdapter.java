/*
 * Shows a goods item's specifications as rows, each with a name, a price pair and a delete icon.
 * setData hands over the list that onBindViewHolder reads by position and getItemCount sizes.
 * setListener installs the callback that row taps and delete-icon taps report to. The price pair
 * shows the cheap price with the original struck through, or only the original price when no cheap
 * price exists.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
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
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecificationListAdapter extends RecyclerView.Adapter<GoodsSpecificationListAdapter.ViewHolder> {

    /**
     * Starts empty, so the count is zero before setData. setData keeps the caller's list itself,
     * not a copy.
     */
    private List<GoodsSpecificationModel> specifications = new ArrayList<GoodsSpecificationModel>(0);
    private Context context;
    private SpecListener specListener;

    public GoodsSpecificationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows do not refresh here; the new list appears once the recycler view rebinds.
     */
    public void setData(List<GoodsSpecificationModel> specifications) {
        this.specifications = specifications;
    }

    public void setListener(SpecListener specListener) {
        this.specListener = specListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_edit_spec_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position comes from the holder, which matches the bound position at this point. A
        // null entry leaves the row's previous contents in place.
        GoodsSpecificationModel specificationModel = specifications.get(holder.getAdapterPosition());
        if (specificationModel != null) {
            if (!TextUtils.isEmpty(specificationModel.getTitle())) {
                holder.etSpecName.setText(specificationModel.getTitle());
            } else {
                holder.etSpecName.setText("");
            }
            String cheapPrice = specificationModel.getCheapPrice();
            String originPrice = specificationModel.getOriginPrice();
            // With no cheap price, the original price moves into the cheap-price view and the
            // original view is blanked. For example, a cheap price of "" with an original of "12"
            // fills only the cheap view, formatted from "12".
            if (TextUtils.isEmpty(cheapPrice)) {
                holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, originPrice));
                holder.tvOriginPrice.setText("");
            } else {
                holder.tvOriginPrice.setText(context.getString(R.string.common_money_sign_placeholder, specificationModel.getOriginPrice()));
                // setFlags replaces every paint flag with strike-through alone, so anti-aliasing
                // is switched back on next.
                holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvOriginPrice.getPaint().setAntiAlias(true);
                holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, specificationModel.getCheapPrice()));
            }
            holder.ivSpecDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps report the holder's position at tap time, so they follow rows that have
                    // moved since binding. With no listener set, taps do nothing.
                    if (specListener != null) {
                        specListener.onDelete(holder.getAdapterPosition());
                    }
                }
            });
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (specListener != null) {
                        specListener.onClickItem(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return specifications.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_name)
        TextView etSpecName;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_cheap_price)
        TextView tvCheapPrice;
        @BindView(R.id.iv_spec_del)
        ImageView ivSpecDel;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SpecListener {
        void onDelete(int position);

        void onClickItem(int position);

    }
}
