/*
 * Shows redeemed special-sale orders as rows grouped under sticky day headers. Each row model
 * carries its group model, and getHeaderId reads that group's id. The sticky-header code calls
 * onCreateHeaderViewHolder and onBindHeaderViewHolder to draw each header from the same group
 * data. Each row compares its header id with the next row's to learn whether it closes a group,
 * which decides the divider indent and the gap below it. setData keeps the list it is given rather
 * than a copy.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderGroupViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.List;

public class SsRedeemOrdersAdapter extends RecyclerView.Adapter<SsRedeemOrdersAdapter.MyViewHolder>
        implements StickyHeaderAdapter<SsRedeemOrdersAdapter.HeaderViewHolder> {

    private Context                     context                 = null;
    private List<SsRedeemOrderViewModel>items                   = null;
    /**
     * Left indent in pixels for dividers inside a group, read once from R.dimen.spacing_s15.
     */
    private int                         spacing;

    public SsRedeemOrdersAdapter(Context context) {
        this.context            = context;
        this.spacing            = (int) context.getResources().getDimension(R.dimen.spacing_s15);
    }

    public void setData(List<SsRedeemOrderViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_redeem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions outside the list bind nothing.
        if ((position <= -1) || (position >= getItemCount())) {
            return;
        }

        // The model is read by the holder's adapter position, while the divider logic below uses
        // the position argument.
        SsRedeemOrderViewModel model = items.get(holder.getAdapterPosition());

        holder.tvGoodsName.setText(model.getGoodsName());
        holder.tvRedeemTime.setText(model.getRedeemTime());
        holder.tvRedeemCode.setText(model.getRedeemCode());
        holder.tvUserTel.setText(model.getContact());
        holder.tvOrderMoney.setText(model.getRedeemPrice());

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.vDivider.getLayoutParams();
        // A row followed by a row of a different group ends its group, so it gets a full-width
        // divider and shows the blank gap. Example: with header ids 7, 7, 9, row 1 compares 7 with
        // 9 and gets the gap, while row 0 compares 7 with 7 and gets the indented divider and no
        // gap.
        if (((getItemCount() > (position + 1) && (getHeaderId(position) != getHeaderId(position + 1))))) {
            lp.leftMargin = 0;
            holder.vDivider.setLayoutParams(lp);
            holder.vBlank.setVisibility(View.VISIBLE);
        } else {
            // Rows inside a group, and the last row (which has no next row to compare), take the
            // spacing indent and hide the gap.
            lp.leftMargin = spacing;
            holder.vDivider.setLayoutParams(lp);
            holder.vBlank.setVisibility(View.GONE);
        }

        // The final row then resets the indent to 0, so the list ends with a full-width divider
        // while its gap stays hidden.
        if (holder.getAdapterPosition() == (getItemCount() - 1)) {
            lp.leftMargin = 0;
            holder.vDivider.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public long getHeaderId(int position) {
        return items.get(position).getGroupViewModel().getHeaderId();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_special_sale_redeem_group,
                parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The header shows the group model carried by the row at position.
        SsRedeemOrderGroupViewModel gModel = items.get(position).getGroupViewModel();
        holder.tvDateStr.setText(gModel.getRedeemDate());
        holder.todayDealCount.setText(gModel.getRedeemTotalCount());
        holder.todayDealMoney.setText(gModel.getRedeemTotalMoney());
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dateStr)
        TextView tvDateStr;
        @BindView(R.id.today_deal_count)
        TextView todayDealCount;
        @BindView(R.id.today_deal_money)
        TextView todayDealMoney;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_redeem_time)
        TextView tvRedeemTime;
        @BindView(R.id.tv_redeem_code)
        BoldTextView tvRedeemCode;
        @BindView(R.id.tv_user_tel)
        TextView tvUserTel;
        @BindView(R.id.tv_order_money)
        BoldTextView tvOrderMoney;
        @BindView(R.id.record_v_blank)
        View vBlank;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The symbol is set once, when the holder is created, using the application context,
            // and is not changed on rebind.
            Context context1 = itemView.getContext().getApplicationContext();
            tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(context1));
        }
    }
}
