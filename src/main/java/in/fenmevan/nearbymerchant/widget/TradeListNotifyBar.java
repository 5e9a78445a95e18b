/*
 * A notice bar over the trade list: it inflates its layout into itself on a pale background and
 * binds its child views with ButterKnife. The close handler and the text handler each forward to
 * the listener when one is set and do nothing otherwise.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * Scrolling notice over the trade list with a close button; both clicks go to the listener.
 */
public class TradeListNotifyBar extends RelativeLayout {
    ImageView ivNotifyClose;
    MarqueeTextView tvNotify;

    /**
     * Stays null until setClickListener is called; both handlers check for null first.
     */
    private OnNotifyClickListener clickListener;

    public TradeListNotifyBar(Context context) {
        this(context, null);
    }

    public TradeListNotifyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_trade_list_notify_bar, this);
        setBackgroundColor(0xFFFFF6E5);
        // Binding comes after inflation, so the child views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    public void setClickListener(OnNotifyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNotifyText(String text) {
        tvNotify.setText(text);
    }

    /**
     * Forwards to onClickClose only; hiding the bar is left to the listener.
     */
    void onClickClose() {
        if (clickListener != null) {
            clickListener.onClickClose();
        }
    }

    /**
     * Forwards a click on the scrolling text to onClickNotify.
     */
    void onClickNotifyText() {
        if (clickListener != null) {
            clickListener.onClickNotify();
        }
    }

    public interface OnNotifyClickListener {
        void onClickNotify();

        void onClickClose();
    }
}
