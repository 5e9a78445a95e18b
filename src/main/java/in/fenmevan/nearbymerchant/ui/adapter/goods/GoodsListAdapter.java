/*
 * Displays a merchant's goods as rows showing the image, name, prices, a multi-spec tag and the
 * sold-out state. Rows use either a normal mode with edit and sold-out buttons or a sort mode with
 * a drag handle. setData and renderAsSortTypeLayout only store their input, so the caller notifies
 * the adapter afterwards. In sort mode a press starts a drag through the drag listener, and each
 * move reported through onItemMove swaps two entries in the list held from setData, so the
 * caller's list is reordered in place. Button taps go to the click listener with the row's
 * position.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.ItemTouchHelperViewHolder;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.Collections;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> implements ItemTouchHelperListener {

    /**
     * onItemSelected fades the row to 70% opacity while it is picked up, and onItemClear restores
     * it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.dv_goods_img)
        SimpleDraweeView dvGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_origin_price_label)
        TextView tvGoodsOriginPriceLabel;
        @BindView(R.id.tv_goods_origin_price)
        TextView tvGoodsOriginPrice;
        @BindView(R.id.tv_goods_cheap_price)
        TextView tvGoodsCheapPrice;
        @BindView(R.id.ll_goods_cheap_price)
        LinearLayout llGoodsCheapPrice;
        @BindView(R.id.tv_goods_sold_out)
        TextView tvGoodsSoldOut;
        @BindView(R.id.tv_goods_edit)
        TextView tvGoodsEdit;
        @BindView(R.id.iv_sort_move_handle)
        ImageView ivSortMoveHandle;
        @BindView(R.id.iv_goods_sold_out)
        ImageView ivGoodsSoldOut;
        @BindView(R.id.rl_activity_manage_item)
        RelativeLayout rlActivityManageItem;
        @BindView(R.id.tv_goods_multi_spec)
        TextView tvGoodsMultiSpec;
        @BindView(R.id.iv_goods_img_cover_layer)
        ImageView ivGoodsImgCoverLayer;
        @BindView(R.id.tv_goods_cheap_price_label)
        TextView tvGoodsCheapPriceLabel;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // The currency symbol is the same for every row, so both labels are set once here
            // rather than on each bind.
            Context ctx = view.getContext().getApplicationContext();
            tvGoodsCheapPriceLabel.setText(MoneyUtil.getCurrencySymbol(ctx));
            tvGoodsOriginPriceLabel.setText(MoneyUtil.getCurrencySymbol(ctx));
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
        }
    }

    public interface GoodsItemClickListener {
        void onEdit(View view, int position);

        void onSoldOut(View view, int position);
    }

    private Context context;
    /**
     * Null until setData; getItemCount reads its size, so data must be set before the list is
     * drawn.
     */
    private List<NewGoodsModel> goods;
    private GoodsItemClickListener clickListener;
    private OnStartDragListener dragListener;
    /**
     * Chooses between the sort layout and the normal layout in onBindViewHolder.
     */
    private boolean sortMode = false;

    public GoodsListAdapter(Context ctx) {
        this.context = ctx;
    }

    public void setData(List<NewGoodsModel> list) {
        goods = list;
    }

    public void setItemClickListener(GoodsItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setDragListener(OnStartDragListener listener) {
        this.dragListener = listener;
    }

    /**
     * Only stores the flag; rows already bound keep their layout until they are rebound.
     */
    public void renderAsSortTypeLayout(boolean asSortType) {
        this.sortMode = asSortType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout parameters but not attached, since
        // the recycler attaches it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewGoodsModel goodsModel = goods.get(position);
        if (goodsModel != null) {

            holder.dvGoodsImg.setImageURI(goodsModel.getImageUri());
            holder.tvGoodsName.setText(goodsModel.getGoodsName());

            // setFlags replaces the paint's flags, leaving strike-through plus anti-aliasing on
            // both original-price views.
            holder.tvGoodsOriginPriceLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvGoodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // With no discount, or a discount equal to the original, only one price shows and it
            // is the original: origin "10" with cheap "" or "10" shows 10. Origin "12" with cheap
            // "10" shows a struck-through 12 beside 10.
            if (TextUtils.isEmpty(goodsModel.getCheapPrice()) || goodsModel.getCheapPrice().equals(goodsModel.getOriginPrice())) {
                holder.tvGoodsOriginPrice.setVisibility(View.GONE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.GONE);
                holder.tvGoodsCheapPrice.setText(goodsModel.getOriginPrice());
            } else {
                holder.tvGoodsOriginPrice.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPriceLabel.setVisibility(View.VISIBLE);
                holder.tvGoodsOriginPrice.setText(goodsModel.getOriginPrice());
                holder.tvGoodsCheapPrice.setText(goodsModel.getCheapPrice());
            }

            // The tag shows only for more than one specification; a null list or a single entry
            // hides it.
            if (goodsModel.getSpecificationModels() != null && goodsModel.getSpecificationModels().size() > 1) {
                holder.tvGoodsMultiSpec.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);
            }

            // Sold-out rows get the cover layer and gray text, and the toggle is labelled with the
            // goods_available string; other rows restore the normal colours and the goods_sold_out
            // label. Each branch sets every colour, so a reused holder carries nothing over.
            if (goodsModel.isSoldOut()) {
                holder.ivGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.VISIBLE);

                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_gray_corner_solid);
                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_available));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_white));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_orange_solid_circle_half);
            } else {
                holder.ivGoodsSoldOut.setVisibility(View.GONE);
                holder.ivGoodsImgCoverLayer.setVisibility(View.GONE);

                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.palette_black));
                holder.tvGoodsCheapPrice.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsCheapPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsOriginPrice.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsOriginPriceLabel.setTextColor(context.getResources().getColor(R.color.palette_gray));
                holder.tvGoodsMultiSpec.setBackgroundResource(R.drawable.shape_orange_corner_solid);
                holder.tvGoodsSoldOut.setText(context.getString(R.string.goods_sold_out));
                holder.tvGoodsSoldOut.setTextColor(context.getResources().getColor(R.color.palette_orange));
                holder.tvGoodsSoldOut.setBackgroundResource(R.drawable.shape_gray_edge_circle_half);
            }

            // Sort mode hides the multi-spec tag and the edit and sold-out buttons and shows the
            // drag handle, overriding the visibility chosen above.
            if (sortMode) {
                holder.tvGoodsMultiSpec.setVisibility(View.GONE);

                holder.ivSortMoveHandle.setVisibility(View.VISIBLE);
                holder.tvGoodsEdit.setVisibility(View.GONE);
                holder.tvGoodsSoldOut.setVisibility(View.GONE);

                holder.tvGoodsSoldOut.setOnTouchListener((v, event) -> {
                    // A drag starts on the initial press; returning false leaves the touch
                    // unconsumed, so the view's own touch handling still runs.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        if (dragListener != null) {
                            dragListener.onStartDrag(holder);
                        }
                    }
                    return false;
                });
            } else {
                holder.ivSortMoveHandle.setVisibility(View.GONE);
                holder.tvGoodsEdit.setVisibility(View.VISIBLE);
                // The position is the one passed at this bind, and clickListener is called without
                // a null check, so it must be set before normal mode is shown.
                holder.tvGoodsEdit.setOnClickListener(v -> clickListener.onEdit(v, position));

                holder.tvGoodsSoldOut.setVisibility(View.VISIBLE);
                holder.tvGoodsSoldOut.setOnClickListener(v -> clickListener.onSoldOut(v, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the caller's list and moves the rows to match; returning true
        // reports the move as accepted. Example: moving from 2 to 3 swaps goods[2] and goods[3].
        Collections.swap(goods, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
