/*
 * Shows operators in a RecyclerView, each row with a name, a serial number line and an on/off cash
 * permission switch driven by OperatorModel.isActive. Binding sets the switch, then applies the
 * matching colours and hint text through applyCheckStatus. Toggling the switch restyles the row at
 * once and then reports the position and new state to the ClickListener. A tap on the detail
 * layout reports only the position. The model is not updated here.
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

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.OpListViewHolder> {

    /**
     * onClick fires for the detail layout and onChangeOpStatus for switch toggles; both receive
     * the adapter position captured when the row was bound.
     */
    public interface ClickListener {
        void onClick(int position);
        void onChangeOpStatus(int position, boolean open);
    }

    private Context context;

    private ClickListener clickListener;
    private List<OperatorModel> operators;

    public OperatorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OperatorModel> operators) {
        this.operators = operators;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public OpListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_operator_list_item, parent, false);
        return new OpListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OpListViewHolder holder, int position) {
        int itemPosition = holder.getAdapterPosition();
        if (itemPosition >= 0 && itemPosition < operators.size()) {
            // The listener is detached before setChecked, so restoring a recycled row's switch
            // does not run applyCheckStatus or notify the listener on behalf of the operator shown
            // before.
            holder.rbOpStatus.setOnCheckedChangeListener(null);
            OperatorModel item = operators.get(itemPosition);
            holder.tvOpName.setText(item.getName());
            // The label text is followed directly by the id, with no separator added here.
            String serialNumberText = context.getString(R.string.serial_number_with_colon) + item.getId();
            holder.tvOpNum.setText(serialNumberText);
            holder.rbOpStatus.setChecked(item.isActive());
            applyCheckStatus(item.isActive(), holder);
            holder.layoutCheckDetail.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(itemPosition);
                }
            });
            // Colours change before the listener runs, so the row shows the new state at once; it
            // reverts only if the model stays unchanged and the row is rebound.
            holder.rbOpStatus.setOnCheckedChangeListener((compoundButton, isOpen) -> {
                applyCheckStatus(isOpen, holder);
                if (clickListener != null) {
                    clickListener.onChangeOpStatus(itemPosition, isOpen);
                }
            });
        }
    }

    /**
     * Checked rows get the open hint in orange, a black name and light black secondary texts;
     * unchecked rows get the close hint, and every text turns gray.
     */
    private void applyCheckStatus(boolean checked,OpListViewHolder holder) {
        if (checked) {
            holder.tvStatusHint.setText(R.string.open_cash_permission);
            holder.tvStatusHint.setTextColor(context.getResources().getColor(R.color.palette_orange));
            holder.tvOpName.setTextColor(context.getResources().getColor(R.color.palette_black));
            holder.tvOpNum.setTextColor(context.getResources().getColor(R.color.palette_black_light));
            holder.tvCheckInfo.setTextColor(context.getResources().getColor(R.color.palette_black_light));
        } else {
            holder.tvStatusHint.setText(R.string.close_cash_permission);
            holder.tvStatusHint.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvOpName.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvOpNum.setTextColor(context.getResources().getColor(R.color.palette_gray));
            holder.tvCheckInfo.setTextColor(context.getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public int getItemCount() {
        return operators == null ? 0 : operators.size();
    }

    public static class OpListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_check_detail)
        LinearLayout layoutCheckDetail;

        @BindView(R.id.tv_op_name)
        TextView tvOpName;

        @BindView(R.id.tv_op_num)
        TextView tvOpNum;

        @BindView(R.id.rb_op_status)
        Switch rbOpStatus;

        @BindView(R.id.tv_status_hint)
        TextView tvStatusHint;

        @BindView(R.id.tv_check_info)
        TextView tvCheckInfo;

        OpListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
