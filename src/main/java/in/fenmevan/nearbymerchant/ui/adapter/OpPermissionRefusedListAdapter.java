/*
 * Lists operators in a RecyclerView, each row showing a name and a switch that is checked when the
 * operator's refund status equals 1. Flipping a switch reports the row position and the new state
 * to the ClickListener. The OperatorModel is not changed here, so a later rebind shows the model's
 * status again. Divider views are toggled so that only the first row draws a top line and only the
 * last row draws the long bottom line.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public class OpPermissionRefusedListAdapter extends RecyclerView.Adapter<OpPermissionRefusedListAdapter.OpPermissionRefusedListViewHolder> {

    private ClickListener listener;
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public Context mContext;

    private List<OperatorModel> operators;

    public OpPermissionRefusedListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OperatorModel> operators) {
        this.operators = operators;
        notifyDataSetChanged();
    }

    @Override
    public OpPermissionRefusedListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.viewholder_permission_refund, parent, false);
        return new OpPermissionRefusedListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OpPermissionRefusedListViewHolder holder, int position) {
        // The position is read from the holder, and the range check skips a negative value such as
        // NO_POSITION, and any index beyond the current list.
        int itemPosition = holder.getAdapterPosition();
        if (itemPosition >= 0 && itemPosition < operators.size()) {
            // The listener is removed before setChecked, so restoring a recycled row's state does
            // not fire a change event for the item it showed before.
            holder.switchPermission.setOnCheckedChangeListener(null);
            OperatorModel item = operators.get(itemPosition);
            holder.tvOperatorName.setText(item.getName());
            holder.switchPermission.setChecked(item.getRefundStatus() == 1);
            holder.switchPermission.setOnCheckedChangeListener((compoundButton, isOpen) -> {
                if (listener != null) {
                    listener.onChangePermissionStatus(itemPosition, isOpen);
                }
            });
            // Example with 3 operators: row 0 shows the top line and a short bottom line, row 1
            // only a short bottom line, and row 2 the long bottom line.
            if (itemPosition == 0) {
                holder.lineTop.setVisibility(View.VISIBLE);
            } else {
                holder.lineTop.setVisibility(View.GONE);
            }

            if (itemPosition + 1 == operators.size()) {
                holder.lineBottomLong.setVisibility(View.VISIBLE);
                holder.lineBottomShort.setVisibility(View.GONE);
            } else {
                holder.lineBottomLong.setVisibility(View.GONE);
                holder.lineBottomShort.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    static class OpPermissionRefusedListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_operator_name)
        TextView tvOperatorName;

        @BindView(R.id.rb_permission_refund)
        Switch switchPermission;

        @BindView(R.id.line_bottom_short)
        View lineBottomShort;

        @BindView(R.id.line_bottom_long)
        View lineBottomLong;

        @BindView(R.id.line_top)
        View lineTop;

        private final Unbinder unbinder;

        public OpPermissionRefusedListViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void onChangePermissionStatus(int position, boolean open);
    }
}
