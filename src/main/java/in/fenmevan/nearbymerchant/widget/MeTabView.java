/*
 * Inflates the row layout into itself and keeps references to its parts, which the public setters
 * show, hide or restyle one at a time. Rows declared in XML read the title and the arrow flag from
 * their attributes. Rows built in code get full-width layout params and are set up through the
 * setters. The right side shows either an arrow or a switch, chosen by the two showRightAs
 * methods.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * One row of the "me" and settings lists: icon, title, a red "new" dot, and on the right either a
 * text with an arrow or a switch; thin lines above and below mark the groups. In a layout, app:label gives the
 * title and app:showArrow="false" hides the arrow of a row that opens nothing; rows made in code set both.
 */
public class MeTabView extends RelativeLayout {
    private final TextView tvInfo;
    private final TextView tvRight;
    private final TextView tvMsgCount;
    private final ImageView ivArrow;
    private final CompoundButton switchView;
    private final View viewNew;
    private final View topLine;
    private final View bottomLine;

    public MeTabView(Context context) {
        this(context, null);
    }

    public MeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_me_tab, this);
        // 50dp minimum height, in pixels.
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFFFFFFF);
        // Without attrs the row was made in code and has no layout params yet, so it gets full
        // width and wrapped height.
        if (attrs == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tvInfo = (TextView) findViewById(R.id.metab_tv_info);
        tvRight = (TextView) findViewById(R.id.metab_tv_right);
        tvMsgCount = (TextView) findViewById(R.id.metab_tv_msg_count);
        ivArrow = (ImageView) findViewById(R.id.metab_iv_arrow);
        switchView = (CompoundButton) findViewById(R.id.metab_switch);
        viewNew = findViewById(R.id.view_new);
        topLine = findViewById(R.id.metab_top_line);
        bottomLine = findViewById(R.id.metab_bottom_line);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MeTabView);
            tvInfo.setText(a.getText(R.styleable.MeTabView_label));
            // The arrow stays visible unless the attribute is set to false.
            ivArrow.setVisibility(a.getBoolean(R.styleable.MeTabView_showArrow, true) ? VISIBLE : GONE);
            // Returns the TypedArray to the framework pool; it must not be read after this.
            a.recycle();
        }
    }

    public void setTabInfo(String text) {
        tvInfo.setText(text);
    }

    public void setTabInfoTextColor(int color) {
        tvInfo.setTextColor(color);
    }

    public void setRightText(String text) {
        // Setting text also makes it visible; showRightText hides it again.
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightTextSize(int unit, float size) {
        tvRight.setTextSize(unit, size);
    }

    public void showRightText(boolean show) {
        tvRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * These two methods never show the switch and the arrow together.
     */
    public void showRightAsSwitch() {
        switchView.setVisibility(VISIBLE);
        ivArrow.setVisibility(GONE);
    }

    public void showRightAsArrow() {
        switchView.setVisibility(GONE);
        ivArrow.setVisibility(VISIBLE);
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSWitchListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    public void setNewViewVisibility(boolean visible) {
        viewNew.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMsgCount(int count) {
        // Counts above 99 are capped: 120 shows "99+" and 99 shows "99". This only sets the text;
        // setMsgCountVisible shows the badge.
        tvMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setMsgCountVisible(boolean visible) {
        tvMsgCount.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTopLineLeftMargin(int leftMargin) {
        setLineLeftMargin(topLine, leftMargin);
    }

    public void setBottomLineLeftMargin(int leftMargin) {
        setLineLeftMargin(bottomLine, leftMargin);
    }

    /**
     * Also makes the line visible, so setting a margin is enough to show the bottom line. The cast
     * expects RelativeLayout params on the line, and setting them back makes the new pixel margin
     * take effect.
     */
    private void setLineLeftMargin(View line, int leftMargin) {
        line.setVisibility(VISIBLE);
        LayoutParams params = (LayoutParams) line.getLayoutParams();
        params.leftMargin = leftMargin;
        line.setLayoutParams(params);
    }
}
