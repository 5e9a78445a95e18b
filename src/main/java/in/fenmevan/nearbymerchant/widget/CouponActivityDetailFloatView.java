/*
 * A layout built entirely in code. It holds a row of three equal-width columns, each a larger
 * value over a smaller label, then a centred row with a details label and an arrow icon. setDataV2
 * fills the three values and colours them by coupon type. isOpenCouponDetail only swaps the arrow
 * icon; opening or closing the details is left to the caller.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * Figures of a coupon activity (budget left, received, used) over a "coupon details" row whose
 * arrow points up while the details are open. Pay-reward coupons (type "20") are drawn red.
 */
public class CouponActivityDetailFloatView extends LinearLayout {
    /**
     * The value views returned by addFigure; their labels are fixed when the view is built.
     */
    private final TextView tvSurplusBudget;
    private final TextView tvReceived;
    private final TextView tvUsed;
    private final ImageView ivArrow;

    public CouponActivityDetailFloatView(Context context) {
        this(context, null);
    }

    public CouponActivityDetailFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // 12 dp in pixels, for example 36 px at density 3, used above and below the whole view and
        // again above the details row.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        LinearLayout figures = new LinearLayout(context);
        // figures keeps the default horizontal orientation, so the three columns sit side by side.
        addView(figures, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvSurplusBudget = addFigure(figures, R.string.widget_coupon_surplus_budget);
        tvReceived = addFigure(figures, R.string.widget_coupon_received);
        tvUsed = addFigure(figures, R.string.widget_coupon_used);
        LinearLayout detailRow = new LinearLayout(context);
        detailRow.setGravity(Gravity.CENTER);
        detailRow.setPadding(0, padding, 0, 0);
        TextView tvDetail = new TextView(context);
        tvDetail.setText(R.string.widget_coupon_detail);
        tvDetail.setTextColor(ContextCompat.getColor(context, R.color.palette_gray));
        detailRow.addView(tvDetail);
        ivArrow = new ImageView(context);
        ivArrow.setImageResource(R.drawable.ic_arrow_down);
        detailRow.addView(ivArrow);
        addView(detailRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds one column and returns only its value view, the part that is set later; the label
     * keeps the text of labelRes.
     */
    private TextView addFigure(LinearLayout parent, int labelRes) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView tvValue = new TextView(getContext());
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        column.addView(tvValue);
        TextView tvLabel = new TextView(getContext());
        tvLabel.setText(labelRes);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.palette_gray));
        column.addView(tvLabel);
        // Width 0 with weight 1 splits the row equally among the three columns, however long their
        // values are.
        parent.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tvValue;
    }

    public void setDataV2(String surplusBudget, String receiveCount, String usedCount, String couponType) {
        tvSurplusBudget.setText(surplusBudget);
        tvReceived.setText(receiveCount);
        tvUsed.setText(usedCount);
        // Only the exact string "20" selects palette_hb_red; any other type, including null, uses
        // palette_orange for all three values.
        int color = ContextCompat.getColor(getContext(), "20".equals(couponType) ? R.color.palette_hb_red : R.color.palette_orange);
        tvSurplusBudget.setTextColor(color);
        tvReceived.setTextColor(color);
        tvUsed.setTextColor(color);
    }

    public void isOpenCouponDetail(boolean open) {
        // Shows the up arrow when open is true and the down arrow otherwise.
        ivArrow.setImageResource(open ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }
}
