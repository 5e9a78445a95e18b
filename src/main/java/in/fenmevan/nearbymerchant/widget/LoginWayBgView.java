/*
 * Drawable that paints a rounded rectangle in backgroundColor and, over it, a filled outline in
 * fillColor whose top edge steps by arrowHeight at the horizontal centre. With LEFT focus the left
 * half reaches the top and the right half starts arrowHeight lower; RIGHT mirrors this. draw
 * relies on the bounds stored by setBounds and picks the outline from focusDirection, which
 * defaults to LEFT. The step is a slanted edge at arrowAngle degrees, and its corners are rounded
 * by cornerRadius.
 */
package in.fenmevan.nearbymerchant.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LoginWayBgView extends Drawable {

    private final float cornerRadius;
    private final int fillColor;
    private final int backgroundColor;
    private final int arrowHeight;
    /**
     * Angle in degrees between the slanted step edge and the horizontal.
     */
    private float arrowAngle = 70;
    private Paint arrowPaint;
    private Paint backgroundPaint;
    private float viewWidth;
    private float viewHeight;
    private FocusDirection focusDirection;
    /**
     * Set only by setBounds, so bounds must be set before the first draw.
     */
    private RectF bounds;

    public LoginWayBgView(int arrowHeight, int fillColor, int backgroundColor, float cornerRadius) {

        this.arrowHeight = arrowHeight;
        this.fillColor = fillColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        initPaints();
    }

    private void initPaints() {

        focusDirection = FocusDirection.FOCUS_DIRECTION_LEFT;
        arrowPaint = new Paint();
        arrowPaint.setColor(fillColor);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(10);
        arrowPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The size is read from the bounds on every draw, so the outline follows changes to the
        // bounds.
        viewWidth = bounds.width();
        viewHeight = bounds.height();

        RectF backgroundRectF = this.bounds;
        // The background goes first so the fill outline covers it where the two overlap.
        canvas.drawRoundRect(backgroundRectF, cornerRadius, cornerRadius, backgroundPaint);

        if (focusDirection == FocusDirection.FOCUS_DIRECTION_LEFT) {
            drawLeftFocus(canvas);
        } else {
            drawRightFocus(canvas);
        }
    }

    /**
     * Outline for RIGHT focus: the left half's top runs at arrowHeight, the slant rises at the
     * centre, and the right half reaches the top.
     */
    private void drawRightFocus(Canvas canvas) {
        float paddingLeft = this.bounds.left;
        float paddingTop = this.bounds.top;
        float paddingR = this.bounds.right;
        float paddingB = this.bounds.bottom;

        float radius2 = 2 * cornerRadius;
        float arrowX1 = viewWidth / 2;
        // The path starts at the middle of the left edge, runs clockwise round the shape and
        // returns there.
        PointF startPointF = new PointF(paddingLeft, viewHeight / 2);

        Path arrowPath = new Path();
        arrowPath.moveTo(startPointF.x, startPointF.y);
        RectF rectF1 = new RectF(paddingLeft, paddingTop + arrowHeight, radius2, paddingTop + arrowHeight + radius2);


        arrowPath.lineTo(paddingLeft, cornerRadius);
        // arcTo with false joins the arc to the current point by a straight line, so each lineTo
        // and arcTo pair draws an edge followed by its rounded corner.
        arrowPath.arcTo(rectF1, 180, 90, false);

        float angle1 = 90 - arrowAngle;
        // tan(arrowAngle/2)·cornerRadius is how far from a corner of turn arrowAngle a fillet of
        // that radius touches the edges. cos and sin of arrowAngle split that length: offsetY is
        // used as the horizontal shift of the step arcs and offsetX as the vertical one. For
        // cornerRadius 10 and 70 degrees the length is about 7.0, so offsetY ≈ 2.39 and offsetX ≈
        // 6.58.
        float offsetY = tanDegrees(arrowAngle / 2) * cornerRadius * cosDegrees(arrowAngle);
        float offsetX = tanDegrees(arrowAngle / 2) * cornerRadius * sinDegrees(arrowAngle);
        // Half the horizontal run of the slant, tan(90° - arrowAngle)·arrowHeight/2. For
        // arrowHeight 20 this is tan 20° × 10 ≈ 3.64, so the step spans about 7.3 px centred on
        // arrowX1.
        float offsetXTemp = tanDegrees(angle1) * arrowHeight / 2;
        RectF rectF2 = new RectF(arrowX1 - offsetXTemp - radius2 + offsetY, arrowHeight - radius2, arrowX1 - offsetXTemp + offsetY, arrowHeight);
        arrowPath.lineTo(rectF2.left + cornerRadius, rectF2.bottom);
        // Starts at the bottom of rectF2 and sweeps back by arrowAngle to turn from the lower top
        // edge onto the rising slant.
        arrowPath.arcTo(rectF2, 90, -arrowAngle, false);

        RectF rectF3 = new RectF(arrowX1 + offsetXTemp - offsetY, paddingTop, arrowX1 + offsetXTemp + radius2 - offsetY, radius2);
        arrowPath.lineTo(arrowX1 + offsetXTemp - offsetY, rectF3.top + offsetX);
        // Rounds the top of the slant, ending tangent to the upper top edge.
        arrowPath.arcTo(rectF3, 270 - arrowAngle, arrowAngle, false);

        RectF rectF4 = new RectF(paddingR - radius2, paddingTop, paddingR, radius2);
        RectF rectF5 = new RectF(paddingR - radius2, paddingB - radius2, paddingR, paddingB);
        arrowPath.lineTo(paddingR - cornerRadius, paddingTop);
        arrowPath.arcTo(rectF4, -90, 90, false);

        arrowPath.lineTo(paddingR, paddingB - cornerRadius);
        arrowPath.arcTo(rectF5, 0, 90, false);

        arrowPath.lineTo(paddingLeft + cornerRadius, paddingB);
        arrowPath.arcTo(new RectF(paddingLeft, paddingB - radius2, paddingLeft + radius2, paddingB), 90, 90, false);

        arrowPath.lineTo(startPointF.x, startPointF.y);

        canvas.drawPath(arrowPath, arrowPaint);
    }

    /**
     * Mirror of drawRightFocus in the vertical, using the same offsets: the left half reaches the
     * top and the slant drops to arrowHeight for the right half.
     */
    private void drawLeftFocus(Canvas canvas) {
        float paddingLeft = this.bounds.left;
        float paddingTop = this.bounds.top;
        float paddingR = this.bounds.right;
        float paddingB = this.bounds.bottom;

        float radius2 = 2 * cornerRadius;
        float arrowX1 = viewWidth / 2;
        PointF startPointF = new PointF(paddingLeft, viewHeight / 2);

        Path arrowPath = new Path();
        arrowPath.moveTo(startPointF.x, startPointF.y);
        RectF rectF1 = new RectF(paddingLeft, paddingTop, radius2, radius2);


        arrowPath.lineTo(paddingLeft, cornerRadius);
        arrowPath.arcTo(rectF1, 180, 90, false);

        float angle1 = 90 - arrowAngle;
        float offsetY = tanDegrees(arrowAngle / 2) * cornerRadius * cosDegrees(arrowAngle);
        float offsetX = tanDegrees(arrowAngle / 2) * cornerRadius * sinDegrees(arrowAngle);
        float offsetXTemp = tanDegrees(angle1) * arrowHeight / 2;
        RectF rectF2 = new RectF(arrowX1 - offsetXTemp - radius2 + offsetY, paddingTop, arrowX1 - offsetXTemp + offsetY, radius2);
        arrowPath.lineTo(rectF2.left + cornerRadius, rectF2.top);
        // Starts at the top of rectF2 and turns clockwise by arrowAngle onto the falling slant.
        arrowPath.arcTo(rectF2, -90, arrowAngle, false);

        RectF rectF3 = new RectF(arrowX1 + offsetXTemp - offsetY, arrowHeight - radius2, arrowX1 + offsetXTemp + radius2 - offsetY, arrowHeight);
        arrowPath.lineTo(arrowX1 + offsetXTemp - offsetY, arrowHeight - offsetX);
        // Sweeps back by arrowAngle, so the path leaves this arc level along y = arrowHeight.
        arrowPath.arcTo(rectF3, 90 + arrowAngle, -arrowAngle, false);

        RectF rectF4 = new RectF(paddingR - radius2, arrowHeight, paddingR, arrowHeight + radius2);
        RectF rectF5 = new RectF(paddingR - radius2, paddingB - radius2, paddingR, paddingB);
        arrowPath.lineTo(paddingR - cornerRadius, arrowHeight);
        arrowPath.arcTo(rectF4, -90, 90, false);

        arrowPath.lineTo(paddingR, paddingB - cornerRadius);
        arrowPath.arcTo(rectF5, 0, 90, false);

        arrowPath.lineTo(paddingLeft + cornerRadius, paddingB);
        arrowPath.arcTo(new RectF(paddingLeft, paddingB - radius2, paddingLeft + radius2, paddingB), 90, 90, false);

        arrowPath.lineTo(startPointF.x, startPointF.y);

        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Keeps a float copy for the path maths, while super records the integer bounds.
        this.bounds = new RectF(left, top, right, bottom);
    }

    /**
     * Takes effect on the next draw; nothing here requests a redraw.
     */
    public void setFocusDirection(FocusDirection focusDirection) {
        this.focusDirection = focusDirection;
    }

    /**
     * Converts degrees to radians for Math and narrows the result to float.
     */
    private float tanDegrees(float a) {
        return (float) Math.tan((a * Math.PI) / (double) 180);
    }

    private float cosDegrees(float a) {
        return (float) Math.cos((a * Math.PI) / (double) 180);
    }

    private float sinDegrees(float a) {
        return (float) Math.sin((a * Math.PI) / (double) 180);
    }

    public enum FocusDirection {
        FOCUS_DIRECTION_LEFT,
        FOCUS_DIRECTION_RIGHT;

    }
}
