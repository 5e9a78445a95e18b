/*
 * Shows refund records in a RecyclerView, one row per PayRefundHistoryModel. setData replaces the
 * list reference and redraws every row. Each bound row shows the trade time, the operator, a
 * pay-type label and a formatted amount. A tap on the detail area passes that record's trade code
 * to the OnClickDetailListener. The listener is read at tap time, so it may be set before or after
 * the data arrives.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PayRefundHistoryModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.List;

public class PayRefundHistoryAdapter extends RecyclerView.Adapter<PayRefundHistoryAdapter.PayRefundResultViewHolder> {
    /**
     * Held by reference, not copied. A null list gives zero rows through getItemCount.
     */
    private List<PayRefundHistoryModel> models;
    private Context context;
    private OnClickDetailListener detailListener;

    public PayRefundHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PayRefundHistoryModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setOnClickDetailListener(OnClickDetailListener listener) {
        this.detailListener = listener;
    }

    @Override
    public PayRefundResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's layout attributes, and
        // leaves the adding of the row to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_pay_refund_history, parent, false);
        PayRefundResultViewHolder viewHolder = new PayRefundResultViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PayRefundResultViewHolder holder, int position) {
        // position is below getItemCount, so it is a valid index into models.
        final PayRefundHistoryModel model = models.get(position);

        holder.tvRefundTime.setText(model.getTradeTime());
        holder.civRefundOperator.setRightTvText(model.getOperatorName());
        holder.civRefundTypeAmount.setLeftText(model.getPayTypeName() + context.getString(R.string.china_colon));
        // The amount goes through MoneyUtil.convertFromUnitPrice and is prefixed with the currency
        // symbol for this context.
        holder.civRefundTypeAmount.setRightTvText(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(model.getAmount(), context));

        // The lambda captures this row's model. Rebinding a recycled holder replaces the listener,
        // so a tap reports the code of the record currently shown.
        holder.layoutDetail.setOnClickListener(v -> {
            if (detailListener != null) {
                detailListener.clickDetail(model.getTradeCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Receives the trade code of the tapped record.
     */
    public interface OnClickDetailListener {
        void clickDetail(String payCode);
    }

    static class PayRefundResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refund_time)
        TextView tvRefundTime;
        @BindView(R.id.civ_refund_type_amount)
        CommonItemView civRefundTypeAmount;
        @BindView(R.id.civ_refund_operator)
        CommonItemView civRefundOperator;
        @BindView(R.id.layout_detail)
        FrameLayout layoutDetail;

        PayRefundResultViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
