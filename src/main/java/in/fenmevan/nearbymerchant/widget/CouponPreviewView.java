/*
 * A vertical, horizontally centred stack of four text views built in code, from top to bottom:
 * name, amount, use condition and validity, each with its own size and colour. setDate reads a
 * CouponCreateModel and fills all four at once. A null model leaves the earlier texts in place.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;

/**
 * A coupon as customers see it: activity name, amount (fixed, or a random range), use condition
 * and validity.
 */
public class CouponPreviewView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvMoney;
    private final TextView tvCondition;
    private final TextView tvValidity;

    public CouponPreviewView(Context context) {
        this(context, null);
    }

    public CouponPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The order of the addText calls is the order on screen.
        tvName = addText(16, R.color.palette_black);
        tvMoney = addText(28, R.color.palette_orange);
        tvCondition = addText(13, R.color.palette_gray);
        tvValidity = addText(12, R.color.palette_gray);
    }

    /**
     * Each text spans the full width and centres its own text.
     */
    private TextView addText(int sizeSp, int colorRes) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setDate(CouponCreateModel model) {
        if (model == null) {
            return;
        }
        Context context = getContext();
        tvName.setText(model.getActivityName());
        // The detail's mapper sets no money type: the amount (for a random activity, its largest) is
        // couponMoney, and a range shows where randomMin and randomMax are given and differ.
        String min = model.getRandomMin();
        String max = model.getRandomMax();
        // A single amount shows when either bound is empty or both are equal: bounds "5" and "5"
        // fall back to couponMoney, while "1" and "5" fill the range template with those strings
        // as given.
        String money = TextUtils.isEmpty(min) || TextUtils.isEmpty(max) || min.equals(max)
                ? FormatUtil.subZeroAndDot(String.valueOf(model.getCouponMoney()))
                : context.getString(R.string.widget_coupon_preview_range, min, max);
        // The money sign goes in front in both cases, before a single amount or before the whole
        // range.
        tvMoney.setText(context.getString(R.string.money_sign) + money);
        String condition = model.getCouponUseConditionMoney();
        // An empty or null condition clears the line instead of showing the template with no
        // value.
        tvCondition.setText(TextUtils.isEmpty(condition) ? "" : context.getString(R.string.widget_coupon_use_condition, condition));
        // The start and end times go into the same range template that the amount uses.
        tvValidity.setText(context.getString(R.string.widget_coupon_preview_range, model.getCouponStartTime(), model.getCouponEndTime()));
    }
}
