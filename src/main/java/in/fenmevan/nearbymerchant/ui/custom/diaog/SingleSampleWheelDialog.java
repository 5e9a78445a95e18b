/*
 * Lets the user pick one string from a list on a wheel, in a full-screen window anchored to the
 * bottom edge. A nested builder collects the prompt, the list, a preselected index and a listener,
 * and passes them to the constructor, which clamps the index into the list's range. onCreate
 * inflates the layout, fills the wheel and wires the buttons. Confirm reports the wheel's current
 * position and cancel reports a cancel; both then dismiss. A tap on the backdrop dismisses without
 * any callback.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSampleWheelDialog extends Dialog {

    /**
     * Kept for the inflater lookup in onCreate.
     */
    public Context mContext;
    private ClickListener listener;
    private List<String> data;
    private int selectedIndex;
    private String message;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String message = "";
        private List<String> data = new ArrayList<>();
        private ClickListener listener;
        /**
         * -1 means no preselection; the constructor clamps it to 0.
         */
        private int selectedIndex = -1;

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setMsg(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Takes an Activity, although the constructor accepts any Context.
         */
        public SingleSampleWheelDialog build(Activity context) {
            SingleSampleWheelDialog dialog = new SingleSampleWheelDialog(context, message, listener, data, selectedIndex);
            return dialog;
        }
    }

    /**
     * 验证确认的数据是否可行
     */
    private void clampSelectedIndex(int selectedIndex) {
        // Example with three items: -1 becomes 0, 5 becomes 2, and 1 stays 1. With an empty list,
        // a negative index becomes 0 and any other index becomes -1.
        this.selectedIndex = selectedIndex;
        if (this.selectedIndex < 0) {
            this.selectedIndex = 0;
        } else if (this.selectedIndex >= data.size()) {
            this.selectedIndex = data.size() - 1;
        }
    }

    public SingleSampleWheelDialog(Context context, String message, ClickListener listener, List<String> data, int selectedIndex) {
        super(context, R.style.wheel_dialog);
        this.message = message;
        this.mContext = context;
        this.listener = listener;
        this.data = data;
        clampSelectedIndex(selectedIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_single_wheel_dialog, null);
        setContentView(view);
        // Removing the decor padding, together with the match-parent width and height, lets the
        // layout cover the whole screen; bottom gravity anchors it to the lower edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        View contentView = view.findViewById(R.id.layout_content);
        View rootView = view.findViewById(R.id.layout_root);
        // Setting even a null listener makes the content area clickable, so taps inside it are
        // consumed and do not reach the root's dismiss handler.
        contentView.setOnClickListener(null);
        rootView.setOnClickListener(v -> {
                SingleSampleWheelDialog.this.dismiss();
            });
        TextView hintView = (TextView) view.findViewById(R.id.tv_wheel_hint);
        hintView.setText(message);
        WheelPicker wheelPicker = (WheelPicker) view.findViewById(R.id.wheelPicker);
        wheelPicker.setData(data);
        // The index was clamped in the constructor, so for a non-empty list it lies within the
        // data.
        wheelPicker.setSelectedItemPosition(selectedIndex);

        TextView cancelView = (TextView) view.findViewById(R.id.tv_wheel_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; cancel still dismisses without one.
                    if (listener != null) {
                        listener.onCancel(v);
                    }
                    SingleSampleWheelDialog.this.dismiss();
                }
            });

        rootView.setOnClickListener(v -> {
                SingleSampleWheelDialog.this.dismiss();
            });


        contentView.setOnClickListener(null);

        TextView conFirmView = (TextView) view.findViewById(R.id.tv_wheel_confirm);
        conFirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the wheel's position at the moment of the tap, not the initial
                        // index; it is an index into the same list passed to setData.
                        listener.onConfirm(v, wheelPicker.getCurrentItemPosition());
                    }
                    SingleSampleWheelDialog.this.dismiss();
                }
            });

    }

    public interface ClickListener {
        void onConfirm(View v, int position);
        void onCancel(View v);
    }

}
