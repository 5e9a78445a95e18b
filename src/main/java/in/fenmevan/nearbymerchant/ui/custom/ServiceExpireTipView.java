package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Bar above a member service screen telling that the paid service expires or has expired, with a
 * pay button; the host moves its content below the bar while it shows.
 */
public class ServiceExpireTipView extends RelativeLayout {
    private final TextView tvTip;
    private final TextView tvPay;
    private ExpireTipViewListener listener;

    public ServiceExpireTipView(Context context) {
        this(context, null);
    }

    public ServiceExpireTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_service_expire_tip, this);
        setBackgroundColor(0xFFFFF6E5);
        tvTip = (TextView) findViewById(R.id.tv_expire_tip);
        tvPay = (TextView) findViewById(R.id.tv_expire_pay);
        tvPay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickBuyBtn();
            }
        });
    }

    public void setOnExpireTipViewListener(ExpireTipViewListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        tvTip.setText(text);
    }

    public void setPayBtnText(String text) {
        tvPay.setText(text);
    }

    public void showAccountExpireTip(CharSequence tip) {
        tvTip.setText(tip);
        setVisibility(VISIBLE);
        // The height is known only after layout, so the host is told once the bar is laid out.
        post(() -> {
            if (listener != null && getVisibility() == VISIBLE) {
                listener.onExpireTipShow(getHeight());
            }
        });
    }

    public void hideAccountExpireTip() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onExpireTipHide();
        }
    }

    public interface ExpireTipViewListener {
        void onExpireTipShow(int height);

        void onExpireTipHide();

        void onClickBuyBtn();
    }
}
