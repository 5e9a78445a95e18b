/*
 * Draws a PIN box in place of text: onDraw never calls the EditText's own drawing, strokes a
 * border split into six equal cells, and puts one dot per entered character in its cell, at most
 * six. setBorderWidth takes dp and redraws.
 */
package com.cyrabex.easeui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-cell PIN field: draws a bordered box split into cells and one dot per entered digit, never
 * the digits themselves.
 */
public class PasswordInputView extends EditText {
    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        setCursorVisible(false);
    }

    /**
     * @param width border width in dp
     */
    public void setBorderWidth(float width) {
        // 1 dp at a density of 3 gives a 3 px stroke, which onDraw also uses to inset the box.
        borderPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the path, so insetting by it keeps the border inside the
        // view; a 2 px stroke on a 600 by 100 view gives a box from 1 to 599 by 1 to 99.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, borderPaint);
        float cellWidth = rect.width() / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = rect.left + cellWidth * i;
            canvas.drawLine(x, rect.top, x, rect.bottom, borderPaint);
        }
        // Text longer than six characters still shows six dots.
        int count = Math.min(getText() == null ? 0 : getText().length(), PASSWORD_LENGTH);
        float radius = Math.min(cellWidth, rect.height()) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(rect.left + cellWidth * (i + 0.5f), rect.centerY(), radius, dotPaint);
        }
    }
}
