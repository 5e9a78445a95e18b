/*
 * Lists special-sale goods as cards and passes taps back through OnItemClickListener. setData
 * keeps the list reference it is given rather than a copy. addData prepends to that same list, so
 * setData must run first. Binding reads the model at the holder's adapter position and hides the
 * view-count and purchase-count blocks when their text is empty. It also styles the detail link
 * from the model's shop state.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;

import java.util.List;

public class SpecialSaleListAdapter extends RecyclerView.Adapter<SpecialSaleListAdapter.ViewHolder> {

    private Context                     context;
    /**
     * Null until setData is called; getItemCount reports 0 in that state.
     */
    private List<SpecialSaleItemModel>  items                   = null;
    private OnItemClickListener         listener;

    public SpecialSaleListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SpecialSaleItemModel> models) {
        this.items = models;
        notifyDataSetChanged();
    }

    /**
     * New items go to index 0, so every existing row moves down by one.
     */
    public void addData(SpecialSaleItemModel model) {
        items.add(0, model);
        notifyItemInserted(0);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_specialsale_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's adapter position is used instead of the position argument. NO_POSITION
        // (-1), or an index past the end of the list, makes the bind a no-op.
        int curPos = holder.getAdapterPosition();
        if ((curPos >= items.size()) || (curPos == RecyclerView.NO_POSITION)) {
            return;
        }
        SpecialSaleItemModel model = items.get(curPos);
        // A null image leaves a recycled holder showing its previous image.
        if (model.getShopImage() != null) {
            holder.sdvImg.setImageURI(model.getShopImage());
        }
        // TextUtils.isEmpty treats null as empty, so a missing count hides the whole block.
        // Otherwise the block is shown, filled and made clickable.
        if (TextUtils.isEmpty(model.getSeeCount())) {
            holder.vSeeCount.setVisibility(View.GONE);
        } else {
            holder.vSeeCount.setVisibility(View.VISIBLE);
            holder.tvSeeCount.setText(model.getSeeCount());
            // The listener gets the position at click time, not bind time, so a row that has moved
            // since binding reports its current index.
            holder.vSeeCount.setOnClickListener(v -> listener.clickSeeStatistic(holder.getAdapterPosition()));
        }

        holder.tvGoodsName.setText(model.getGoodsName());
        if (TextUtils.isEmpty(model.getPurchaseCount())) {
            holder.vPurchaseCount.setVisibility(View.GONE);
        } else {
            holder.vPurchaseCount.setVisibility(View.VISIBLE);
            holder.tvPurchaseCount.setText(model.getPurchaseCount());
        }
        holder.tvExchangeCount.setText(model.getExchangeCount());
        holder.tvConsume.setText(model.getConsume());
        holder.tvExchangeTime.setText(model.getExchangeTime());
        // The status icon, detail text, text color and trailing arrow all come from getShopState,
        // which must be non-null for every model that is bound.
        holder.ivGoodStatus.setImageResource(model.getShopState().getShopStatusResourceId());
        holder.tvDetail.setText(model.getShopState().getItemDetailText());
        holder.tvDetail.setTextColor(model.getShopState().getItemDetailTextColorResId());
        // Only the right-hand drawable is set; passing 0 clears the other three sides.
        holder.tvDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, model.getShopState().getItemDetailArrowResId(), 0);
        holder.tvDetail.setOnClickListener(v -> {
            // Detail taps are dropped when no listener has been set.
            if (null != listener) {
                listener.clickDetail(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ((items == null) ? 0 : items.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.special_sdv_img)
        SimpleDraweeView sdvImg;
        @BindView(R.id.special_v_see_count)
        View vSeeCount;
        @BindView(R.id.special_tv_see_count)
        TextView tvSeeCount;
        @BindView(R.id.special_tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.special_v_purchase_count)
        View vPurchaseCount;
        @BindView(R.id.special_tv_purchase_count)
        TextView tvPurchaseCount;
        @BindView(R.id.special_tv_exchange_count)
        TextView tvExchangeCount;
        @BindView(R.id.special_tv_consume)
        TextView tvConsume;
        @BindView(R.id.special_tv_exchange_time)
        TextView tvExchangeTime;
        @BindView(R.id.special_tv_detail)
        TextView tvDetail;
        @BindView(R.id.special_tv_goods_status)
        ImageView ivGoodStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row tap callbacks; each method receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {

        void clickDetail(int pos);

        void clickSeeStatistic(int pos);
    }
}
