/*
 * Lets the user choose a start and an end time of day with four number pickers, an hour and a
 * minute for each, and reports the result through a TimeSetListener. The bounds from the
 * constructor or builder become the allowed range shared by both hour pickers and by both minute
 * pickers. onCreate sets the layout, widens the window and calls bindViews, which configures the
 * pickers and buttons. The dialog itself acts as the pickers' two-digit formatter and as the
 * buttons' click handler. OK copies the four picker values into the bound fields before calling
 * the listener; any other click reports a cancel.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CustomNumberPicker;

public class TimeChooseDialog extends Dialog implements View.OnClickListener, NumberPicker.Formatter, NumberPicker.OnScrollListener,
        NumberPicker.OnValueChangeListener {
    CustomNumberPicker startHourPicker;
    CustomNumberPicker startMinutePicker;
    CustomNumberPicker endMinutePicker;
    CustomNumberPicker endHourPicker;
    TextView okButton;
    TextView cancelButton;
    /**
     * Range bounds for the pickers; the first constructor keeps these defaults, hours 0 to 22 and
     * minutes 0 to 59. After OK they hold the chosen values instead.
     */
    int startHour = 0;
    int startMinute = 0;
    int endHour = 22;
    int endMinute = 59;
    /**
     * Written only by setCurrentTime.
     */
    int currentEndHour = 5;
    int currentEndMinute = 0;
    int currentStartHour = 22;
    int currentStartMinute = 59;
    Context context;
    TimeSetListener listener;
    boolean useInitialTime;
    public static final String[] DISPLAYED_VALUES = {"00", "30"};

    /**
     * Uses the default dialog theme, whereas the bounds constructor uses publish_dialog.
     */
    public TimeChooseDialog(Context context, TimeSetListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public TimeChooseDialog(Context context, int startHour, int startMinute, int endHour, int endMinute, TimeSetListener listener) {
        super(context, R.style.publish_dialog);
        this.context = context;
        this.listener = listener;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        useInitialTime = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_time_dialog);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Only the width is changed, so the window spans the screen while its height follows the
        // layout.
        win.setAttributes(lp);
        bindViews();
    }

    /**
     * Uses the pickers, so it may be called only after onCreate has run; each value is applied
     * directly to its picker.
     */
    public void setCurrentTime(int startHour, int startMinute, int endHour, int endMinute) {
        currentStartHour = startHour;
        startHourPicker.setValue(currentStartHour);
        currentStartMinute = startMinute;
        startMinutePicker.setValue(currentStartMinute);

        currentEndHour = endHour;
        endHourPicker.setValue(currentEndHour);
        currentEndMinute = endMinute;
        endMinutePicker.setValue(currentEndMinute);

    }

    private void bindViews() {
        endHourPicker = (CustomNumberPicker) findViewById(R.id.number_end_hour);
        endMinutePicker = (CustomNumberPicker) findViewById(R.id.number_end_minute);
        startHourPicker = (CustomNumberPicker) findViewById(R.id.number_start_hour);
        startMinutePicker = (CustomNumberPicker) findViewById(R.id.number_start_minute);
        // Blocking descendant focus keeps the pickers' inner text fields from taking focus and
        // opening the keyboard.
        endHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        endMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startHourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startMinutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        startHourPicker.setDviderColor(R.color.palette_orange);
        startMinutePicker.setDviderColor(R.color.palette_orange);
        endHourPicker.setDviderColor(R.color.palette_orange);
        endMinutePicker.setDviderColor(R.color.palette_orange);
        startHourPicker.setFormatter(this);
        startMinutePicker.setFormatter(this);
        endHourPicker.setFormatter(this);
        endMinutePicker.setFormatter(this);
        // Both hour pickers share the range startHour..endHour, and both minute pickers share
        // startMinute..endMinute. Start pickers open at the lower bound and end pickers at the
        // upper bound. Example: bounds 8:00 and 20:30 give hours 8 to 20 and minutes 0 to 30,
        // showing 08:00 and 20:30.
        startHourPicker.setMinValue(startHour);
        startHourPicker.setMaxValue(endHour);
        startHourPicker.setValue(startHour);
        // The value-change listeners are empty, so moving one picker does not affect any other.
        startHourPicker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            });
        startMinutePicker.setMinValue(startMinute);
        startMinutePicker.setMaxValue(endMinute);
        startMinutePicker.setValue(startMinute);
        endHourPicker.setMinValue(startHour);
        endHourPicker.setMaxValue(endHour);
        endHourPicker.setValue(endHour);
        endHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            });
        endMinutePicker.setMinValue(startMinute);
        endMinutePicker.setMaxValue(endMinute);
        endMinutePicker.setValue(endMinute);
        okButton = (TextView) findViewById(R.id.mytimedialog_bt_ok);
        cancelButton = (TextView) findViewById(R.id.mytimedialog_bt_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Dismissing first still works: the picker views keep their values after dismissal.
            dismiss();
            startHour = startHourPicker.getValue();
            startMinute = startMinutePicker.getValue();
            endHour = endHourPicker.getValue();
            endMinute = endMinutePicker.getValue();
            // Called without a null check, so a listener must be supplied; the same holds for
            // onCancel below.
            listener.onSetTime(startHour, startMinute, endHour, endMinute);
        } else {
            dismiss();
            listener.onCancel();
        }
    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        switch (scrollState) {
        case NumberPicker.OnScrollListener.SCROLL_STATE_FLING:

            break;
        case NumberPicker.OnScrollListener.SCROLL_STATE_IDLE:

            break;
        case NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

            break;
        default:
            break;
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        /**
         * Unset builder fields stay 0; with neither time set, both ranges collapse to 0..0.
         */
        public Builder setStartTime(int startHour, int startMinute) {
            this.startHour = startHour;
            this.startMinute = startMinute;
            return this;
        }

        public Builder setEndTime(int endHour, int endMinute) {
            this.endHour = endHour;
            this.endMinute = endMinute;
            return this;
        }

        /**
         * Returned as a plain Dialog, so callers need a cast to reach setCurrentTime.
         */
        public Dialog build(Context context, TimeSetListener listener) {
            return new TimeChooseDialog(context, startHour, startMinute, endHour, endMinute, listener);
        }

    }
}
