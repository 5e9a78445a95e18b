/*
 * Feeds a RecyclerView with one header row followed by one row per SingleTypeStat. Each row shows
 * a store or an operator account with its trade count and amounts. The fragment supplies the
 * header view, the data list and a click listener. Adapter positions are shifted down by one, so
 * row 1 maps to list index 0. The isRefund flag fixed at construction picks the row layout and
 * decides whether the order amount is filled in.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class TradeStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener;
    private List<TradeFilterResultModel.SingleTypeStat> dataList;
    private Context context;
    private View headerView;
    private boolean isRefund;

    public TradeStatisticsAdapter(Context context, boolean isRefund) {
        this.context = context;
        this.isRefund = isRefund;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports a new row at position 0 so an attached RecyclerView adds the header without a
        // full reload.
        notifyItemInserted(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<TradeFilterResultModel.SingleTypeStat> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The caller's header view is wrapped as it is, not inflated here, so its content stays
        // under the fragment's control.
        if (headerView != null && viewType == 0) {
            return new HeaderViewHolder(headerView);
        }

        View itemView;
        // Refund rows use their own layout, which is why tvOrderMoney is an optional binding in
        // ViewHolder.
        if(!isRefund) {
            itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_trade_statistics_item, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_trade_refund_statistics_item, parent, false);
        }

        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        // position 0 is always treated as the header row
        final int position = pos - 1;

        // Position 0 returns here before the list is read, so index -1 is never passed to
        // dataList.
        if (getItemViewType(pos) == 0) {
            return;
        }

        // Example: with a header and three stats, getItemCount is 4, and adapter position 3 reads
        // dataList index 2.
        TradeFilterResultModel.SingleTypeStat singleTypeStat = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Item type 0 marks a store. Any other value gets the operator account label and tag
        // background.
        if(singleTypeStat.getItemType() == 0) {
            viewHolder.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_store);
            viewHolder.tvTitle.setLabel(context.getString(R.string.common_store_with_colon));
        } else {
            viewHolder.viewIcon.setBackgroundResource(R.drawable.shape_tag_bg_cashier);
            viewHolder.tvTitle.setLabel(context.getString(R.string.common_operate_account_with_colon));
        }
        viewHolder.tvTitle.setText(singleTypeStat.getName());
        viewHolder.tvTradeCount.setText(String.valueOf(singleTypeStat.getTotalNum()));
        viewHolder.tvDealMoney.setText(MoneyUtil.convertFromUnitPrice(singleTypeStat.getTotalAmt(), context));

        // Only the non-refund layout provides the order amount view.
        if(!isRefund) {
            viewHolder.tvOrderMoney.setText(MoneyUtil.convertFromUnitPrice(singleTypeStat.getOrderAmt(), context));
        }

        // The listener gets the data index rather than the adapter position. It is read at click
        // time, so a listener set after binding still fires.
        holder.itemView.setOnClickListener(v -> {
            if(listener != null) {
                listener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a header and a null or empty list the count is 1, so only the header shows.
        return (dataList == null ? 0 : dataList.size()) + (headerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0; every other position uses the item layout.
        return position == 0 ? 0 : 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        View viewIcon;
        @BindView(R.id.tv_title)
        LabelTextView tvTitle;
        @BindView(R.id.tv_trade_count)
        TextView tvTradeCount;
        @BindView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @Nullable
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once at creation lets onBindViewHolder use the fields directly on every
            // rebind.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
