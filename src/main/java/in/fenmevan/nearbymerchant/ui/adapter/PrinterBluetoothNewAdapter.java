/*
 * Lists Bluetooth printers with no selection state, reporting the tapped device's model rather
 * than its index. Its ArrayList is filled by copying in setData, grown by addModel and emptied by
 * clearData, and each of these triggers a full redraw. getView reuses row views through a
 * ViewHolder kept in the view tag, then binds the name, MAC and separator visibility.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.ArrayList;
import java.util.List;

public class PrinterBluetoothNewAdapter extends BaseAdapter {
    /**
     * Elements are copied in by addAll, so the caller's list is never held.
     */
    private List<PrinterBluetoothModel> models = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;

    public PrinterBluetoothNewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PrinterBluetoothModel> list){
        models.clear();
        // list must not be null, because addAll throws NullPointerException on null.
        models.addAll(list);
        notifyDataSetChanged();
    }

    public void addModel(PrinterBluetoothModel model){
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
        /**
         * Receives the model of the tapped row itself.
         */
        public void onItemClick(final PrinterBluetoothModel model);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_printer_bluetooth_new, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so a reused convertView needs no new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        int length = models.size();
        if(length > position){
            // final so the anonymous listener can capture the model bound to this row.
            final PrinterBluetoothModel model = getItem(position);
            holder.llRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(model);
                    }
                }
            });
            // Hides the separator on the last row only. For two devices, row 1 has none.
            holder.linePrinterItem.setVisibility(position == length -1 ? View.GONE : View.VISIBLE);
            // An empty or null device name shows the bluetooth_device string instead.
            if (TextUtils.isEmpty(model.getDeviceName())) {
                holder.tvDeviceName.setText(R.string.bluetooth_device);
            } else {
                holder.tvDeviceName.setText(model.getDeviceName());
            }
            holder.tvDeviceMac.setText(model.getDeviceMac());
        }
        return convertView;
    }

    public static class ViewHolder{
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.line_printer_item)
        View linePrinterItem;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;
        @BindView(R.id.tv_device_mac)
        TextView tvDeviceMac;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
