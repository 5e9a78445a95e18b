// Stand-in for materialnumberpicker's MaterialNumberPicker: a framework NumberPicker set up by a builder.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue;
        private int maxValue;
        private int defaultValue;
        private int backgroundColor = Color.TRANSPARENT;
        private int separatorColor = Color.TRANSPARENT;
        private int textColor = Color.BLACK;
        private int textSize = 20;
        private boolean enableFocusability;
        private boolean wrapSelectorWheel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Only a transparent separator changes the picker: it hides the divider. */
        public Builder separatorColor(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size in sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder enableFocusability(boolean enableFocusability) {
            this.enableFocusability = enableFocusability;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrapSelectorWheel) {
            this.wrapSelectorWheel = wrapSelectorWheel;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setBackgroundColor(backgroundColor);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            picker.setDescendantFocusability(enableFocusability
                    ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(textColor);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        context.getResources().getDisplayMetrics()));
                if (Color.alpha(separatorColor) == 0) {
                    picker.setSelectionDividerHeight(0);
                }
            }
            return picker;
        }
    }
}
