/*
 * Lists FoodInfo.Info items in a RecyclerView, one row each with an image, title, price, id and a
 * hidden edit/delete menu. onBindViewHolder fills the row and wires its three click targets to an
 * OnRecycleViewListener, which the caller must set before any row is tapped. Tapping the row body
 * reports the tap and, while showSubItem is true, opens or closes that row's menu. setHaveSubItem
 * switches this behaviour and the more icon only for rows bound afterwards. setData replaces the
 * list without redrawing it, so the caller has to trigger the refresh.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodManagerListAdapter extends RecyclerView.Adapter<FoodManagerListAdapter.ViewHolder> {

    /**
     * Starts as an empty list so that getItemCount works with the context-only constructor before
     * setData is called.
     */
    private List<FoodInfo.Info> foodList = new ArrayList<>();

    private Context context;

    /**
     * True by default, so rows show the more icon and a tap toggles the edit/delete menu.
     */
    private boolean showSubItem = true;

    public void setHaveSubItem(boolean b) {
        showSubItem = b;
    }

    private OnRecycleViewListener recycleViewListener;

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        recycleViewListener = listener;
    }

    public void setData(List<FoodInfo.Info> foodList) {
        this.foodList = foodList;
    }

    public FoodManagerListAdapter(List<FoodInfo.Info> foodList, Context context) {
        this.foodList = foodList;
        this.context = context;
    }

    public FoodManagerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View foodHolder = inflater.inflate(R.layout.viewholder_food_manage, parent, false);
        return new ViewHolder(foodHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            if (foodList.size() > position) {
                FoodInfo.Info foodInfo = foodList.get(position);
                // The image URI is head_image with a fixed suffix appended. A null head_image
                // becomes the text "null" in the string rather than causing an exception.
                holder.dvFoodImg.setImageURI(Uri.parse(foodInfo.head_image + "_320"));
                holder.tvFoodDescription.setText(foodInfo.title);
                // The currency symbol and the raw price are joined with no space or formatting
                // between them.
                String foodPrice = MoneyUtil.getCurrencySymbol(context) + foodInfo.price;
                holder.tvPrice.setText(foodPrice);
                holder.tvFoodId.setText(context.getString(R.string.shop_num, String.valueOf(foodInfo.id)));
                holder.tvDeleteFood.setOnClickListener(view -> recycleViewListener.onDeleteClicked(position));
                holder.tvEditFood.setOnClickListener(view -> recycleViewListener.onEditClicked(position));
                // The menu is collapsed on every bind, so a recycled holder never shows a menu
                // that was opened for an earlier row.
                holder.rlFoodItemMenu.setVisibility(View.GONE);
                holder.rlFoodListItem.setOnClickListener(view -> {
                    recycleViewListener.onItemClicked(position, holder.rlFoodListItem);
                    if (showSubItem) {
                        // isShown is true only when the menu and all its ancestors are visible, so
                        // a tap on an attached row switches the menu between GONE and VISIBLE.
                        if (holder.rlFoodItemMenu.isShown()) {
                            holder.rlFoodItemMenu.setVisibility(View.GONE);
                        } else {
                            holder.rlFoodItemMenu.setVisibility(View.VISIBLE);
                        }
                    }
                });
                if (showSubItem) {
                    holder.ivMoreBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.ivMoreBtn.setVisibility(View.GONE);
                }
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            NearLogger.log(e);
        }
    }

    @Override
    public int getItemCount() {
        return foodList.size();
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position, View rlItem);

        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_food_list_item)
        RelativeLayout rlFoodListItem;
        @BindView(R.id.dv_food_img)
        SimpleDraweeView dvFoodImg;
        @BindView(R.id.tv_food_description)
        TextView tvFoodDescription;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_food_id)
        TextView tvFoodId;
        @BindView(R.id.tv_edit_food)
        TextView tvEditFood;
        @BindView(R.id.tv_delete_food)
        TextView tvDeleteFood;
        @BindView(R.id.rl_food_item_menu)
        RelativeLayout rlFoodItemMenu;
        @BindView(R.id.iv_more_btn)
        ImageView ivMoreBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
