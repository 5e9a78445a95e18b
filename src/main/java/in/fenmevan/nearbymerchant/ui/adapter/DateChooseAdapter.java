/*
 * Supplies a ListView-style widget with one TextView per date string and keeps a single
 * highlighted index. getView inflates or recycles a row, gives it the selected or unselected style
 * by comparing its position with selectedPosition, and attaches a click handler. A click stores
 * the new index, redraws the rows through notifyDataSetChanged and then reports the index to the
 * optional DateClickListener.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;

public class DateChooseAdapter extends BaseAdapter {


    private Context context;
    private ArrayList<String> dateList;
    private int itemWidth;
    /**
     * Index of the highlighted date. Starting at 0 highlights the first date before any click, and
     * setDateList does not reset it, so the same index stays highlighted in a new list.
     */
    private int selectedPosition = 0;

    private DateClickListener dateClickListener;

    public void setOnDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    public DateChooseAdapter(Context context, ArrayList<String> dateList) {
        this.context = context;
        this.dateList = dateList;
        // Pixel width of each date cell, sized for three cells across: screen width minus 40dp,
        // split in three with integer division, minus 20dp. For example, on a 1080px screen where
        // 40dp is 120px and 20dp is 60px, this gives (1080 - 120) / 3 - 60 = 260.
        itemWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40)) / 3 - ScreenUtil.dip2px(context, 20);
    }

    @Override
    public int getCount() {
        return dateList == null ? 0 : dateList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (dateList.size() > position) {
            TextView textView;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_date_choose, null);
                textView = (TextView) convertView.findViewById(R.id.holder_tv_date);
                // The width is set only when a row is first inflated, because recycled rows keep
                // it. The TextView is stored as the tag so that a recycled row skips findViewById.
                textView.setWidth(itemWidth);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            // Each bind sets one style or the other, because a recycled row may still carry the
            // style of the row it showed before.
            if (position == selectedPosition)
                setSelectDate(textView);
            else
                setUnSelectDate(textView);

            textView.setText(dateList.get(position));

            final TextView finalTextView = textView;
            textView.setOnClickListener(v -> {
                selectedPosition = position;
                setSelectDate(finalTextView);
                // Redraws every row so the date that was highlighted before falls back to the
                // unselected style.
                notifyDataSetChanged();
                if (null != dateClickListener) {
                    dateClickListener.clickDate(position);
                }
            });
        }

        return convertView;
    }

    public void setUnSelectDate(TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
        textView.setTextSize(17f);
        textView.setTextColor(context.getResources().getColor(R.color.palette_black));
    }

    public void setSelectDate(TextView textView) {
        textView.setBackgroundResource(R.drawable.shape_graylight_corner_solid);
        textView.setTextSize(20f);
        textView.setTextColor(context.getResources().getColor(R.color.palette_orange));
    }

    public interface DateClickListener {
        void clickDate(int position);
    }
}
