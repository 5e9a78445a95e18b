/*
 * Vertical index strip that draws index letters evenly spaced down the view. It maps each touch's
 * y position to a letter, reports that letter to a listener and shows it in a centred popup. The
 * listener fires only when the touched index changes. Lifting the finger clears the highlight and
 * schedules the popup's dismissal 800 ms later through a Handler. Letters come from a string array
 * resource unless setIndexLetterCollection replaces them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class BladeView extends View {

	String[] indexLetters;
	/**
	 * -1 means nothing is selected; ACTION_UP resets it, so touching the same letter again fires
	 * once more.
	 */
	int selectedIndex = -1;
	/**
	 * Reset after each letter in onDraw, so each letter's colour, size and bold flag are set
	 * afresh.
	 */
	Paint paint = new Paint();
	boolean touchActive = false;
	private OnItemClickListener itemClickListener;

	private PopupWindow popupWindow;
	private TextView popupTitle;
	private Handler handler = new Handler();
	/**
	 * Posted 800 ms after the finger lifts; it hides the popup but keeps the instance for reuse.
	 */
	Runnable dismissPopupTask = new Runnable() {

		@Override
		public void run() {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	};

	public interface OnItemClickListener {
		void onItemClick(String str);
	}

	public BladeView(Context context) {
		super(context);
		loadIndexLetters(context);
	}

	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadIndexLetters(context);
	}

	public BladeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadIndexLetters(context);
	}

	private void loadIndexLetters(Context context) {
		// indexLetters has no initializer, so this loads the resource array for each constructor;
		// setIndexLetterCollection can replace it afterwards.
		if (indexLetters == null) {
			indexLetters = context.getResources().getStringArray(R.array.bank_alpha_sort);
		}
	}

	/**
	 * Must be non-null and non-empty, since onDraw divides the height by its length.
	 */
	public void setIndexLetterCollection(String[] indexLetters) {
		this.indexLetters = indexLetters;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (touchActive) {
			canvas.drawColor(Color.parseColor("#AAAAAA"));
		}

		// The height, less ScreenUtil.dip2px of 10, is split into equal integer slots; if 500 px
		// remain for 26 letters, each slot is 500 / 26 = 19 px.
		int height = getHeight() - ScreenUtil.dip2px(getContext(), 10);
		int width = getWidth();
		int singleHeight = height / indexLetters.length;

		for (int i = 0; i < indexLetters.length; ++i) {

			paint.setColor(Color.parseColor("#ff2f2f2f"));
			paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bladeview_fontsize));
			paint.setFakeBoldText(true);
			paint.setAntiAlias(true);

			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
			}
			// Centres each letter horizontally and puts its baseline at the bottom of its slot:
			// with 19 px slots, letter i sits at y = 19 * (i + 1).
			float xPos = width / 2 - paint.measureText(indexLetters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(indexLetters[i], xPos, yPos, paint);
			paint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelect = selectedIndex;
		// Maps over the full view height rather than the reduced drawing height; with height 520
		// and 26 letters, y = 250 gives (int) 12.5 = 12. A touch outside the view yields an index
		// out of range, which both branches ignore.
		final int newSelect = (int) (y / getHeight() * indexLetters.length);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchActive = true;
			// Reacting only to a changed index gives one callback per letter while the finger
			// stays inside a slot.
			if (oldSelect != newSelect) {
				if (newSelect >= 0 && newSelect < indexLetters.length) {
					performItemClick(newSelect);
					selectedIndex = newSelect;
					invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (oldSelect != newSelect) {
				if (newSelect >= 0 && newSelect < indexLetters.length) {
					performItemClick(newSelect);
					selectedIndex = newSelect;
					invalidate();
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			touchActive = false;
			selectedIndex = -1;
			dismissPopupDelayed();
			invalidate();
			break;
		}
		// Consumes every event so this view receives the whole gesture; because
		// super.dispatchTouchEvent is never called, onTouchEvent below is never reached.
		return true;
	}

	private void showPopup(int index) {
		// The popup is built on first use and then reused for every later letter.
		if (popupWindow == null) {
			handler.removeCallbacks(dismissPopupTask);
			View centerView = LayoutInflater.from(getContext()).inflate(R.layout.select_group_view, null);
			popupTitle = (TextView) centerView.findViewById(R.id.select_title);
			int popupWidth = getResources().getDimensionPixelSize(R.dimen.bladeview_popup_height);
			int popupHeight = getResources().getDimensionPixelSize(R.dimen.bladeview_popup_height);
			popupWindow = new PopupWindow(centerView, popupWidth, popupHeight);
		}

		String str = "";
		if (index >= 0 && index < indexLetters.length) {
			str = indexLetters[index];
		}
		popupTitle.setText(str);

		// A popup that is already showing just refreshes with the new letter; otherwise it opens
		// centred over the root view.
		if (popupWindow.isShowing()) {
			popupWindow.update();
		} else {
			popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
		}
	}

	private void dismissPopupDelayed() {
		handler.postDelayed(dismissPopupTask, 800);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		itemClickListener = l;
	}

	/**
	 * Both the callback and the popup need a listener; without one a touch only moves the
	 * highlight.
	 */
	private void performItemClick(int which) {
		if (itemClickListener != null) {
			itemClickListener.onItemClick(indexLetters[which]);
			showPopup(which);
		}
	}
}
