/*
 * A custom-drawn horizontal seek bar with integer steps from minValue to maxValue. onSizeChanged
 * turns the range into pixels (minX to maxX, and stepWidth for one step). onTouchEvent maps the
 * finger's x to a value and a thumb position, and onDraw paints the filled and unfilled parts of
 * the track plus the thumb. Value changes are reported from onDraw, not from touch handling, so
 * onProgressChanged fires only after a redraw and only when the value differs from the last one
 * reported. The setters only store values; stepWidth and thumbX are recomputed only in
 * onSizeChanged.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import in.fenmevan.nearbymerchant.R;

public class SeekBarCustom extends View {
    /**
     * The thumb centre in pixels; touch input keeps it between minX and maxX through clampX.
     */
    private float thumbX = 0;
    private int mLastProgress = 0; // 记录上一次回调的进度，判断进度是否发生了变化，避免重复回调
    private Paint paint = null;
    private RectF bgRect = null;

    /**
     * These defaults are replaced by the XML attributes when those are given.
     */
    private int thumbRadius = 30;
    private int progressHeight = 20;
    private float centerY = 0f;
    private int strokeRadius = 0;
    private int shadowX = 0;
    private int shadowY = 5;
    private int shadowColor = Color.BLACK;

    private int thumbColor = Color.DKGRAY;
    private int progressColor = Color.GRAY;
    private int progressSecondColor = Color.BLUE;

    private int maxValue = 10;
    private int minValue = 0;
    private int currentValue = 0;
    /**
     * The number of pixels for one value step, set in onSizeChanged.
     */
    private float stepWidth = 0f;
    // 辅助变量,最小滚动,最大滚动,定义这两个变量,防止在滚动时,小球越出边界
    private int mTouchSlop = 0;
    private float minX = 0f;
    private float maxX = 0f;
    private boolean mTouchable = true;

    private OnSeekBarChanged listener;

    public interface OnSeekBarChanged {
        void onProgressChanged(SeekBarCustom seekBar, int progress);
        void onStartTrackingTouch(SeekBarCustom seekBar);
        void onEndTrackingTouch(SeekBarCustom seekBar);
    }

    /**
     * 设置监听器
     */
    public void setChangedListener(OnSeekBarChanged listener) {
        this.listener = listener;
    }

    public SeekBarCustom(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SeekBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SeekBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        bgRect = new RectF();
        paint = new Paint();

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // the default given in that call.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCustom);
        if (array != null) {
            progressColor = array.getColor(R.styleable.SeekBarCustom_progress_color, Color.GRAY);
            progressSecondColor = array.getColor(R.styleable.SeekBarCustom_progress_second_color,
                    Color.BLUE);
            thumbColor = array.getColor(R.styleable.SeekBarCustom_thumb_color, Color.DKGRAY);
            shadowColor = array.getColor(R.styleable.SeekBarCustom_shadow_color, Color.BLACK);

            progressHeight =
                    array.getDimensionPixelSize(R.styleable.SeekBarCustom_progress_height, 20);
            thumbRadius = array.getDimensionPixelSize(R.styleable.SeekBarCustom_thumb_radius, 30);
            shadowX = array.getDimensionPixelSize(R.styleable.SeekBarCustom_shadow_x, 0);
            shadowY = array.getDimensionPixelSize(R.styleable.SeekBarCustom_shadow_y, 5);

            maxValue = array.getInteger(R.styleable.SeekBarCustom_progress_max, 10);
            minValue = array.getInteger(R.styleable.SeekBarCustom_progress_min, 0);
            // The starting value is not checked against the min/max range.
            currentValue = array.getInteger(R.styleable.SeekBarCustom_progress_current_value, 0);

            array.recycle();
        }
    }

    /**
     * None of these setters recompute stepWidth or thumbX or call invalidate; layout-based values
     * catch up only at the next onSizeChanged.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setmThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    public void setmProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setmSecondProColor(int progressSecondColor) {
        this.progressSecondColor = progressSecondColor;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * thumbX is recomputed only in onSizeChanged, so a call after layout changes the value
     * returned by getProgressValue but not the drawn thumb.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getProgressValue() {
        return currentValue;
    }

    public void setTouchable(boolean touchable) {
        this.mTouchable = touchable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRect.left = getPaddingLeft();
        bgRect.right = w - getPaddingRight();
        bgRect.top = getPaddingTop();
        bgRect.bottom = h - getPaddingTop();
        strokeRadius = progressHeight / 2;
        // Integer division happens before conversion to float: with h = 101, centerY is 50.
        centerY = h / 2;
        // Example with width 600, no padding, progressHeight 20, thumbRadius 30 and range 0..10:
        // strokeRadius = 10, minX = 40, maxX = 560, stepWidth = 52, and a currentValue of 3 puts
        // thumbX at 196.
        minX = strokeRadius + thumbRadius;
        maxX = bgRect.right - strokeRadius - thumbRadius;
        stepWidth = (maxX - minX) / (maxValue - minValue); // 移动一个刻度的长度
        thumbX = (currentValue - minValue) * stepWidth + minX;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // The minimum height fits the thumb's diameter; the minimum width is five track heights.
        return thumbRadius * 2;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return progressHeight * 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is set up again on every draw; the shadow uses strokeRadius as its blur
        // radius.
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setShadowLayer(strokeRadius, shadowX, shadowY, shadowColor);
        // 画进度条
        paint.setColor(progressSecondColor);
        // The part from minX to the thumb uses the second color and the rest uses progressColor;
        // round caps extend each end by strokeRadius.
        canvas.drawLine(minX, centerY, thumbX, centerY, paint);
        paint.setColor(progressColor);
        canvas.drawLine(thumbX, centerY, maxX, centerY, paint);
        // 画圆，实现拖动效果
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);

        // This is the only place where onProgressChanged is sent, so a value change shows up in
        // the listener only after a redraw.
        if (listener != null && currentValue != mLastProgress) {
            listener.onProgressChanged(this, currentValue);
            mLastProgress = currentValue;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When not touchable, events are still consumed (it returns true) but otherwise ignored.
        if (mTouchable) {
            final int action = MotionEventCompat.getActionMasked(ev);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Stops the parent, such as a scrolling container, from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float downX = ev.getX();
                    if (listener != null) {
                        listener.onStartTrackingTouch(this);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveX = ev.getX();
                    // deltaX is the negated touch x, so the thumb moves only when |x| exceeds
                    // mTouchSlop: with a slop of 16, a move at x = 10 is ignored.
                    float deltaX = 0 - moveX;
                    if (Math.abs(deltaX) > mTouchSlop) {
                        moveThumbTo(moveX);
                    }
                    break;

                // ACTION_CANCEL falls through to default, so it sends no onEndTrackingTouch.
                case MotionEvent.ACTION_UP:
                    float upX = ev.getX();

                    releaseThumb(upX);
                    if (listener != null) {
                        listener.onEndTrackingTouch(this);
                    }
                    break;

                default:
                    break;
            }
        }

        return true;
    }

    /**
     * 设置圆点位置并重绘
     */
    private void setThumbX(float x) {
        thumbX = x;
        invalidate();
    }

    /**
     * 触屏移动
     */
    private void moveThumbTo(float x) {
        // The position is clamped first so the value stays in range; setThumbX then redraws, which
        // reports the change.
        x = clampX(x);
        updateProgressFromX(x);
        setThumbX(x);
    }

    /**
     * 释放操作: 1. 大于原进度宽度,小于新进度宽度,取两段中近的一端作为新进度. 2.
     * 新进度小于最小进度,新进度为最小进度;新进度大于最大进度,新进度为最大进度;
     */
    private void releaseThumb(float x) {
        // Snaps the thumb to the nearest step. With minX 40 and stepWidth 52: x = 150 gives
        // remainder 6, value 2 and thumb 144; x = 170 gives remainder 26, which is not below 26,
        // so value 3 and thumb 196.
        x = clampX(x);
        updateProgressFromX(x);

        // 相对于起点计算余数，使圆点对齐刻度
        float delatX = (x - minX) % stepWidth;
        if (delatX < 0.5f * stepWidth) {
            setThumbX(clampX(x - delatX));
        } else {
            setThumbX(clampX(x + stepWidth - delatX));
        }
    }

    /**
     * 通过坐标获取 currentValue 值
     */
    private void updateProgressFromX(float x) {
        // 拖动的是进度长度
        float d = x - minX;
        // Truncation gives the step below x, and the half-step test then rounds it to the nearest
        // step.
        int middleV = (int) (d / stepWidth) + minValue;
        float remain = d % stepWidth;
        float tScroll = 0.5f * stepWidth;
        // The ends are tested by exact equality; this works because clampX returns minX or maxX
        // unchanged for out-of-range x.
        if (x == maxX) {
            currentValue = maxValue;
        } else if (x == minX) {
            currentValue = minValue;
        } else if (remain < tScroll) {
            currentValue = middleV;
        } else {
            currentValue = middleV + 1;
        }
    }

    /**
     * Keeps x within the track between minX and maxX.
     */
    private float clampX(float x){
        x = Math.max(x, minX);
        x = Math.min(x, maxX);
        return x;
    }
}
