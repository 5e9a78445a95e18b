/*
 * Shows a list of coupon notification records in a RecyclerView, with one inflated row per
 * CouponNotifyItemModel. setData swaps the backing list and redraws every row, and addItem inserts
 * into that same list. onBindViewHolder copies the record's texts into the row, then styles it
 * from the record's CouponTheme: status text, time icon and colour, and the title and status
 * backgrounds. Taps on a row's detail link go, with the row position, to the listener set through
 * setListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class NotifyCouponsAdapter extends RecyclerView.Adapter<NotifyCouponsAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes to it appear
     * on the next redraw; it stays null until setData runs.
     */
    private List<CouponNotifyItemModel> items = null;
    private Context context;
    private OnItemClickListener itemClickListener;

    public NotifyCouponsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CouponNotifyItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inserts at position and animates only that row; position must lie in 0..size, and setData
     * must already have supplied a list that accepts add.
     */
    public void addItem(CouponNotifyItemModel item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void setListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public NotifyCouponsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_notify_coupon_list, parent, false);
        return new NotifyCouponsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotifyCouponsAdapter.ViewHolder holder, int position) {
        // This guard stops a bind past the list end from throwing; such a row keeps whatever
        // content it showed before.
        if (position < items.size()) {
            CouponNotifyItemModel item = items.get(position);

            holder.tvNotifyTime.setText(item.getNotifyTime());
            holder.tvNotifiedMemberCount.setText(item.getNotifyMemberCount());
            holder.tvCouponUsedCount.setText(item.getCouponUsedCount());
            holder.tvStimulateConsumer.setText(item.getStimulateConsume());
            holder.tvReturnMemberCount.setText(item.getReturnMemberCount());

            CouponNotifyItemModel.CouponTheme theme = item.getCouponTheme();
            Resources resources = context.getResources();
            holder.tvStatus.setText(theme.getStatusText());
            Drawable drawable = ResourceUtil.getDrawable(resources, theme.getNotifyIconId());
            // Compound drawables are drawn at their bounds, so the minimum size is set as the
            // bounds before the icon is placed left of the time text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvNotifyTime.setCompoundDrawables(drawable,null,null,null);
            holder.tvNotifyTime.setTextColor(ResourceUtil.getColor(resources, theme.getNotifyTimeColorId()));
            holder.rlCouponItemTitle.setBackgroundResource(theme.getNotifyTitleBgId());
            holder.tvStatus.setBackgroundResource(theme.getNotifyStatusTextBgId());

            // The lambda captures the position from this bind, so the listener receives that index
            // even if the row later moves without being rebound.
            holder.tvCheckCouponDetail.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.clickCheckDetail(position);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the first row and 1 for all others; onCreateViewHolder ignores the type,
        // so both kinds inflate the same layout.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as empty, so the RecyclerView requests no rows and
        // onBindViewHolder never touches it.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_notify_time)
        TextView tvNotifyTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_notified_member_count)
        TextView tvNotifiedMemberCount;
        @BindView(R.id.tv_coupon_used_count)
        TextView tvCouponUsedCount;
        @BindView(R.id.tv_stimulate_consumer)
        TextView tvStimulateConsumer;
        @BindView(R.id.tv_return_member_count)
        TextView tvReturnMemberCount;
        @BindView(R.id.tv_check_coupon_detail)
        TextView tvCheckCouponDetail;
        @BindView(R.id.rl_coupon_item_title)
        RelativeLayout rlCouponItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void clickCheckDetail(int position);
    }

}
