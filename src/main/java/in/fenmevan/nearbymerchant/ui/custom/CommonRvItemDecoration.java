/*
 * Draws a thin divider below list rows: getItemOffsets reserves one pixel under every row, and
 * onDraw paints that strip in the divider color from 15dp inside the left padding to the right
 * padding.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * One-pixel divider under every row but the last, indented 15dp on the left.
 */
public class CommonRvItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int leftMargin;

    public CommonRvItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.widget_divider));
        leftMargin = ScreenUtil.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // One pixel, not dp, so the gap matches the one-pixel strip that onDraw paints at each
        // child's bottom.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Stops before the last attached child, so the bottom visible row gets no line even though
        // space was reserved under it.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + leftMargin, top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
        }
    }
}
