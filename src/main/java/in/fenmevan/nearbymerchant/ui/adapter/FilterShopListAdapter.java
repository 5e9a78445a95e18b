/*
 * Shows a RecyclerView list of shop names taken from FilterShopAndOperatorPresenter wrappers and
 * reports taps by position to an OnItemClickListener. setData replaces the list and redraws all
 * rows. onBindViewHolder reads each wrapper's name and selected flag, and getItemCount counts a
 * null list as zero rows. Selection lives only in the wrappers, so a tap handler must update them
 * and call setData again for the row styling to change.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;

import java.util.List;

public class FilterShopListAdapter extends BaseRvAdapter<FilterShopListAdapter.ShopViewHolder> {

    private Context context;
    private List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopWrappers;

    private OnItemClickListener itemClickListener;

    public FilterShopListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopWrappers) {
        this.shopWrappers = shopWrappers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.viewholder_filter_shop_item, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        // Skips a bind for a position that the current list no longer holds, and such a row keeps
        // its old content.
        if (position < shopWrappers.size()) {
            FilterShopAndOperatorPresenter.ShopModelWrapper shopWrapper = shopWrappers.get(position);

            boolean isSelected = shopWrapper.isSelected();
            holder.tvShopName.setText(shopWrapper.getShopModel().getShopName());
            holder.tvShopName.setSelected(isSelected);

            holder.tvShopName.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(position);
            });
            // The selected row hides its right-hand line and every other row shows it. The line is
            // set on each bind, so a recycled holder cannot keep the state of an earlier row.
            holder.viewRightLine.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return shopWrappers == null ? 0 : shopWrappers.size();
    }

    public static class ShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.view_right_line)
        View viewRightLine;

        public ShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
