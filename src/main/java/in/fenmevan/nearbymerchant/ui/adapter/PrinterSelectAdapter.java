/*
 * Shows a list of found printers, each with a radio button and an IP address, and keeps a single
 * selection. setData installs the list and clears the selection. Taps on the radio button or on
 * the IP area go through setSelected, which rebinds every row so only one button stays checked.
 * The "print test" label forwards its row's model to an optional PrintTestClickListener.
 * getCurrSelectPrinterModel reads the current choice back.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;

import java.util.List;

public class PrinterSelectAdapter extends RecyclerView.Adapter<PrinterSelectAdapter.ViewHolder> {
    private android.content.Context context;
    private List<PrinterSearchModel> printerModels;
    /**
     * Index into printerModels of the chosen printer; -1 means nothing is chosen.
     */
    private int selectedPosition = -1;
    private PrintTestClickListener printTestListener;

    public PrinterSelectAdapter(android.content.Context context) {
        this.context = context;
    }

    public void setData(List<PrinterSearchModel> printerModels) {
        this.printerModels = printerModels;
        // An old index could point at a different printer, or past the end, in the new list, so
        // the selection is cleared.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setPrintTestListener(PrintTestClickListener printTestListener) {
        this.printTestListener = printTestListener;
    }

    /**
     * Repeating the same position returns early. Otherwise every row is rebound, so the previously
     * checked row is redrawn unchecked by the checked-state rule in onBindViewHolder.
     */
    public void setSelected(int position) {
        if (selectedPosition == position) {
            return;
        }

        selectedPosition = position;
        notifyItemRangeChanged(0, getItemCount());
    }

    public PrinterSearchModel getCurrSelectPrinterModel() {
        // Returns null while nothing is chosen; the index is read against the list given to the
        // last setData.
        return selectedPosition == -1 ? null : printerModels.get(selectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Ignores a bind for a position past the end of the list.
        int size = printerModels.size();
        if (size <= position) {
            return;
        }
        // Captured once at bind time; the click handlers below select this fixed index.
        final int adapterPosition = holder.getAdapterPosition();
        final PrinterSearchModel printerModel = printerModels.get(adapterPosition);
        holder.rbSelect.setOnClickListener(v -> {
            holder.rbSelect.setChecked(true);
            setSelected(adapterPosition);
        });
        holder.layoutIp.setOnClickListener(v -> {
            setSelected(adapterPosition);
        });

        holder.tvIp.setText(printerModel.getIp());
        holder.tvPrintTest.setOnClickListener(v -> {
            if (printTestListener != null) {
                printTestListener.onPrintTestClick(printerModel);
            }
        });

        // Recycled holders carry the old checked state, so every bind recomputes it from
        // selectedPosition.
        holder.rbSelect.setChecked(selectedPosition == position);
        // Hides the divider under the last row only; with 3 printers, position 2 hides it and
        // positions 0 and 1 show it.
        holder.linePrinterItem.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return printerModels == null ? 0 : printerModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_select)
        RadioButton rbSelect;
        @BindView(R.id.tv_ip)
        TextView tvIp;
        @BindView(R.id.tv_print_test)
        TextView tvPrintTest;
        @BindView(R.id.layout_ip)
        View layoutIp;
        @BindView(R.id.line_printer_item)
        View linePrinterItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 打印测试接口
     */
    public interface PrintTestClickListener {
        void onPrintTestClick(PrinterSearchModel printerSearchModel);
    }
}
