/*
 * Shows POI search results in a RecyclerView, one row per PoiSearchModel. setViewModels swaps in a
 * new list and redraws. getItemCount reports the list size, which is zero until a list is set.
 * onBindViewHolder fills one row: entries whose model reports isLocation() get an orange icon and
 * orange text, and the rest get a gray icon with black and gray text. A tap on a row is passed by
 * position to the listener given to setOnRecycleViewListener, which is read at tap time.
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

/**
 * 高德POI搜索结果列表Adapter
 */

public class AMapAdapter extends RecyclerView.Adapter<AMapAdapter.ViewHolder> {
    /**
     * Callback for a row tap; position is the index into the list last passed to setViewModels, as
     * captured when the row was bound.
     */
    public interface OnRecycleViewListener{
        void onItemClicked(int position);
    }

    private Context   context;
    /**
     * Null until setViewModels is first called; getItemCount treats that as an empty list.
     */
    private List<PoiSearchModel> poiModels;
    private OnRecycleViewListener recycleViewListener;

    public AMapAdapter(Context context){
        this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener){
        this.recycleViewListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_poi_searchitem, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position > getItemCount()) {
            holder.rootView.setVisibility(View.GONE);
        } else {
            PoiSearchModel model = poiModels.get(position);
            // A null entry in the list hides the whole row instead of filling it.
            if (model == null) {
                holder.rootView.setVisibility(View.GONE);
            } else {
                // Both branches set the icon and both text colors, so a recycled holder never
                // keeps the colors of the row it showed before.
                if (model.isLocation()) {
                    holder.imgLocation.setBackgroundResource(R.drawable.icon_location_orange);
                    holder.tvShopName.setTextColor(context.getResources().getColor(R.color.palette_orange));
                    holder.tvShopAddress.setTextColor(context.getResources().getColor(R.color.palette_orange));
                } else {
                    holder.imgLocation.setBackgroundResource(R.drawable.icon_location_gray);
                    holder.tvShopName.setTextColor(context.getResources().getColor(R.color.palette_black_light));
                    holder.tvShopAddress.setTextColor(context.getResources().getColor(R.color.palette_gray));
                }

                String shopName = model.getShopName();
                // Null or empty names are written as "" so a recycled holder does not keep the
                // previous row's text; the address below follows the same rule.
                if (!TextUtils.isEmpty(shopName)) {
                    holder.tvShopName.setText(shopName);
                } else {
                    holder.tvShopName.setText("");
                }

                String shopAddress = model.getShopAddress();
                if (!TextUtils.isEmpty(shopAddress)) {
                    holder.tvShopAddress.setText(shopAddress);
                } else {
                    holder.tvShopAddress.setText("");
                }

                // The listener field is read when the tap happens, so a listener set after binding
                // still gets clicks; with none set the tap is ignored.
                holder.rootView.setOnClickListener(view -> {
                    if (recycleViewListener != null) {
                        recycleViewListener.onItemClicked(position);
                    }
                });
            }
        }
    }

    /**
     * Keeps the given list by reference, not as a copy, and redraws every row; passing null makes
     * the list empty.
     */
    public void setViewModels(List<PoiSearchModel> viewModels) {
        this.poiModels = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return poiModels == null ? 0 : poiModels.size();
    }

    /**
     * Holder for one row; ButterKnife.bind in the constructor fills the annotated fields through
     * AMapAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_location)
        ImageView imgLocation;
        @BindView(R.id.tv_shop_name)
        TextView  tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView  tvShopAddress;
        @BindView(R.id.v_divider)
        View      vDivider;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
