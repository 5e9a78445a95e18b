/*
 * Draws a message badge: white 10sp centred text on a dark red oval background.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * Round red badge with white text, shown on a tab for new messages.
 */
public class NearMsgView extends TextView {

    public NearMsgView(Context context) {
        this(context, null);
    }

    public NearMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        // The oval fills the view's bounds, so the badge is a circle only when the view is given
        // equal width and height.
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ResourceUtil.getColor(getResources(), R.color.palette_dark_red));
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_white));
        // The size is in sp, so it follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    }
}
