/*
 * Shows each string as a single centred text row, using the platform's simple list item layout.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Plain text rows, centred, for the list dialogs.
 */
public class ListAdapter extends ArrayAdapter<String> {

    public ListAdapter(Context context, List<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        // Set on every call because recycled rows may come back from elsewhere with other
        // settings.
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
