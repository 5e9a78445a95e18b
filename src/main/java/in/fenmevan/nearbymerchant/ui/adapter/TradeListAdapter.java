/*
 * Feeds a RecyclerView list of trade records and supplies date-group headers for it through
 * StickyHeaderAdapter. A caller hands the list in with initData; onBindViewHolder then fills each
 * row via bindRecord and bindRecordDetails, draws a full-width divider and a blank spacer when the
 * next row has another header id, and decides the new-order dot by comparing with the fragment's
 * pre-order id, which it may clear. Header rows take their figures from the model's StatItem in
 * bindHeader. Row clicks, avatar clicks and a one-time prepay notice go to the OnItemClickListener
 * set by setOnChildItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeListFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeListAdapter extends RecyclerView.Adapter<TradeListAdapter.ViewHolder>
        implements StickyHeaderAdapter<TradeListAdapter.HeaderViewHolder> {

    /**
     * Owning fragment; row binding reads and may reset its pre-order id to decide the new-order
     * dot.
     */
    private TradeListFragment mFragment;

    /**
     * Stores the receiver of row, avatar and prepay callbacks; the prepay path calls
     * showPrepayDialog without a null check, so set this before rows with prepay models are bound.
     */
    public void setOnChildItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks raised from bound rows; the positions passed are the adapter positions captured
     * when the row was bound.
     */
    public interface OnItemClickListener {
        void onChildClick(int position, View view);

        void clickUserIcon(int position);

        void showPrepayDialog();
    }

    @Override
    public TradeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same record layout; viewType is not consulted.
        final View view = inflater.inflate(R.layout.viewholder_tradelist_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TradeListAdapter.ViewHolder holder, final int position) {
        // Uses the holder's adapter position rather than the position argument; the size check
        // skips the whole bind when that position lies past the end of the list.
        final int pos = holder.getAdapterPosition();
        if (tradeModels.size() > pos) {
            NewTradeModel model = tradeModels.get(pos);
            if (tradeModels != null && model != null) {
                bindRecord(model, holder);
                // Runs after bindRecord, so this visibility overrides the one bindRecordDetails
                // chose for tvConfirmCode from the business code.
                if (model.isShowStaticCode()) {
                    holder.tvConfirmCode.setVisibility(View.VISIBLE);
                } else {
                    holder.tvConfirmCode.setVisibility(View.GONE);
                }
                // Only "refund" and "payment" set a background; any other trade type leaves the
                // row's background unchanged.
                if (TextUtils.equals(model.getTradeType(), "refund")) {
                    holder.vContent.setBackgroundResource(R.color.palette_trade_refund);
                } else if (TextUtils.equals(model.getTradeType(), "payment")) {
                    holder.vContent.setBackgroundResource(R.drawable.selector_common_bg);
                }
                holder.ivPayTypeLogo.setImageURI(model.getPayTypeLogo());
                // The dot shows while showNewPoint is on and the fragment holds a non-empty
                // pre-order id that differs from this row's trade code. The first bound row that
                // fails this test clears the id, so later binds hide the dot: with id "A" and rows
                // bound as B, A, C, only B gets the dot.
                if (showNewPoint && !TextUtils.isEmpty(mFragment.getPreOrderId()) && !mFragment.getPreOrderId().equals(model.getTradeCode())) {
                    holder.ivNewPoint.setVisibility(View.VISIBLE);
                } else {
                    holder.ivNewPoint.setVisibility(View.GONE);
                    mFragment.setPreOrderId("");
                }
                // The stored flag limits the prepay notice to one showing: the first prepay row
                // bound while the flag is false triggers the dialog and then saves true.
                if (model.isPrepay() && !spManager.getBoolean("boolean_show_prepay_trade", false)) {
                    itemClickListener.showPrepayDialog();
                    spManager.save("boolean_show_prepay_trade", true);
                }
                // Without a user icon the avatar view shows the pay-type logo instead and the
                // small logo is hidden; with an icon both are shown.
                if (model.getUserIcon() == null) {
                    holder.sdvUserIcon.setImageURI(model.getPayTypeLogo());
                    holder.ivPayTypeLogo.setVisibility(View.GONE);
                } else {
                    holder.ivPayTypeLogo.setVisibility(View.VISIBLE);
                    holder.sdvUserIcon.setImageURI(model.getUserIcon());
                }
                // The lambda captures pos from this bind, and the statistic event is recorded only
                // when a listener is set.
                holder.sdvUserIcon.setOnClickListener((view) -> {
                    if (itemClickListener != null) {
                        itemClickListener.clickUserIcon(pos);
                        NearStatistic.onSdkEvent(context, "ORDERLIST_AVATAR_COUNT");
                    }
                });
                holder.tvUserName.setText(model.getUserName());
            }
            // Set outside the null-model check, so a row whose model is null still forwards
            // clicks.
            holder.vContent.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onChildClick(pos, view);
                }
            });
            // The last row of a header group gets a full-width divider plus the blank spacer;
            // other rows get a divider indented by dividerMargin. With header ids 1, 1, 2: row 0
            // is indented, row 1 is full width with the spacer, and row 2, having no next row, is
            // indented.
            RelativeLayout.LayoutParams dividerlayoutParams = (RelativeLayout.LayoutParams) holder.vDivider.getLayoutParams();
            if (getItemCount() > pos + 1 && getHeaderId(pos) != getHeaderId(pos + 1)) {
                dividerlayoutParams.leftMargin = 0;
                holder.vDivider.setLayoutParams(dividerlayoutParams);
                holder.vBlank.setVisibility(View.VISIBLE);
            } else {
                // Both branches write the margin and the spacer visibility, so a recycled holder
                // never keeps the previous row's divider style.
                dividerlayoutParams.leftMargin = dividerMargin;
                holder.vDivider.setLayoutParams(dividerlayoutParams);
                holder.vBlank.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Views of one trade record row, resolved by ButterKnife when the holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pay_type_logo)
        SimpleDraweeView ivPayTypeLogo;
        @BindView(R.id.tv_pay_type_name)
        TextView tvPayTypeName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_trade_list_order_cheap_info)
        LinearLayout llTradeListOrderCheapInfo;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.record_v_blank)
        View vBlank;
        @BindView(R.id.record_v_content)
        View vContent;
        @BindView(R.id.iv_pay_point)
        ImageView ivNewPoint;
        @BindView(R.id.trade_sdv_icon)
        SimpleDraweeView sdvUserIcon;
        @BindView(R.id.trade_tv_name)
        TextView tvUserName;
        @BindView(R.id.trade_tv_confirm_code)
        TextView tvConfirmCode;
        @BindView(R.id.tv_prepay_des)
        TextView tvPrepayDes;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one date-group header; bindHeader always makes rlTodayIncome visible.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dateStr)
        TextView tvDateStr;
        @BindView(R.id.today_deal_count)
        TextView todayDealCount;
        @BindView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @BindView(R.id.rl_today_income)
        RelativeLayout rlTodayIncome;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Holds the flag that limits the prepay notice to one showing.
     */
    private SpManager spManager;
    /**
     * Replaced wholesale by initData; getItemCount, getHeaderId and getStatItem2 still guard
     * against it being null.
     */
    private List<NewTradeModel> tradeModels = new ArrayList<>();

    /**
     * Enables the new-order dot; onBindViewHolder combines it with the fragment's pre-order id.
     */
    private boolean showNewPoint;

    /**
     * Left indent of in-group dividers, read once from R.dimen.spacing_s15 and truncated to whole
     * pixels.
     */
    private int dividerMargin;


    private ColorMatrixColorFilter grayFilter;//设置灰色
    private ColorMatrixColorFilter normalFilter;


    public TradeListAdapter(Context context, TradeListFragment fragment) {
        this.mFragment = fragment;
        this.inflater = LayoutInflater.from(context);
        dividerMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
        this.context = context;
        spManager = SpManager.getInstance(context);

        // Saturation 0 gives a grayscale filter and saturation 1 the identity; grayFilter is built
        // before the same matrix is set back for normalFilter.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);
        cm.setSaturation(1);
        normalFilter = new ColorMatrixColorFilter(cm);
    }

    /**
     * Stores the given list itself and the dot flag; nothing here notifies observers, so the
     * caller has to refresh the adapter afterwards.
     */
    public void initData(List<NewTradeModel> tradeModels, boolean showNewPoint) {
        this.showNewPoint = showNewPoint;
        this.tradeModels = tradeModels;
    }


    @Override
    public long getHeaderId(int position) {
        // Returns the row's own header id, or 0 when the list is null or the position is past its
        // end; onBindViewHolder compares neighbouring ids to find where a group ends.
        return tradeModels != null && tradeModels.size() > position ? tradeModels.get(position).getHeaderId() : 0;
    }

    private TradeListEntity.StatItem getStatItem2(int position) {
        // Same bounds rule as getHeaderId but yields null, which bindHeader treats as a header
        // with no figures.
        return tradeModels != null && tradeModels.size() > position ? tradeModels.get(position).getStatItem() : null;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_tradelist_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        bindHeader(viewholder, position);
    }

    @Override
    public int getItemCount() {
        return tradeModels != null ? tradeModels.size() : 0;
    }

    /**
     * Fills text through bindRecordDetails, then re-enables the text views and restores the
     * untinted avatar filter so a recycled holder shows the normal state; the status label appears
     * only for canceled trades.
     */
    private void bindRecord(NewTradeModel model, ViewHolder holder) {
        holder = bindRecordDetails(model, holder);
        holder.tvConfirmCode.setEnabled(true);
        holder.tvPayTypeName.setEnabled(true);
        holder.tvTime.setEnabled(true);
        holder.tvDealMoney.setEnabled(true);
        if (model.isTradeCanceled()) {
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.tvOrderMoney.setEnabled(true);
        holder.tvPrepayDes.setEnabled(true);
        holder.tvUserName.setEnabled(true);

        holder.sdvUserIcon.setColorFilter(normalFilter);
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    private ViewHolder bindRecordDetails(NewTradeModel model, ViewHolder holder) {
        // Business codes "700000" and "700003" show the prepay description and hide the pay-type
        // name and confirm code; all other codes do the reverse.
        if (TextUtils.equals("700000", model.getBusinessCode())
                || TextUtils.equals("700003", model.getBusinessCode())) {
            holder.tvPrepayDes.setVisibility(View.VISIBLE);
            holder.tvPayTypeName.setVisibility(View.GONE);
            holder.tvConfirmCode.setVisibility(View.GONE);
        } else {
            holder.tvPrepayDes.setVisibility(View.GONE);
            holder.tvPayTypeName.setVisibility(View.VISIBLE);
            holder.tvConfirmCode.setVisibility(View.VISIBLE);
        }
        SpannableString dealSpan = new SpannableString(MoneyUtil.getCurrencySymbol(context)
                + MoneyUtil.convertFromUnitPrice(model.getTxAmt(), context));
        // Shrinks the first two characters, where the currency symbol opens the string, to 70%
        // size.
        dealSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvDealMoney.setText(dealSpan);
        holder.tvTime.setText(model.getOrderTime());
        holder.tvConfirmCode.setText(model.getStaticCode());
        holder.tvPayTypeName.setText(model.getDescription());
        // The crossed-out second amount appears only when prepay and transaction amounts differ;
        // for example prepay 100 against transaction 80 shows 80 as the deal and 100 struck
        // through.
        if (model.getPrepayAmt() == model.getTxAmt()) {
            holder.tvOrderMoney.setVisibility(View.GONE);
        } else {
            holder.tvOrderMoney.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is named again next
            // to the strike-through.
            holder.tvOrderMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            SpannableString orderSpan = new SpannableString(MoneyUtil.getCurrencySymbol(context)
                    + MoneyUtil.convertFromUnitPrice(model.getPrepayAmt(), context));
            holder.tvOrderMoney.setText(orderSpan);
        }

        if (model.getTags() != null && !model.getTags().isEmpty()) {
            // The container is emptied first because a recycled row still holds the chips added
            // for an earlier model.
            holder.llTradeListOrderCheapInfo.removeAllViews();
            holder.llTradeListOrderCheapInfo.setVisibility(View.VISIBLE);
            for (TradeListEntity.Tag tag : model.getTags()) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Each chip gets 4dp horizontal padding, the orange corner background and a text
                // colour resolved by parseColor.
                textView.setPadding(ScreenUtil.dip2px(context, 4), 0, ScreenUtil.dip2px(context, 4), 0);
                layoutParams.rightMargin = ScreenUtil.dip2px(context, 5);
                layoutParams.topMargin = ScreenUtil.dip2px(context, 5);
                textView.setText(tag.getText());

                textView.setBackgroundResource(R.drawable.selector_shape_orange_corner_edge);
                textView.setEnabled(true);
                textView.setTextColor(parseColor(tag.getColor()));

                holder.llTradeListOrderCheapInfo.addView(textView);
            }
        } else {
            holder.llTradeListOrderCheapInfo.setVisibility(View.GONE);
        }
        //调整用户信息位置
        if (model.getTags() == null || model.getTags().isEmpty()) {
            // Both branches reassign the margins so recycled rows drop values from an earlier
            // model: with no tags the user name gets 5dp above and 10dp below, with tags both are
            // zero.
            RelativeLayout.LayoutParams layoutParamsInterval =
                    (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            layoutParamsInterval.topMargin = ScreenUtil.dip2px(context, 5);
            layoutParamsInterval.bottomMargin = ScreenUtil.dip2px(context, 10);
            holder.tvUserName.setLayoutParams(layoutParamsInterval);
        } else {
            RelativeLayout.LayoutParams layoutParamsInterval =
                    (RelativeLayout.LayoutParams) holder.tvUserName.getLayoutParams();
            layoutParamsInterval.topMargin = 0;
            layoutParamsInterval.bottomMargin = 0;
            holder.tvUserName.setLayoutParams(layoutParamsInterval);
        }
        return holder;
    }

    /**
     * Fills a date-group header from the StatItem of the given row: formatted date, total count
     * placed between two string resources, total amount, and the order amount struck through when
     * it differs.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        TradeListEntity.StatItem item = getStatItem2(position);
        if (item != null) {
            holder.tvDateStr.setText(TradeUtil.getTradeListGroupDate(context, item.getDate()));
            // Html.fromHtml turns the joined string, including whatever FormatUtil.formatColorHtml
            // returns for the count, into styled text.
            holder.todayDealCount.setText(Html.fromHtml(context.getString(R.string.total)
                    + FormatUtil.formatColorHtml(context, String.valueOf(item.getTotalNum()), R.color.palette_orange)
                    + context.getString(R.string.common_bi)));
            SpannableString s = new SpannableString(MoneyUtil.getCurrencySymbol(context)
                    + MoneyUtil.convertFromUnitPrice(item.getTotalAmt(), context));
            s.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvDealMoney.setText(s);
            // Mirrors the row rule: the original order amount is shown crossed out only when it
            // differs from the total.
            if (item.getOrderAmt() == item.getTotalAmt()) {
                holder.tvOrderMoney.setVisibility(View.GONE);
            } else {
                holder.tvOrderMoney.setVisibility(View.VISIBLE);
                SpannableString span = new SpannableString(MoneyUtil.getCurrencySymbol(context)
                        + MoneyUtil.convertFromUnitPrice(item.getOrderAmt(), context));
                holder.tvOrderMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tvOrderMoney.setText(span);
            }
        } else {
            // Without a StatItem the count and both amounts are hidden.
            holder.todayDealCount.setVisibility(View.GONE);
            holder.tvDealMoney.setVisibility(View.GONE);
            holder.tvOrderMoney.setVisibility(View.GONE);
        }
        holder.rlTodayIncome.setVisibility(View.VISIBLE);
    }

    /**
     * Maps "primary" to the app's primary colour and otherwise parses the string with
     * Color.parseColor; anything that throws, such as an unknown colour name, falls back to the
     * primary colour.
     */
    private int parseColor(String color) {
        switch (color) {
            case "primary":
                return context.getResources().getColor(R.color.primary);
            default:
                try {
                    return Color.parseColor(color);
                } catch (Exception e) {
                    return context.getResources().getColor(R.color.primary);
                }
        }
    }

}
