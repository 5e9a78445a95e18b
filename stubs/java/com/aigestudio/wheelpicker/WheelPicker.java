// Stand-in for the WheelPicker library's WheelPicker: a simple vertical wheel that draws the items around the selected one; a vertical drag moves the selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = Collections.emptyList();
    private int selected;
    private float dragOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /** Keeps the selected position as it is, even when the new list is shorter. */
    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        int w = (int) width + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        float x = getWidth() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag moves the selection only when the finger lifts, by the dragged distance
                // rounded to whole items and clamped to the list, with no fling or scroll
                // animation, unlike the library's wheel, which keeps scrolling after a fling. For
                // example, at an item height of 100 px, a drag of 160 px upward gives dragOffset
                // -160 and round(-1.6) = -2, so the selection moves two items down the list.
                int position = Math.max(0, Math.min(selected - Math.round(dragOffset / itemHeight()), data.size() - 1));
                dragOffset = 0;
                if (position != selected && !data.isEmpty()) {
                    selected = position;
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
