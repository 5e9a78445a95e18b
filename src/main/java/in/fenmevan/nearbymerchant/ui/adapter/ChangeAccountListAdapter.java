/*
 * Feeds a RecyclerView with one row per OperatorModel, showing the name, a store or cashier type,
 * the login account, the operator id and a change-account button. Callers replace the rows with
 * onDataSetChanged or append with onDataInsert. Both copy the elements into the adapter's own list
 * and fire the matching change notification. Tapping the button reports the row's position to the
 * listener given to setOnItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountListAdapter extends BaseRvAdapter<ChangeAccountListAdapter.OperatorViewHolder> {

    private LayoutInflater inflater;

    /**
     * This list is owned by the adapter. Callers' lists are copied into it with addAll, not kept,
     * so later changes to a caller's list do not reach the adapter.
     */
    private List<OperatorModel> operators;

    private OnItemClickListener itemClickListener;

    private Context context;

    public ChangeAccountListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        operators = new ArrayList<>();
        this.context = context;
    }

    public void onDataSetChanged(List<OperatorModel> operators) {
        this.operators.clear();
        this.operators.addAll(operators);
        notifyDataSetChanged();
    }

    public void onDataInsert(List<OperatorModel> operators) {
        // The old size is the index of the first new row. With 3 rows and 2 appended, rows 3 and 4
        // are announced as inserted.
        int startPos = this.operators.size();
        this.operators.addAll(operators);
        notifyItemRangeInserted(startPos, operators.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.viewholder_change_account_list, parent, false);
        return new OperatorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OperatorViewHolder holder, final int position) {
        if (position >= 0 && position <= getItemCount() && holder != null) {
            OperatorModel item = operators.get(position);
            String realName = item.getName();
            String opId = item.getId();
            String belongAccountMobile = item.getBelongAccountMobile();

            // A null name sets no text, so the name view keeps whatever text a recycled holder
            // already had.
            if (realName != null) {
                holder.tvAccountName.setText(realName);
            }

            // A null or empty id gives the store labels and the nothing text in the id field. Any
            // other id gives the cashier labels and shows the id itself.
            if (TextUtils.isEmpty(opId)) {
                holder.ltvAccountType.setText(context.getString(R.string.common_store));
                holder.ltvLoginAccount.setLabel(context.getString(R.string.shop_account_with_colon));
                holder.ltvOpId.setText(context.getString(R.string.nothing));
            } else {
                holder.ltvAccountType.setText(context.getString(R.string.common_cashier));
                holder.ltvLoginAccount.setLabel(context.getString(R.string.operator_main_account_with_colon));
                holder.ltvOpId.setText(opId);
            }

            if (belongAccountMobile != null) {
                holder.ltvLoginAccount.setText(belongAccountMobile);
            }

            // The listener field is read at click time, so a listener set after binding still gets
            // clicks. The position reported is the one captured when this row was bound.
            holder.tvChangeAccount.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    class OperatorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_name)
        BoldTextView tvAccountName;

        @BindView(R.id.ltv_account_type)
        LabelTextView ltvAccountType;

        @BindView(R.id.ltv_login_account)
        LabelTextView ltvLoginAccount;

        @BindView(R.id.ltv_op_id)
        LabelTextView ltvOpId;

        @BindView(R.id.tv_change_account)
        TextView tvChangeAccount;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
