/*
 * A focusable, wrap-content popup inflated from a layout that holds an arrow view and a list.
 * setSimpleContent copies entries into the backing list and refreshes an inner adapter, which
 * binds each row's icon URI and text. Tapping a row first dismisses the popup and then reports the
 * view, position and id to the optional listener. setArrowRightMargin moves the arrow sideways
 * within the menu.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrabex.essential.R;
import com.cyrabex.essential.model.ListIconTextModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu of icon and text entries under an arrow.
 */
public class SimplePopWindow extends PopupWindow {

    private final View arrow;
    /**
     * Backing list read by ItemAdapter; it is only replaced through setSimpleContent.
     */
    private final List<ListIconTextModel> items = new ArrayList<>();
    private final BaseAdapter adapter;
    private PopWindowItemClickListener listener;

    public SimplePopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_near_simple, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null, fully transparent background is what lets outside touches and the back key
        // close the popup on older platforms.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View content = getContentView();
        arrow = content.findViewById(R.id.iv_arrow);
        ListView listView = (ListView) content.findViewById(R.id.lv_content);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the listener runs, so anything the listener shows
                // appears after it is gone.
                dismiss();
                // With no listener set, a tap only closes the menu.
                if (listener != null) {
                    listener.onItemClick(view, position, id);
                }
            }
        });
    }

    public void setSimpleContent(List<ListIconTextModel> content) {
        // Copies the entries, so later changes to the caller's list do not reach the rows; an
        // empty list clears the menu, and a null list makes addAll throw.
        items.clear();
        items.addAll(content);
        adapter.notifyDataSetChanged();
    }

    /**
     * @param rightMargin px between the arrow and the right edge of the menu
     */
    public void setArrowRightMargin(int rightMargin) {
        ((ViewGroup.MarginLayoutParams) arrow.getLayoutParams()).rightMargin = rightMargin;
        // Editing the layout params in place does not trigger a new layout on its own.
        arrow.requestLayout();
    }

    public void setListener(PopWindowItemClickListener listener) {
        this.listener = listener;
    }

    public interface PopWindowItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    /**
     * Reads the outer items list directly; each row's id is simply its position.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ListIconTextModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one; otherwise inflates against the
            // parent without attaching, so the row gets the list's layout params.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_simple_pop, parent, false);
            ListIconTextModel item = getItem(position);
            ((SimpleDraweeView) view.findViewById(R.id.pop_sdv_icon)).setImageURI(item.getIconUri());
            ((TextView) view.findViewById(R.id.pop_tv_title)).setText(item.getText());
            return view;
        }
    }
}
