package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * NumberPicker whose selection divider can be recoloured.
 */
public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param colorRes colour resource of the two lines around the selected value
     */
    public void setDviderColor(int colorRes) {
        // NumberPicker has no public setter for the divider before API 29, so its drawable field
        // is replaced; a platform without the field keeps its own divider.
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, new ColorDrawable(ContextCompat.getColor(getContext(), colorRes)));
            invalidate();
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            // keep the default divider
        }
    }
}
