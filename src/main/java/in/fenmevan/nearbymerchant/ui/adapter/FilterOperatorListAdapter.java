/*
 * Shows a RecyclerView list of operator names taken from FilterShopAndOperatorPresenter wrappers
 * and reports taps by position to an OnItemClickListener. setData swaps in the whole list and
 * redraws it. onBindViewHolder copies each wrapper's name and selected flag into its row, and
 * getItemCount treats a null list as empty. The adapter keeps no selection state of its own, so a
 * tap handler has to change the wrappers' selected flags and pass the list back through setData
 * before the highlight moves.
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

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;

import java.util.List;

public class FilterOperatorListAdapter extends BaseRvAdapter<FilterOperatorListAdapter.OperatorViewHolder> {

    private Context context;
    private List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorWrappers;

    private OnItemClickListener itemClickListener;

    public FilterOperatorListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorWrappers) {
        this.operatorWrappers = operatorWrappers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OperatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.viewholder_filter_operator_item, parent, false);
        return new OperatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OperatorViewHolder holder, int position) {
        // A bind for a position past the end of the current list leaves the row as it is instead
        // of reading out of range.
        if (position < operatorWrappers.size()) {
            FilterShopAndOperatorPresenter.OperatorModelWrapper operatorWrapper = operatorWrappers.get(position);

            holder.tvOperatorName.setText(operatorWrapper.getOperatorModel().getName());
            holder.tvOperatorName.setSelected(operatorWrapper.isSelected());

            // The listener is read at tap time, so a listener set after binding still receives
            // taps. The position passed is the one this row had when it was bound.
            holder.tvOperatorName.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return operatorWrappers == null ? 0 : operatorWrappers.size();
    }

    public static class OperatorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_operator_name)
        TextView tvOperatorName;

        private final Unbinder unbinder;

        public OperatorViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field from itemView and keeps the returned Unbinder in the
            // holder.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
