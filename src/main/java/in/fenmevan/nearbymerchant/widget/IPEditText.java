/*
 * Four-field input for a dotted address. The layout supplies four EditTexts, and getIpText joins
 * their texts with dots while setIpText splits a dotted string back into them. A watcher on each
 * field moves focus to the next field when it reaches three characters, and to the previous field
 * when it becomes empty, with the cursor placed at the end of the text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class IPEditText extends RelativeLayout {

    @BindView(R.id.ip_edit_one)
    EditText ipEditOne;
    @BindView(R.id.ip_edit_two)
    EditText ipEditTwo;
    @BindView(R.id.ip_edit_three)
    EditText ipEditThree;
    @BindView(R.id.ip_edit_four)
    EditText ipEditFour;

    /**
     * Keeps the fields in dot order; every method here indexes into this array.
     */
    private EditText[] segments;

    public IPEditText(Context context) {
        super(context);
        initViews(context);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as root attaches the layout's views to this view and returns this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ip_edit_text, this);
        ButterKnife.bind(this, rootView);

        segments = new EditText[4];
        segments[0] = ipEditOne;
        segments[1] = ipEditTwo;
        segments[2] = ipEditThree;
        segments[3] = ipEditFour;

        // Each watcher keeps the field it watches, so one watcher class can tell from that field
        // which neighbour to focus.
        IpSegmentWatcher[] watchers = new IpSegmentWatcher[4];
        for (int i = 0; i < segments.length; i++) {
            watchers[i] = new IpSegmentWatcher(segments[i]);
            segments[i].addTextChangedListener(watchers[i]);
        }
    }

    public String getIpText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < segments.length; i++) {
            // Empty fields still get their place, so the result always has three dots: "192",
            // "168", "" and "1" give "192.168..1".
            sb.append(segments[i].getText().toString());
            if (i != segments.length - 1) {
                sb.append(".");
            }
        }
        return sb.toString();
    }

    public void setIpText(String ipText) {
        // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "1.2.3." gives three parts and is ignored. Any count other than four leaves the fields
        // unchanged, and a null argument throws.
        String[] ip = ipText.split("\\.");
        if (ip.length == 4) {
            for (int i = 0; i < segments.length; i++) {
                // Each setText runs the watchers, so a three-character part can move focus along
                // the way.
                segments[i].setText(ip[i]);
            }
            // Focus ends on the last field, whatever the watchers did during filling.
            segments[3].requestFocus();
        }
    }

    class IpSegmentWatcher extends NearTextWatcher {

        /**
         * The field this watcher serves; it is compared by reference against the segments.
         */
        public EditText editText;

        public IpSegmentWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // segments.length - 1 is 3, so focus moves when the text length is exactly 3; typing
            // "192" in the first field moves to the second. The fourth field has no next field.
            if (s.length() == segments.length - 1) {
                if (editText == segments[0]) {
                    segments[1].requestFocus();
                    segments[1].setSelection(segments[1].getText().length());
                } else if (editText == segments[1]) {
                    segments[2].requestFocus();
                    segments[2].setSelection(segments[2].getText().length());
                } else if (editText == segments[2]) {
                    segments[3].requestFocus();
                    segments[3].setSelection(segments[3].getText().length());
                }
            } else if (s.length() == 0) {
                if (editText == segments[3]) {
                    segments[2].requestFocus();
                    segments[2].setSelection(segments[2].getText().length());
                } else if (editText == segments[2]) {
                    segments[1].requestFocus();
                    segments[1].setSelection(segments[1].getText().length());
                } else if (editText == segments[1]) {
                    segments[0].requestFocus();
                    segments[0].setSelection(segments[0].getText().length());
                }
            }
        }
    }
}
