/*
 * Supplies the strings of a date wheel and implements both BaseAdapter and the wheel library's
 * WheelViewAdapter, so one getView serves both. The entry at currPosition is drawn larger and
 * dark, and every other entry smaller and gray. Each setter replaces state and calls
 * notifyDataSetChanged so rows are redrawn.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.byl.datepicker.wheelview.adapter.WheelViewAdapter;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;

public class ChooseTimeAdapter extends BaseAdapter implements WheelViewAdapter{
    private int currPosition;
    private ArrayList<String> dateList = new ArrayList<>();
    private Context context;

    public ChooseTimeAdapter(Context context) {
        this.context = context;
    }

    public void setCurrPosition(int position){
        this.currPosition = position;
        notifyDataSetChanged();
    }

    public void setDateList(ArrayList<String> dateList){
        // The given list is kept by reference, not copied. Later changes the caller makes to it
        // appear on the next redraw.
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    public void setPositionAndSrc(int position, ArrayList<String> dateList){
        this.currPosition = position;
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (dateList.size() > position) {
            TextView textView;

            // A fresh row stores its TextView as the view tag, so a recycled row gets it back
            // without calling findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_date_choose, null);
                textView = (TextView) convertView.findViewById(R.id.holder_tv_date);
                convertView.setTag(textView);
            }else {
                textView = (TextView) convertView.getTag();
            }

            // Both styles are applied on every bind, because a recycled row may still carry the
            // other style.
            if(currPosition == position){
               setSelectDate(textView);
            }else {
                setUnSelectDate(textView);
            }

            textView.setText(dateList.get(position));
        }

        return convertView;
    }

    public void setUnSelectDate(TextView tv_Date) {
        // setTextSize with a bare number uses scaled sp units: 17 here, against 19 for the
        // selected entry.
        tv_Date.setTextSize(17);
        tv_Date.setTextColor(context.getResources().getColor(R.color.gray));
    }

    public void setSelectDate(TextView tv_Date) {
        tv_Date.setTextSize(19);
        tv_Date.setTextColor(context.getResources().getColor(R.color.palette_black));
    }

    @Override
    public int getItemsCount() {
        return dateList.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup viewGroup) {
        return getView(index, convertView, viewGroup);
    }

    /**
     * No view is supplied for empty items.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }
}
