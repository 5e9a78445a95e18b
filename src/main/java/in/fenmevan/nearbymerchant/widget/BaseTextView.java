/*
 * TextView base with the same line-spacing and font-padding setup as the edit text base. It can
 * also measure how much space remains below the descent of the last line when the view's measured
 * height equals its layout's height.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;

import in.fenmevan.nearbymerchant.R;

public class BaseTextView extends AppCompatTextView {

	/**
	 * Created in initView and reused as the out parameter of getLineBounds, so calculateExtraSpace
	 * allocates no Rect per call.
	 */
	private Rect textBounds;

	public BaseTextView(Context context) {
		this(context, null);
	}

	public BaseTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	protected void initView(Context context, AttributeSet attrs){
		textBounds = new Rect();
		setLineSpacing(0, Float.parseFloat(context.getResources().getString(R.string.common_line_space_multiplier)));
		setIncludeFontPadding(false);
	}

    /**
     * 计算textview在有额外空间时，文本距离底边需要的高度。
     *
     * @return 距离底边需要的空间
     */
    public int calculateExtraSpace() {
        int extraSpace = 0;
        int lineCount = getLineCount();
        int bottomLine = lineCount - 1;

        // With no lines, lineCount is 0, bottomLine is -1 and the method returns 0.
        if (bottomLine >= 0) {
            Layout layout = getLayout();
            int lineBottom = getLineBounds(bottomLine, textBounds);
            // 预留空间距底高度
            if (getMeasuredHeight() == getLayout().getHeight()) {
                // getLineBounds returns the last line's baseline; for example, a bounds bottom of
                // 60, a baseline of 48 and a descent of 8 give 60 - (48 + 8) = 4 pixels.
                extraSpace = textBounds.bottom
                        - (lineBottom + layout.getPaint().getFontMetricsInt().descent);
            }
        }
        Log.i("BaseTextView", "extra space:" + extraSpace);

        return extraSpace;
    }

}
