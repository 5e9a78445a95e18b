/*
 * Shows a two-level wheel picker in a dialog whose full-screen window anchors its content to the
 * bottom. The data map's keys fill the first wheel, and whenever the first wheel selects a key the
 * second wheel is refilled with that key's list. Confirm and cancel each notify the optional
 * ClickListener, with confirm passing both wheel indexes, and then dismiss the dialog. The views
 * are built only in onCreate, so the map must be non-empty by the time the dialog is shown.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WheelDialog extends Dialog {

    private ClickListener clickListener;
    private String hint;
    public Context mContext;
    /**
     * Keys are the first-level choices, and each value is the second-level list for its key. It is
     * read in onCreate and again on every first-wheel change.
     */
    private Map<String, List<String>> data;

    public interface ClickListener {

        void onCancel(View view);

        /**
         * firstPosition indexes the order of data.keySet() at show time, which for a HashMap need
         * not match insertion order. secondPosition indexes the list stored under the chosen key.
         */
        void onConfirm(View view, int firstPosition, int secondPosition);
    }

    public WheelDialog(Context context, String hint, ClickListener listener, Map<String, List<String>> data) {
        super(context, R.style.wheel_dialog);
        this.hint = hint;
        mContext = context;
        this.clickListener = listener;
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无title
        Window win = this.getWindow();
        // requestFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        win.requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_wheel_dialog, null);
        //将布局设置给Dialog
        this.setContentView(view);

        View decorView = win.getDecorView();//获取DecorView
        // With the padding removed, the MATCH_PARENT attributes below let the content reach the
        // screen edges.
        decorView.setPadding(0, 0, 0, 0);//设置decorView的边距
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//高度填充屏幕
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);


        final View llContent = view.findViewById(R.id.layout_content);
        View llRoot = view.findViewById(R.id.layout_root);

        // Setting even a null listener makes the content clickable, so taps on it are consumed
        // instead of reaching the root's dismiss handler.
        llContent.setOnClickListener(null);
        llRoot.setOnClickListener(v -> dismiss());

        TextView tvHint = (TextView) view.findViewById(R.id.tv_wheel_hint);
        tvHint.setText(hint);
        Set<String> keys = data.keySet();
        List<String> firstLevelList = new ArrayList<>(keys);

        final WheelPicker picker1 = (WheelPicker) view.findViewById(R.id.wheelPicker_first_level);
        final WheelPicker picker2 = (WheelPicker) view.findViewById(R.id.wheelPicker_second_level);

        picker1.setData(firstLevelList);
        picker1.setSelectedItemPosition(0);
        // Seeds the second wheel with the first key's list. An empty map makes get(0) throw
        // IndexOutOfBoundsException.
        picker2.setData(data.get(firstLevelList.get(0)));

        picker1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The listener's data parameter shadows the field, hence the qualified
                // WheelDialog.this.data. The parameter is the selected key.
                picker2.setData(WheelDialog.this.data.get(data));
            }
        });

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_wheel_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCancel(view);
                }
                dismiss();
            }
        });
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_wheel_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onConfirm(view, picker1.getCurrentItemPosition(), picker2.getCurrentItemPosition());
                }
                dismiss();
            }
        });
    }

    public static class Builder {
        private ClickListener listener;
        private String message = "";
        /**
         * Stays an empty map unless setData is called, and an empty map makes onCreate throw when
         * the dialog is shown.
         */
        private Map<String, List<String>> data = new HashMap<>();

        public Builder() {
        }

        public Builder setMsg(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(Map<String, List<String>> data) {
            this.data = data;
            return this;
        }

        public Builder setListener(ClickListener listener) {
            this.listener = listener;
            return this;
        }

        public WheelDialog build(Activity activity) {
            return new WheelDialog(activity, message, listener, data);
        }

    }
}
