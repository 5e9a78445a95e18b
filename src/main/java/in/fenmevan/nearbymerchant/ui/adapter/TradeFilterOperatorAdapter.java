/*
 * Shows operators, each paired with a selected flag, as a column of single-line text rows and
 * reports taps by list position. The owner hands over the list through setData, which keeps the
 * reference and redraws every row. A listener can be set through setClickListener at any time,
 * because the tap handler reads the field only when a row is pressed.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class TradeFilterOperatorAdapter extends RecyclerView.Adapter<TradeFilterOperatorAdapter.OperatorViewHolder>{
    /**
     * Held by reference, not copied, and null until setData runs; getItemCount reports zero rows
     * for null.
     */
    private List<TradeFilterPresenter.OpModelWithSelectStatus> operators;
    private Context context;
    private OnClickListener clickListener;

    public TradeFilterOperatorAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TradeFilterPresenter.OpModelWithSelectStatus> data) {
        this.operators = data;
        notifyDataSetChanged();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No layout file is used: the row view is the TextView itself, so the holder just casts
        // itemView back.
        TextView textView = new TextView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                                                               ScreenUtil.dip2px(context, 45));
        // The same value serves as the margin on all four sides and as the left and right padding.
        int margin = ScreenUtil.dip2px(context, 8);
        layoutParams.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                             context.getResources().getDimension(R.dimen.typography_f15));
        textView.setGravity(Gravity.CENTER);
        // Limited to one line with a trailing ellipsis, so a long name is cut short instead of
        // growing the fixed-height row.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(margin, 0, margin, 0);

        textView.setTextColor(ResourceUtil.getColorStateList(context.getResources(),
                                                             R.color.selector_common_orange_black));

        textView.setBackgroundResource(R.drawable.selector_arc_graylight_oragne);

        return new OperatorViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, final int position) {
        // A position outside the current list leaves the recycled row unchanged.
        if (position < 0 || position >= operators.size()) {
            return;
        }

        OperatorModel model = operators.get(position).getOperatorModel();

        holder.textView.setText(model.getName());

        // The selected state lets the state-based text color and background show whether this
        // operator is chosen.
        holder.textView.setSelected(operators.get(position).isSelected());

        // Each bind installs a new lambda that reports the position captured at bind time.
        holder.textView.setOnClickListener(v -> {

            if (clickListener != null) {
                clickListener.onClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    class OperatorViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    /**
     * The position indexes the list last passed to setData; TradeFilterPayTypeAdapter uses this
     * same callback type.
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}
