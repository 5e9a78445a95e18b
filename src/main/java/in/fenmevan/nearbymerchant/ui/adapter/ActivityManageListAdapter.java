/*
 * Lists activity entries in a RecyclerView and sends row actions to one OnRecycleViewListener.
 * setDataType picks the row mode. Mode 2 offers a sale_out action that reports put-down, mode 3 a
 * sale_on action that reports put-on, and mode 1 hides the more icon and the menu. Every mode
 * wires delete, edit and row taps. onBindViewHolder fills title, prices with the currency symbol,
 * remaining quantity, time window, image and sales from an ActivityInfo.Info, and logs an
 * out-of-range index or null value instead of crashing. setData and setDataType only change
 * fields, so the caller triggers the redraw.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManageListAdapter extends RecyclerView.Adapter<ActivityManageListAdapter.ViewHolder> {

    private Context context;

    private OnRecycleViewListener recycleViewListener = null;
    private List<ActivityInfo.Info> activities;
    /**
     * Row mode, read on each bind and again inside the row-tap lambda; only 1, 2 and 3 get
     * mode-specific setup.
     */
    private int dataType;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ActivityManageListAdapter(List<ActivityInfo.Info> activities, Context context) {
        this.activities = activities;
        this.context = context;
    }

    public ActivityManageListAdapter(Context context) {
        this.context = context;
        this.activities = new ArrayList<>();
    }

    public void setOnRecycleViewListener(OnRecycleViewListener recycleViewListener) {
        this.recycleViewListener = recycleViewListener;
    }

    /**
     * Replaces the list by reference; no notify call is made here.
     */
    public void setData(List<ActivityInfo.Info> activities) {
        this.activities = activities;
    }

    /**
     * Every callback gets the position captured at bind time plus a view: the tapped button for
     * delete, edit, put-on and put-down, and the row's rlActivityManageItem for row taps.
     */
    public interface OnRecycleViewListener {
        void onItemClicked(int position, final View view);
        void onDeleteClicked(int position, final View view);
        void onEditClicked(int position, final View view);
        void onPutOnClicked(int position, final View view);
        void onPutDownClicked(int position, final View view);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_activity_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // A position past the end of the current list leaves the row untouched.
            if (activities.size() <= position)
                return;

            ActivityInfo.Info info = activities.get(position);

            if (dataType == 2) {
                holder.ivViewHolderMore.setVisibility(View.VISIBLE);

                holder.tvActivityPutDown.setEnabled(true);
                holder.tvActivityPutDown.setText(context.getString(R.string.sale_out));

                holder.tvActivityPutDown.setOnClickListener(v -> recycleViewListener.onPutDownClicked(position, v));
            } else if (dataType == 3) {
                holder.ivViewHolderMore.setVisibility(View.VISIBLE);

                holder.tvActivityPutDown.setEnabled(true);
                holder.tvActivityPutDown.setText(R.string.sale_on);

                holder.tvActivityPutDown.setOnClickListener(v -> recycleViewListener.onPutOnClicked(position, v));
            } else if(dataType == 1) {
               // Mode 1 has no put-on or put-down step: the more icon and the action menu are
               // hidden.
               holder.ivViewHolderMore.setVisibility(View.GONE);
               holder.rlActivityItemMenu.setVisibility(View.GONE);
            }

            holder.tvActivityDelete.setOnClickListener(event -> recycleViewListener.onDeleteClicked(position, event));

            holder.tvActivityEdit.setOnClickListener(event -> recycleViewListener.onEditClicked(position, event));

            // The menu starts hidden on every bind, so a recycled holder never shows a menu left
            // open for an earlier row.
            holder.rlActivityItemMenu.setVisibility(View.GONE);
            // A row tap first notifies the listener, then, outside mode 1, toggles the menu:
            // hidden becomes visible and shown becomes hidden.
            holder.llActivityManage.setOnClickListener(v -> {
                recycleViewListener.onItemClicked(position, holder.rlActivityManageItem);

                if (dataType != 1){
                    if (holder.rlActivityItemMenu.isShown()){
                        holder.rlActivityItemMenu.setVisibility(View.GONE);
                    } else{
                        holder.rlActivityItemMenu.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.tvTakeoutFoodName.setText(info.title);

            /**
             * 包含货币符号的价格
             */
            String moneyCheap = MoneyUtil.getCurrencySymbol(context) + info.price;
            holder.tvTakeoutCheapPrice.setText(moneyCheap);
            // The original price is drawn struck through, next to the cheap price; both strings
            // are the currency symbol followed by the raw value.
            holder.tvTakeoutOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String moneyOrigin = MoneyUtil.getCurrencySymbol(context) + info.origin_price;
            holder.tvTakeoutOriginPrice.setText(moneyOrigin);
            // A quantity of 0 means no limit: the label becomes available_no_limit and the number
            // is made INVISIBLE, keeping its space; a quantity such as 5 shows today_surplus and
            // "5".
            if(info.quantity == 0){
                holder.tvTextSurplus.setText(R.string.available_no_limit);
                holder.tvTakeoutSurplus.setVisibility(View.INVISIBLE);
            }else{
                holder.tvTextSurplus.setText(R.string.today_surplus);
                holder.tvTakeoutSurplus.setVisibility(View.VISIBLE);
                holder.tvTakeoutSurplus.setText(String.valueOf(info.quantity));
            }
            // available_time must hold at least a start and an end entry; a shorter or null array
            // throws and is caught below, leaving the row partly filled.
            holder.tvSaleTime.setText(context.getString(R.string.avaliable_time_placeholder, info.available_time[0],info.available_time[1]));
            // The image address loaded is info.image with "_320" appended before parsing.
            holder.dvFoodImg.setImageURI(Uri.parse(info.image+"_320"));
            holder.tvFoodSaled.setText(String.valueOf(info.sales));
        }catch (IndexOutOfBoundsException | NullPointerException exception){
                NearLogger.log(exception);

        }
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Static holder filled by ActivityManageListAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in its constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_takeout_food_name)
        TextView tvTakeoutFoodName;
        @BindView(R.id.tv_takeout_origin_price)
        TextView tvTakeoutOriginPrice;
        @BindView(R.id.tv_takeout_cheap_price)
        TextView tvTakeoutCheapPrice;
        @BindView(R.id.dv_food_img)
        SimpleDraweeView dvFoodImg;
        @BindView(R.id.tv_takeout_surplus)
        TextView tvTakeoutSurplus;
        @BindView(R.id.tv_food_saled)
        TextView tvFoodSaled;
        @BindView(R.id.tv_sale_time)
        TextView tvSaleTime;
        @BindView(R.id.tv_activtiy_status)
        TextView tvActivityStatus;
        @BindView(R.id.tv_activity_edit)
        TextView tvActivityEdit;
        @BindView(R.id.tv_activity_preview)
        TextView tvActivityPreview;
        @BindView(R.id.tv_activity_delete)
        TextView tvActivityDelete;
        @BindView(R.id.iv_status_icon)
        ImageView ivStatusIcon;
        @BindView(R.id.tv_activity_put_down)
        TextView tvActivityPutDown;
        @BindView(R.id.rl_activity_item_menu)
        RelativeLayout rlActivityItemMenu;
        @BindView(R.id.rl_activity_manage_item)
        RelativeLayout rlActivityManageItem;
        @BindView(R.id.ll_viewholder_activity_manage)
        LinearLayout llActivityManage;
        @BindView(R.id.tv_text_surplus)
        TextView tvTextSurplus;
        @BindView(R.id.iv_view_holder_more)
        ImageView ivViewHolderMore;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
