package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * TextView whose left drawable sits beside the first line instead of the vertical centre, for
 * bulleted multi-line rules.
 */
public class DraTextView extends AppCompatTextView {

    public DraTextView(Context context) {
        this(context, null);
    }

    public DraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftDrawables(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getCompoundDrawables()[0];
        Layout layout = getLayout();
        if (drawable == null || layout == null || layout.getLineCount() <= 1) {
            return;
        }
        // Compound drawables are centred on the whole text; move this one up to the first line.
        int firstLineCenter = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2;
        int textCenter = layout.getHeight() / 2;
        int h = drawable.getIntrinsicHeight();
        int offset = firstLineCenter - textCenter;
        drawable.setBounds(0, offset, drawable.getIntrinsicWidth(), offset + h);
    }
}
