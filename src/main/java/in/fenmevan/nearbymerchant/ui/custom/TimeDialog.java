/*
 * Dialog with four pickers for a start and an end time of day, hours 0 to 23 and minutes 0 to 59,
 * each shown as two digits. The constructor only stores the initial values; onCreate inflates the
 * pickers and applies them. OK hands the pickers' current values to the listener, while Cancel
 * only reports that it was cancelled.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import in.fenmevan.nearbymerchant.R;

import java.util.Locale;

/**
 * Picks a daily time range: start hour and minute, end hour and minute.
 */
public class TimeDialog extends Dialog implements NumberPicker.Formatter {
    private final TimeSetListener listener;
    /**
     * Holds start hour, start minute, end hour and end minute in that order, so values set before
     * the dialog is shown wait here until onCreate can apply them.
     */
    private final int[] values;
    private NumberPicker startHourPicker;
    private NumberPicker startMinutePicker;
    private NumberPicker endHourPicker;
    private NumberPicker endMinutePicker;

    public TimeDialog(Context context, int startHour, int startMinute, int endHour, int endMinute,
                      TimeSetListener listener) {
        super(context, R.style.publish_dialog);
        this.listener = listener;
        values = new int[]{startHour, startMinute, endHour, endMinute};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_time_dialog);
        startHourPicker = initPicker(R.id.number_start_hour, 23);
        startMinutePicker = initPicker(R.id.number_start_minute, 59);
        endHourPicker = initPicker(R.id.number_end_hour, 23);
        endMinutePicker = initPicker(R.id.number_end_minute, 59);
        setCurrentTime(values[0], values[1], values[2], values[3]);
        findViewById(R.id.mytimedialog_bt_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Reads the pickers rather than the stored values, so what the user scrolled to is
                // what gets reported.
                listener.onSetTime(startHourPicker.getValue(), startMinutePicker.getValue(),
                        endHourPicker.getValue(), endMinutePicker.getValue());
            }
        });
        findViewById(R.id.mytimedialog_bt_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private NumberPicker initPicker(int id, int max) {
        NumberPicker picker = (NumberPicker) findViewById(id);
        // Keeps focus away from the picker's inner text field, so the soft keyboard does not open
        // and values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(this);
        return picker;
    }

    /**
     * Shows the given range; the views exist only once the dialog was shown.
     */
    public void setCurrentTime(int startHour, int startMinute, int endHour, int endMinute) {
        values[0] = startHour;
        values[1] = startMinute;
        values[2] = endHour;
        values[3] = endMinute;
        if (startHourPicker != null) {
            startHourPicker.setValue(startHour);
            startMinutePicker.setValue(startMinute);
            endHourPicker.setValue(endHour);
            endMinutePicker.setValue(endMinute);
        }
    }

    @Override
    public String format(int value) {
        // Locale.US keeps the digits ASCII; 7 is shown as 07.
        return String.format(Locale.US, "%02d", value);
    }

    public interface TimeSetListener {
        void onSetTime(int startHour, int startMinute, int endHour, int endMinute);

        void onCancel();
    }
}
