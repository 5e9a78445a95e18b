/*
 * EditText that draws its text in a synthetic bold while it has content. A text watcher switches
 * the paint to FILL_AND_STROKE with a density-based stroke width whenever the text is non-empty,
 * and sets the width back to zero when the text is empty. The watcher is removed when the view
 * detaches.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

public class BoldEditText extends AppCompatEditText {
	/**
	 * Held so onDetachedFromWindow can remove the same watcher instance that init added.
	 */
	private NearTextWatcher textWatcher;

	public BoldEditText(Context context) {
		super(context);
		init(true, context);
	}

	public BoldEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(true, context);
	}

	public BoldEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(true, context);
	}

	/**
	 * Every constructor passes true, so bold applies whenever the field holds text.
	 */
	protected void init(final boolean bold, final Context context){
		textWatcher = new NearTextWatcher(){
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
				if (!TextUtils.isEmpty(text)) {
					setNearTextBold(bold, context);
				} else {
					// Clearing the field always sets the stroke width back to zero, whatever the
					// bold flag is.
					setNearTextBold(false, context);
				}
            }
        };
		addTextChangedListener(textWatcher);
	}

	public void setNearTextBold(boolean isBold, Context context) {
		if (isBold){
			getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			// The stroke grows with screen density: at density 3 it is 3 * 0.13 + 0.5 = 0.89 px.
			float bold = (float) (context.getResources().getDisplayMetrics().density * 0.13 + 0.5);
			getPaint().setStrokeWidth(bold);
		} else {
			// Only the width is reset; the style stays FILL_AND_STROKE.
			getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			getPaint().setStrokeWidth(0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeTextChangedListener(textWatcher);
	}
}
