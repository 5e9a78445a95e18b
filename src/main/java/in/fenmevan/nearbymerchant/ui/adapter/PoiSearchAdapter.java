/*
 * Lists point-of-interest search results. Each row shows an optional location icon, the shop name,
 * and an address built from province, city and street parts. setViewModels swaps the list and
 * redraws. onBindViewHolder hides rows whose model is null. A tap reports the row's position to
 * the OnRecycleViewListener, and the caller looks the model up in its own list.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;

import java.util.List;

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.ViewHolder> {
    private List<PoiSearchModel> models;
    private Context context;
    private OnRecycleViewListener itemListener;

    public PoiSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.itemListener = listener;
    }

    @Override
    public PoiSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating without a parent drops the layout_ attributes of the row root, so the
        // RecyclerView applies its default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_poi_searchitem, null);
        PoiSearchAdapter.ViewHolder viewHolder = new PoiSearchAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PoiSearchAdapter.ViewHolder holder, int position) {
        if (position > getItemCount()) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        PoiSearchModel model = models.get(position);
        // A null entry hides the whole row instead of failing on the getters below.
        if (model == null) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        // The icon shows only for models flagged isLocation. Otherwise it is hidden and its
        // background cleared, so a recycled row keeps no old icon.
        if (model.isLocation()) {
            holder.imgLocation.setVisibility(View.VISIBLE);
            holder.imgLocation.setBackgroundResource(R.drawable.icon_location_gray);
        } else {
            holder.imgLocation.setVisibility(View.GONE);
            holder.imgLocation.setBackgroundDrawable(null);
        }
        String name = model.getShopName();
        // An empty or null name is written as "" so a reused row does not keep the previous shop
        // name.
        if (!TextUtils.isEmpty(name)) {
            holder.tvShopName.setText(name);
        } else {
            holder.tvShopName.setText("");
        }
        StringBuilder address = new StringBuilder("");
        String province = model.getProvince();
        if (!TextUtils.isEmpty(province)) {
            address.append(province);
        }
        String city = model.getCity();
        // Parts are joined with no separator. City is skipped when it equals the text built so
        // far, which is only the province. For example, province "A", city "A" and street "B" give
        // "AB", not "AAB".
        if (!TextUtils.isEmpty(city) && !address.toString().equals(city)) {
            address.append(city);
        }
        String shopAddress = model.getShopAddress();
        if (!TextUtils.isEmpty(shopAddress)) {
            address.append(shopAddress);
        }
        holder.tvShopAddress.setText(address.toString());
        // The listener captures the position passed to this bind and is replaced on every rebind.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClicked(position);
                }
            }
        });
    }

    public void setViewModels(List<PoiSearchModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        LinearLayout rootView;
        @BindView(R.id.img_location)
        ImageView imgLocation;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the list index of the tapped row.
     */
    public interface OnRecycleViewListener {
        public void onItemClicked(int position);
    }
}
