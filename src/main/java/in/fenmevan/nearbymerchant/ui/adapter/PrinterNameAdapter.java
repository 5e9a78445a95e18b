/*
 * Shows printer names in a RecyclerView with single-choice radio buttons. setData stores the list
 * and preselects the first entry when the list is non-empty. Taps on a row or its radio button
 * move the selection through setSelected, which redraws every row so only the selected one stays
 * checked. getCurrSelectPrinterModel returns the chosen PrinterIdModel, or null while nothing is
 * selected.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterIdModel;

import java.util.List;

public class PrinterNameAdapter extends RecyclerView.Adapter<PrinterNameAdapter.ViewHolder> {

    private List<PrinterIdModel> models;
    private Context context;
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public PrinterNameAdapter(Context context) {
        this.context = context;
    }

    public void setSelected(int pos) {
        if (selectedPosition != pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    public PrinterIdModel getCurrSelectPrinterModel() {
        // Only -1 gives null; any other value is used directly as an index into models.
        return selectedPosition == -1 ? null : models.get(selectedPosition);
    }

    public void setData(List<PrinterIdModel> models) {
        this.models = models;
        // Only a non-empty list resets the selection. A three-item list starts with index 0
        // checked.
        if (null != models && models.size() > 0) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_name, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (models.size() > position) {
            // The listeners below capture the holder's adapter position, not the position
            // argument.
            final int currPosition = holder.getAdapterPosition();
            PrinterIdModel model = models.get(currPosition);
            holder.tvPrintName.setText(model.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(currPosition);
                }
            });
            holder.rbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the button at once; setSelected then redraws every row, so the
                    // previous choice is unchecked.
                    holder.rbSelect.setChecked(true);
                    setSelected(currPosition);
                }
            });
            // Compared with position, so a reused holder shows the correct checked state after
            // each redraw.
            holder.rbSelect.setChecked(selectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_print_name)
        TextView tvPrintName;
        @BindView(R.id.line_printer_item)
        View linePrinterItem;
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.rb_select)
        RadioButton rbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
