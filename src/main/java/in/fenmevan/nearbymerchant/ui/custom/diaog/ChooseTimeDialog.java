/*
 * Dialog that picks a moment between two limits with three pickers: a day list labelled with
 * dates, an hour and a minute. setStartTime builds the day list from the limits and shows an
 * initial time. Confirming turns the picks back into milliseconds, counted from the first day's
 * midnight and clamped into the limits. setStartTime must run before confirm is tapped, since the
 * result is built from the state it sets.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day, hour and minute between two limits; the chosen time goes to the listener in
 * milliseconds, clamped to the limits.
 */
public class ChooseTimeDialog extends Dialog {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final NumberPicker npDate;
    private final NumberPicker npHour;
    private final NumberPicker npMinute;
    /**
     * minCalendar is midnight of the first day that can be picked, while minMillis and maxMillis
     * are the exact limits used for clamping.
     */
    private Calendar minCalendar;
    private long minMillis;
    private long maxMillis;

    private ChooseTimeDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_time);
        ((TextView) findViewById(R.id.tv_choose_time_title)).setText(builder.title);
        npDate = (NumberPicker) findViewById(R.id.np_choose_date);
        npHour = (NumberPicker) findViewById(R.id.np_choose_hour);
        npMinute = (NumberPicker) findViewById(R.id.np_choose_minute);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.US, "%02d", value);
        npHour.setFormatter(twoDigits);
        npMinute.setFormatter(twoDigits);
        findViewById(R.id.tv_choose_time_cancel).setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onCancel();
        });
        findViewById(R.id.tv_choose_time_confirm).setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onConfirm(getSelectedMillis());
        });
    }

    /**
     * @param min     earliest time that can be chosen
     * @param max     latest time that can be chosen
     * @param current time shown when the dialog opens
     */
    public void setStartTime(Calendar min, Calendar max, Calendar current) {
        minCalendar = startOfDay(min);
        minMillis = min.getTimeInMillis();
        maxMillis = max.getTimeInMillis();
        // Counts whole days between the two midnights; for example, min at 10:30 and max at 08:00
        // two days later give 2, so three labels.
        int days = (int) ((startOfDay(max).getTimeInMillis() - minCalendar.getTimeInMillis()) / DAY_MILLIS);
        // A max before min would give a negative count; raising it to zero leaves one label.
        days = Math.max(0, days);
        String[] labels = new String[days + 1];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = (Calendar) minCalendar.clone();
        for (int i = 0; i <= days; i++) {
            labels[i] = format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Clearing the old labels before changing the range keeps the picker from pairing the new
        // range with a label array of another length.
        npDate.setDisplayedValues(null);
        npDate.setMinValue(0);
        npDate.setMaxValue(days);
        npDate.setDisplayedValues(labels);
        int currentDay = (int) ((startOfDay(current).getTimeInMillis() - minCalendar.getTimeInMillis()) / DAY_MILLIS);
        // A current day outside the limits is clamped to the first or last label.
        npDate.setValue(Math.max(0, Math.min(days, currentDay)));
        npHour.setValue(current.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(current.get(Calendar.MINUTE));
    }

    private long getSelectedMillis() {
        Calendar selected = (Calendar) minCalendar.clone();
        selected.add(Calendar.DAY_OF_MONTH, npDate.getValue());
        selected.set(Calendar.HOUR_OF_DAY, npHour.getValue());
        selected.set(Calendar.MINUTE, npMinute.getValue());
        // Clamping matters on the end days: picking 09:00 on the first day when min is 10:30
        // returns min exactly.
        return Math.max(minMillis, Math.min(maxMillis, selected.getTimeInMillis()));
    }

    /**
     * Returns a copy set to midnight and leaves the argument unchanged.
     */
    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private BtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBtnClickListener(BtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ChooseTimeDialog build(Context context) {
            return new ChooseTimeDialog(context, this);
        }

        public interface BtnClickListener {
            void onConfirm(long selectedTimeMillis);

            void onCancel();
        }
    }
}
