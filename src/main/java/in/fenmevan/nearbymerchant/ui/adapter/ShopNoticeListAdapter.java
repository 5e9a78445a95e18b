/*
 * Lists shop notices with a creation time, content, validity time and three counts. It can also
 * add an optional theme that sets an icon, colors, a title background and a status badge. setData
 * replaces the list and addData puts a new notice at the top. Rows in state 1 show a delete label
 * whose tap reports the row's current position to an OnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class ShopNoticeListAdapter extends RecyclerView.Adapter<ShopNoticeListAdapter.ViewHolder> {
    private android.content.Context mContext;
    /**
     * Stays null until setData; getItemCount treats that as an empty list.
     */
    private List<ShopNoticeItemModel> notices = null;
    private OnItemClickListener clickListener;

    public void setData(List<ShopNoticeItemModel> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and animates only that insertion, so setData must have supplied a list
     * that supports add. Every later row moves down by one.
     */
    public void addData(ShopNoticeItemModel noticeBean) {
        this.notices.add(0, noticeBean);
        notifyItemInserted(0);
    }

    public ShopNoticeListAdapter(android.content.Context context) {
        this.mContext = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ShopNoticeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_shop_notice_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopNoticeListAdapter.ViewHolder holder, final int position) {
        // Positions past the end of the list bind nothing.
        if (position < notices.size()) {
            ShopNoticeItemModel notice = notices.get(position);
            holder.tvNotifyTime.setText(notice.getCreateTime());
            holder.tvNotifyContent.setText(notice.getNotifyContent());
            holder.tvValidTime.setText(notice.getValidTime());
            ShopNoticeItemModel.ItemTheme itemTheme = notice.getItemTheme();
            // The themed path sets the icon, time color, title background and a visible status
            // badge; without a theme only the badge is hidden.
            if (itemTheme != null) {
                Resources resources = mContext.getResources();
                Drawable notifyIcon = ResourceUtil.getDrawable(resources, itemTheme.getNotifyIconId());
                // setCompoundDrawables draws the icon using its bounds, so they are set to its
                // minimum size first; without this the icon would not get a size.
                notifyIcon.setBounds(0, 0, notifyIcon.getMinimumWidth(), notifyIcon.getMinimumHeight());
                holder.tvNotifyTime.setCompoundDrawables(notifyIcon, null, null, null);
                holder.tvNotifyTime.setTextColor(ResourceUtil.getColor(resources, itemTheme.getNotifyTimeColorId()));
                holder.vTitle.setBackgroundResource(itemTheme.getNotifyTitleBgId());
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(itemTheme.getStatusText());
                holder.tvStatus.setBackgroundResource(itemTheme.getNotifyStatusTextBgId());
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
            holder.tvMemberCount.setText(notice.getMemberCount());
            holder.tvTradeCount.setText(notice.getTradeCount());
            holder.tvPayCount.setText(notice.getPayCount());
            // Only state 1 shows the delete label. Other states hide it but keep any listener
            // attached earlier.
            if (notice.getState() == 1) {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvDelete.setOnClickListener(v -> {
                    if (clickListener != null) {
                        // The position is read at tap time, so a notice inserted by addData since
                        // binding does not make the callback name the wrong row.
                        clickListener.clickDelete(holder.getAdapterPosition());
                    }
                });
            } else {
                holder.tvDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.market_tv_notify_time)
        TextView tvNotifyTime;
        @BindView(R.id.market_tv_notify_status)
        TextView tvStatus;
        @BindView(R.id.market_tv_notify_content)
        TextView tvNotifyContent;
        @BindView(R.id.market_tv_valid_time)
        TextView tvValidTime;
        @BindView(R.id.market_tv_member_count)
        TextView tvMemberCount;
        @BindView(R.id.market_tv_trade_count)
        TextView tvTradeCount;
        @BindView(R.id.market_tv_pay_count)
        TextView tvPayCount;
        @BindView(R.id.market_tv_delete)
        TextView tvDelete;
        @BindView(R.id.market_rl_title)
        View vTitle;
        /**
         * This field shadows RecyclerView.ViewHolder.itemView inside this class; it holds the
         * notify_v_item view.
         */
        @BindView(R.id.notify_v_item)
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the current position of the row whose delete label was tapped.
     */
    public interface OnItemClickListener {
        void clickDelete(int position);
    }
}
