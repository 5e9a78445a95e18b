/*
 * Shows the merchant's shops as cards with logo, name, account, audit status and an optional error
 * reason. setData swaps the list and redraws everything. onBindViewHolder fills a card and styles
 * the status badge through setAuditStatusStyle. A tap on a card reports the row index to an
 * optional OnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    private android.content.Context context;
    private List<ShopModel> shops;
    private OnItemClickListener clickListener;

    public ShopListAdapter(android.content.Context context) {
        this.context = context;
    }

    public void setData(List<ShopModel> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ShopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopListAdapter.ViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument. It is -1 when the
        // holder has no current position, and that case and any index past the list are skipped
        // below.
        final int adapterPosition = holder.getAdapterPosition();
        if (shops == null || shops.size() <= adapterPosition || adapterPosition < 0) {
            return;
        }
        ShopModel shopModel = shops.get(adapterPosition);
        Uri shopLogoUri = shopModel.getShopLogoUri();
        // With no logo URI the image view is left as it is.
        if (shopLogoUri != null) {
            holder.sdvShopLogo.setImageURI(shopLogoUri);
        }
        holder.tvShopName.setText(shopModel.getShopName());
        // The account is inserted into a localized format string.
        holder.tvLoginAccount.setText(context.getString(R.string.shop_manager_shop_account_colon, shopModel.getShopAccount()));
        holder.tvStatus.setText(shopModel.getAuditStatusDesc());
        setAuditStatusStyle(holder.tvStatus, shopModel.getAuditStatus());
        // The reason line is shown only for a non-empty reason and hidden otherwise, so a reused
        // card does not keep an old reason.
        if (!TextUtils.isEmpty(shopModel.getErrorReason())) {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(shopModel.getErrorReason());
        } else {
            holder.tvReason.setVisibility(View.GONE);
        }

        // The click reports the index captured at bind time.
        holder.cardView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClickItem(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_shop_logo)
        SimpleDraweeView sdvShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_login_account)
        TextView tvLoginAccount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.cv_root)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picks a text color and a rounded-edge background for the known status codes "1", "2" and
     * "3"; any other code hides the badge. auditStatus must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    private void setAuditStatusStyle(TextView tvAuditStatus, String auditStatus) {
        switch (auditStatus) {
            case "1":
                tvAuditStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
                tvAuditStatus.setBackgroundResource(R.drawable.shape_orange_corner_edge);
                break;
            case "2":
                tvAuditStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_71D321));
                tvAuditStatus.setBackgroundResource(R.drawable.shape_71d321_corner_edge);
                break;
            case "3":
                tvAuditStatus.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_red));
                tvAuditStatus.setBackgroundResource(R.drawable.shape_red_corner_edge);
                break;
            default:
                tvAuditStatus.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the index of the tapped card.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
