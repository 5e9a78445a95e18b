/*
 * Builds a numeric keypad by inflating view_keyboard into this frame and forwarding every key
 * press to a single KeyboardClickListener. Each constructor ends in initView, which inflates the
 * layout, binds the key views to the fields and then attaches listeners, in that order. Digit keys
 * report their digit as a string and the point key makes its own call. The delete key reports
 * press and release as two separate calls. Presses made while no listener is set are dropped.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class KeyboardView extends FrameLayout {

    @BindView(R.id.btn1)
    TextView btn1;

    @BindView(R.id.btn4)
    TextView btn4;

    @BindView(R.id.btn7)
    TextView btn7;

    @BindView(R.id.btnPoint)
    TextView btnPoint;

    @BindView(R.id.btn2)
    TextView btn2;

    @BindView(R.id.btn5)
    TextView btn5;

    @BindView(R.id.btn8)
    TextView btn8;

    @BindView(R.id.btn0)
    TextView btn0;

    @BindView(R.id.btn3)
    TextView btn3;

    @BindView(R.id.btn6)
    TextView btn6;

    @BindView(R.id.btn9)
    TextView btn9;

    @BindView(R.id.btnDel)
    ImageButton btnDel;

    @BindView(R.id.main_keyboard_layout)
    LinearLayout mainKeyboardLayout;

    /**
     * Read at the moment of each press, so setKeyboardListener may be called at any time after
     * construction, and replacing the listener redirects later presses.
     */
    private KeyboardClickListener clickListener;


    @TargetApi(21)
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        if (isInEditMode()) {

        }

    }
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        if (isInEditMode()){

        }
    }

    public KeyboardView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflation must come first because binding finds the keys by id among the inflated children;
     * listeners must come after binding because the fields are null until then.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_keyboard, this);
        ButterKnife.bind(this, this);
        setupKeyListeners();
    }

    private void setupKeyListeners() {
        bindDigitListener(btn1, "1");
        bindDigitListener(btn2, "2");
        bindDigitListener(btn3, "3");
        bindDigitListener(btn4, "4");
        bindDigitListener(btn5, "5");
        bindDigitListener(btn6, "6");
        bindDigitListener(btn7, "7");
        bindDigitListener(btn8, "8");
        bindDigitListener(btn9, "9");
        bindDigitListener(btn0, "0");


        btnPoint.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.clickPoint();
            }
        });

        // A touch listener is used here instead of a click listener so the keyboard listener sees
        // the finger going down and coming up as two calls; any other action, such as a move, is
        // ignored.
        btnDel.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (clickListener != null) {
                        clickListener.clickDelDown();
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    if (clickListener != null) {
                        clickListener.clickDelUp();
                    }
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling,
            // such as its pressed state, still runs.
            return false;
        });
    }

    /**
     * Each digit gets its own listener that captures its string, so btn7 reports "7"; the listener
     * set on the view is also returned.
     */
    private View.OnClickListener bindDigitListener(View view, final String str) {
        View.OnClickListener listener = view1 -> {
            if (clickListener != null) {
                clickListener.clickButton(str);
            }
        };
        view.setOnClickListener(listener);
        return listener;
    }

    public void setKeyboardListener(KeyboardClickListener listener) {
        clickListener = listener;
    }

    public interface KeyboardClickListener {
        void clickButton(String str);
        void clickDelDown();
        void clickDelUp();
        void clickPoint();
    }

}
