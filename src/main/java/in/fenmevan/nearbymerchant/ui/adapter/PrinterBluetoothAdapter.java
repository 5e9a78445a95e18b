/*
 * Backs an AdapterView list of Bluetooth printers with a single selected row. The adapter owns its
 * ArrayList: setData copies items in and resets the selection, addModel appends devices one at a
 * time, and clearData empties the list. selectedPosition marks the one checked row and is set by
 * index through setSelected or by model through notifyModel. getView reuses row views through a
 * tag-held ViewHolder and forwards row taps as positions to ItemClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothAdapter extends BaseAdapter {
    /**
     * Callers' lists are copied in by addAll, so later changes to a list passed to setData do not
     * show until the next call.
     */
    private List<PrinterBluetoothModel> models = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    public PrinterBluetoothAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrinterBluetoothModel> list) {
        // The selection is reset because indices from the old list no longer point at the same
        // devices.
        selectedPosition = -1;
        models.clear();
        // list must not be null, because addAll throws NullPointerException on null.
        models.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyModel(PrinterBluetoothModel model) {
        // indexOf compares with the model's equals. A model not in the list gives -1, which
        // unchecks every row.
        setSelected(models.indexOf(model));
    }

    public void setSelected(int pos) {
        // Redraws only on a real change, so re-selecting the already checked row does nothing.
        if (selectedPosition != pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    public void addModel(PrinterBluetoothModel model) {
        models.add(model);
        notifyDataSetChanged();
    }

    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        public void onItemClick(final int position);
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public PrinterBluetoothModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a reused convertView skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int length = models.size();
        // A position outside the list leaves the reused view as it was and returns it.
        if (length > position) {
            PrinterBluetoothModel model = getItem(position);
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            // The separator is hidden on the last row only. With three devices, rows 0 and 1 show
            // it and row 2 does not.
            holder.linePrinterItem.setVisibility(position == length - 1 ? View.GONE : View.VISIBLE);
            // Every row compares against the single selectedPosition, so at most one radio button
            // is checked.
            holder.rbSelect.setChecked(selectedPosition == position);
            // An empty or null device name falls back to the bluetooth_device string.
            if (TextUtils.isEmpty(model.getDeviceName())) {
                holder.tvDeviceName.setText(R.string.bluetooth_device);
            } else {
                holder.tvDeviceName.setText(model.getDeviceName());
            }
            holder.tvDeviceMac.setText(model.getDeviceMac());
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_mac)
        TextView tvDeviceMac;
        @BindView(R.id.line_printer_item)
        View linePrinterItem;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.rb_select)
        RadioButton rbSelect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
