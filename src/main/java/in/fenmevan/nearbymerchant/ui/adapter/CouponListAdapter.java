/*
 * Shows coupon activities in a RecyclerView, one row per CouponModel passed to setViewModels.
 * Binding fills each row from the model's prepared values, then picks a red or orange theme by
 * coupon type. For a running activity it also shows the action buttons and an expiry tip. The tip
 * comes from the model unless setLoseCustomerCount has supplied a count, in which case
 * createCouponExpireTip builds it with the count highlighted. Taps on the row and on its two
 * buttons go to the OnRecycleViewListener with the row position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    private Context context;
    private OnRecycleViewListener listener;
    /**
     * This list is held by reference from setViewModels and is null until then; getItemCount
     * treats null as zero rows.
     */
    private List<CouponModel> coupons;
    /**
     * A value of -1 means no count was supplied, so each running coupon uses its own tip from the
     * model. Any other value, including 0, overrides the tip on every running row.
     */
    private int loseCustomerCount = -1;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    /**
     * No notify call is made here. The new count appears only as rows are next bound, for example
     * after setViewModels.
     */
    public void setLoseCustomerCount(int loseCustomerCount){
        this.loseCustomerCount = loseCustomerCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_coupon_manager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against a position past the end of coupons, which would throw on get.
        if (position < getItemCount()) {
            CouponModel vm = coupons.get(position);

            holder.tvCouponMoney.setText(vm.getCouponMoneySpan());
            holder.tvCouponName.setText(vm.getCouponName());
            // The used count goes into both tvUsedCouponCount and tvUsedCouponCount0. The running
            // branch below decides which of the two stays visible.
            holder.tvUsedCouponCount.setText(vm.getUsedCouponCount());
            holder.tvUsedCouponCount0.setText(vm.getUsedCouponCount());
            holder.tvCouponActivityStartAndEndDate.setText(vm.getActivityDate());
            holder.tvReceivedCouponCount.setText(vm.getCouponReceiveCount());
            holder.tvCouponTotalCount.setText(vm.getCouponTotalCount());
            holder.rlCouponMoney.setBackgroundResource(vm.getCouponImgResId());
            // Visibility is set before the theme block because that block reads it to decide
            // whether to color the tag.
            holder.tvBigMchtCreate.setVisibility(vm.isBigMerchantCreate() ? View.VISIBLE : View.GONE);

            // Type "20" selects the red icon, name color, button frames and tag style. Any other
            // type, null included, selects orange.
            if ("20".equals(vm.getCouponType())) {
                holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type1);
                holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
                holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
                holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));

                if (holder.tvBigMchtCreate.getVisibility() == View.VISIBLE) {
                    holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                    holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_consume);
                }
            } else {
                holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type2);
                holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_hb_orange_corner_edge);
                holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_hb_orange_corner_edge);
                holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));

                if (holder.tvBigMchtCreate.getVisibility() == View.VISIBLE) {
                    holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                    holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_share);
                }
            }

            // Running coupons hide the single used-count pair and show the buttons and divider.
            // Other coupons hide the totals, the second used-count pair, the buttons and the
            // divider.
            if (vm.isUnderWay()) {
                holder.tvUsedCouponCount.setVisibility(View.GONE);
                holder.tvUsedCoupon.setVisibility(View.GONE);
                holder.llCouponOperate.setVisibility(View.VISIBLE);
                holder.viewLine1.setVisibility(View.VISIBLE);

                SpannableStringBuilder couponExpireTip = vm.getCouponExpireTip();
                // When a lose count is set, it replaces the model's tip on every running row, even
                // where the model's tip is empty.
                if (loseCustomerCount != -1){
                    couponExpireTip = createCouponExpireTip(loseCustomerCount, vm.getCouponType());
                }

                // TextUtils.isEmpty treats a null tip and a zero-length tip alike and hides the
                // view for both.
                if (!TextUtils.isEmpty(couponExpireTip)) {
                    holder.tvExpireTip.setText(couponExpireTip);
                    holder.tvExpireTip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvExpireTip.setVisibility(View.GONE);
                }
            } else {
                holder.tvCouponTotal.setVisibility(View.GONE);
                holder.tvCouponTotalCount.setVisibility(View.GONE);
                holder.tvUsedCouponCount0.setVisibility(View.GONE);
                holder.tvUsedCoupon0.setVisibility(View.GONE);
                holder.llCouponOperate.setVisibility(View.GONE);
                holder.viewLine1.setVisibility(View.GONE);
            }
            // Click listeners are attached only when a listener is set, so one set after binding
            // reaches only rows bound later. Each lambda captures the position as bound.
            if (listener != null) {
                holder.rlItem.setOnClickListener(view -> listener.onItemClicked(position));
                holder.btnCouponDataDetail.setOnClickListener(view -> listener.onCheckDetailBtnClicked(position));
                holder.btnCouponDownloadMaterial.setOnClickListener(view -> listener.onDownLoadMaterialBtnClicked(position));
            }
        }
    }

    public void setViewModels(List<CouponModel> vms) {
        this.coupons = vms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * These are the views of one coupon row, filled by ButterKnife.bind through
     * CouponListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.iv_coupon_category)
        ImageView tvCouponCategory;
        @BindView(R.id.tv_coupon_category)
        TextView tvCouponName;
        @BindView(R.id.tv_received_coupon_count)
        TextView tvReceivedCouponCount;
        @BindView(R.id.tv_used_coupon0)
        TextView tvUsedCoupon0;
        @BindView(R.id.tv_used_coupon_count0)
        TextView tvUsedCouponCount0;
        @BindView(R.id.tv_used_coupon)
        TextView tvUsedCoupon;
        @BindView(R.id.tv_used_coupon_count)
        TextView tvUsedCouponCount;
        @BindView(R.id.tv_coupon_activity_start_and_end_date)
        TextView tvCouponActivityStartAndEndDate;
        @BindView(R.id.rl_coupon_money)
        RelativeLayout rlCouponMoney;
        @BindView(R.id.tv_coupon_total_count)
        TextView tvCouponTotalCount;
        @BindView(R.id.tv_coupon_total)
        TextView tvCouponTotal;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ll_coupon_operate)
        LinearLayout llCouponOperate;
        @BindView(R.id.btn_coupon_download_material)
        Button btnCouponDownloadMaterial;
        @BindView(R.id.btn_coupon_data_detail)
        Button btnCouponDataDetail;
        @BindView(R.id.view_line1)
        View viewLine1;
        @BindView(R.id.tv_act_expire_tip)
        TextView tvExpireTip;
        @BindView(R.id.tv_big_merchant_create)
        TextView tvBigMchtCreate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound row position for a tap on the row, on the data detail button or on the
     * download material button.
     */
    public interface OnRecycleViewListener {
        void onCheckDetailBtnClicked(int position);

        void onDownLoadMaterialBtnClicked(int position);

        void onItemClicked(int position);
    }

    /**
     * Builds the lose-customer tip. A count of 0 gives a single plain message with no spans.
     */
    private SpannableStringBuilder createCouponExpireTip(int loseCustomerCount, String coupontype) {
        SpannableStringBuilder expiredTip;
        StringBuilder tip = new StringBuilder();

        if (loseCustomerCount == 0) {
            tip.append(context.getString(R.string.member_can_not_get_coupon_without_pay));
            expiredTip = new SpannableStringBuilder(tip);
        } else {
            // The tip is lose, then customerCount, then message, with a single space at each join.
            // Both spans cover exactly customerCount: they start at lose.length() and end at
            // tip.length() - message.length(). For example, if lose were 4 characters and
            // customerCount 2, the spans would run from 4 to 6.
            String lose = context.getString(R.string.have) + " ";
            String customerCount = loseCustomerCount + context.getString(R.string.count_unit);
            String message = " " + context.getString(R.string.count_member_cannot_get_coupon_without_pay);

            tip.append(lose).append(customerCount).append(message);
            expiredTip = new SpannableStringBuilder(tip);

            // Calling equals on coupontype requires a non-null type whenever the count is nonzero.
            if (coupontype.equals("20")) {
                // Type 20 colors the count palette_hb_red. Other types use palette_orange, not the
                // palette_hb_orange of the row theme. Both branches add a StrokeSpan over the same
                // range.
                ForegroundColorSpan textSpan = new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                expiredTip.setSpan(textSpan, lose.length(), tip.length() - message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StrokeSpan strokeSpan = new StrokeSpan(context);
                expiredTip.setSpan(strokeSpan, lose.length(), tip.length() - message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan textSpan = new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
                expiredTip.setSpan(textSpan, lose.length(), tip.length() - message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StrokeSpan strokeSpan = new StrokeSpan(context);
                expiredTip.setSpan(strokeSpan, lose.length(), tip.length() - message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        return expiredTip;
    }
}
