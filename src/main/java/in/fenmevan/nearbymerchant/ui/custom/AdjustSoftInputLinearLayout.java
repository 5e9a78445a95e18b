/*
 * Reports the soft keyboard opening or closing by watching this layout's own size: when the window
 * resizes for the keyboard, the height drops or grows while the width stays the same.
 * onSizeChanged is the only place the listener is called, with one of the two state constants, so
 * the host must set a listener and let the window resize its content.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that tells when the soft keyboard opens or closes, seen as its height shrinking or
 * growing back while the width stays.
 */
public class AdjustSoftInputLinearLayout extends LinearLayout {

    public static final int STATE_KEYBOARD_HIDE = 0;
    public static final int STATE_KEYBOARD_SHOW = 1;

    private KeyBoardStateListener listener;

    public interface KeyBoardStateListener {
        void stateChange(int state);
    }

    public AdjustSoftInputLinearLayout(Context context) {
        super(context);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardStateListener(KeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero old height means the first layout, not a keyboard, and a changed width means a
        // rotation or resize, so both are ignored; for example, 1800 to 1100 at equal width
        // reports SHOW.
        if (listener == null || oldh == 0 || w != oldw) return;
        if (h < oldh) {
            listener.stateChange(STATE_KEYBOARD_SHOW);
        } else if (h > oldh) {
            listener.stateChange(STATE_KEYBOARD_HIDE);
        }
    }
}
