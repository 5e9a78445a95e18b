/*
 * FrameLayout subclass that exposes all four standard view constructors, so it can be inflated
 * from XML with or without a default style. Each constructor hands the context to init.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AcquireEditText extends FrameLayout{

	public AcquireEditText(Context context) {
		super(context);
		init(context);
		if (isInEditMode()) {
			return;
		}
	}

	public AcquireEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		if (isInEditMode()) {
			return;
		}
	}

	public AcquireEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
		if (isInEditMode()) {
			return;
		}
	}

	/**
	 * The four-argument FrameLayout constructor exists only from API 21, so TargetApi marks this
	 * constructor for Lollipop and later.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AcquireEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
		if (isInEditMode()) {
			return;
		}
	}

	private void init(Context context){

	}

}
