/*
 * EditText base that makes the field focusable, including by touch, removes font padding and
 * applies a line-spacing multiplier read from a string resource. All constructors chain to the
 * three-argument one, which calls the overridable initView.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import in.fenmevan.nearbymerchant.R;

public class BaseEditText extends AppCompatEditText {

	public BaseEditText(Context context) {
		this(context, null);
	}

	public BaseEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	protected void initView(Context context, AttributeSet attrs) {
		setFocusable(true);
		setFocusableInTouchMode(true);
		setIncludeFontPadding(false);
		// The multiplier is stored as text, so Float.parseFloat throws NumberFormatException if
		// the resource is not a number.
		setLineSpacing(0, Float.parseFloat(context.getResources().getString(R.string.common_line_space_multiplier)));
	}

}
