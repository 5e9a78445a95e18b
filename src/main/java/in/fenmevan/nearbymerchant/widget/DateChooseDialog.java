/*
 * Shows a bottom dialog that lists each day, or each month, from the end time back to the start
 * time, newest first, and turns the chosen entry into a TradeTimeEntity for the listener.
 * setStartTime stores the two server-format strings and rebuilds the list through setMonthMode.
 * That method fills the times list and the adapter labels in the same order, so a grid position
 * indexes both. The recent and custom entries bypass the list, and every path that reports to the
 * listener dismisses the dialog first.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.ui.adapter.DateChooseAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Bottom dialog choosing the trade query time: one day or one month between the earliest query
 * time and now, the recent trades, or a custom range picked on another screen.
 */
public class DateChooseDialog extends Dialog {
    /**
     * Format of startTime and endTime as passed in; DAY_PATTERN and MONTH_PATTERN only shape the
     * labels and the entity's display text.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy年MM月dd日";
    private static final String MONTH_PATTERN = "yyyy年MM月";

    private final TextView tvDay;
    private final TextView tvMonth;
    private final TextView tvRecent;
    private final DateChooseAdapter adapter;
    /**
     * Millis for each grid entry, in the same order and of the same size as the adapter's labels;
     * selectedPosition indexes into it.
     */
    private final ArrayList<Long> times = new ArrayList<>();
    private String startTime;
    private String endTime;
    private boolean monthMode;
    private int selectedPosition;
    private DialogOkListener dialogOkListener;

    public DateChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, which builds the views that findViewById looks up
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_choose);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDay = (TextView) findViewById(R.id.tv_date_choose_day);
        tvMonth = (TextView) findViewById(R.id.tv_date_choose_month);
        tvRecent = (TextView) findViewById(R.id.tv_date_choose_recent);
        GridView gvDate = (GridView) findViewById(R.id.gv_date_choose);
        adapter = new DateChooseAdapter(context, new ArrayList<>());
        // The grid only records the tapped position; nothing is confirmed until the ok button.
        adapter.setOnDateClickListener(position -> selectedPosition = position);
        gvDate.setAdapter(adapter);
        tvDay.setOnClickListener(v -> setMonthMode(false));
        tvMonth.setOnClickListener(v -> setMonthMode(true));
        tvRecent.setOnClickListener(v -> {
            TradeTimeEntity entity = new TradeTimeEntity();
            entity.setTimeType(TradeTimeEntity.RECENT);
            entity.setOriginalTime(context.getString(R.string.trade_list_recent));
            confirm(entity);
        });
        findViewById(R.id.tv_date_choose_custom).setOnClickListener(v -> {
            dismiss();
            if (dialogOkListener != null) {
                dialogOkListener.clickCustomQuery(startTime, endTime);
            }
        });
        findViewById(R.id.tv_date_choose_ok).setOnClickListener(v -> {
            // Guards an empty list, for example when the start time lies after the end time, where
            // index 0 does not exist.
            if (selectedPosition < times.size()) {
                confirm(createEntity(times.get(selectedPosition)));
            }
        });
    }

    /**
     * @param startTime earliest time that can be queried, "yyyy-MM-dd HH:mm:ss"
     * @param endTime   latest time, normally the server time; now when empty
     */
    public void setStartTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        setMonthMode(monthMode);
    }

    public void setShowRecentButton(boolean show) {
        tvRecent.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void setDialogOkListener(DialogOkListener dialogOkListener) {
        this.dialogOkListener = dialogOkListener;
    }

    private void setMonthMode(boolean monthMode) {
        this.monthMode = monthMode;
        int selected = ContextCompat.getColor(getContext(), R.color.palette_orange);
        int normal = ContextCompat.getColor(getContext(), R.color.palette_black);
        tvDay.setTextColor(monthMode ? normal : selected);
        tvMonth.setTextColor(monthMode ? selected : normal);
        // A parse result of 0 is treated as no end time, so the list ends at the current moment.
        long end = DateUtil.strToLong(endTime, SERVER_PATTERN);
        if (end == 0) {
            end = System.currentTimeMillis();
        }
        long start = DateUtil.strToLong(startTime, SERVER_PATTERN);
        // Newest first: today (or this month) back to the day (or month) of the earliest time.
        times.clear();
        ArrayList<String> labels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(start);
        // Steps back one day or month per pass and stops once the cursor falls before the start's
        // day or month, so the start's own day or month is included. Example in day mode: an end
        // on day 5 and a start on day 3 of the same month give days 5, 4 and 3.
        while (!before(calendar, first, monthMode)) {
            times.add(calendar.getTimeInMillis());
            labels.add(DateUtil.longToStr(calendar.getTimeInMillis(), monthMode ? MONTH_PATTERN : DAY_PATTERN));
            calendar.add(monthMode ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -1);
        }
        // Resets the selection because the old position may point past the new, possibly shorter
        // list.
        selectedPosition = 0;
        adapter.setDateList(labels);
    }

    /**
     * True when calendar's month, or in day mode its day, is strictly earlier than first's; times
     * of day are ignored. Months compare as year*12+month, so month 0 of one year (12y) correctly
     * follows month 11 of the year before (12y-1).
     */
    private static boolean before(Calendar calendar, Calendar first, boolean monthMode) {
        int a = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        int b = first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH);
        if (monthMode || a != b) {
            return a < b;
        }
        return calendar.get(Calendar.DAY_OF_MONTH) < first.get(Calendar.DAY_OF_MONTH);
    }

    private TradeTimeEntity createEntity(long time) {
        TradeTimeEntity entity = new TradeTimeEntity();
        // Month entries are sent as a yyyyMM key; day entries are sent as a range from the first
        // to the last second of that day, in the server format.
        if (monthMode) {
            entity.setTimeType(TradeTimeEntity.MONTH);
            entity.setMonthTime(DateUtil.longToStr(time, "yyyyMM"));
            entity.setOriginalTime(DateUtil.longToStr(time, MONTH_PATTERN));
        } else {
            entity.setTimeType(TradeTimeEntity.NORMAL);
            String day = DateUtil.longToStr(time, "yyyy-MM-dd");
            entity.setStartTime(day + " 00:00:00");
            entity.setEndTime(day + " 23:59:59");
            entity.setOriginalTime(DateUtil.longToStr(time, DAY_PATTERN));
        }
        return entity;
    }

    private void confirm(TradeTimeEntity entity) {
        dismiss();
        if (dialogOkListener != null) {
            dialogOkListener.clickOkButton(entity);
        }
    }

    public interface DialogOkListener {
        void clickOkButton(TradeTimeEntity entity);

        void clickCustomQuery(String startTime, String endTime);
    }
}
