package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

/**
 * One list of a two-level picker. The group list (type 0) marks its chosen row; the child list
 * (type 1) shows plain rows.
 */
public class CustomArrayAdapter extends ArrayAdapter<String> {

    private final int type;
    private int enablePosition = -1;

    public CustomArrayAdapter(Context context, int type) {
        super(context, android.R.layout.simple_list_item_1);
        this.type = type;
        setNotifyOnChange(false);
    }

    /**
     * Replaces the rows; the caller notifies the list.
     */
    public void setData(List<String> data) {
        clear();
        if (data != null) {
            addAll(data);
        }
    }

    /**
     * Marks the chosen group row.
     */
    public void setEnable(int position) {
        enablePosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (type == 0) {
            boolean chosen = position == enablePosition;
            view.setBackgroundResource(chosen ? R.color.palette_white : R.color.palette_gray_light);
            view.setTextColor(ResourceUtil.getColor(getContext().getResources(),
                    chosen ? R.color.palette_orange : R.color.palette_black_light));
        }
        return view;
    }
}
