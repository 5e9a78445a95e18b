/*
 * Builds a title bar by inflating its layout into itself and looking up its parts once. The left
 * and right slots each show either an icon or a text. Setting one form hides the other, makes the
 * slot visible and puts the click listener on the whole slot. Hiding a slot makes it invisible
 * rather than gone, so it keeps its space. onMeasure fixes the bar's height at one row unless the
 * layout gives it an exact height.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * Title bar: a left and a right navigation button, each an icon or a text, and a title between.
 */
public class AppBar extends RelativeLayout {

    private final View rlLeft;
    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final ImageView ivTitleImage;
    private final View rlRight;
    private final ImageView ivRight;
    private final TextView tvRight;
    private final View ivBaseDivider;

    public AppBar(Context context) {
        this(context, null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so the findViewById calls below find its children;
        // it must be inflated before those lookups.
        LayoutInflater.from(context).inflate(R.layout.layout_near_app_bar, this, true);
        rlLeft = findViewById(R.id.rl_navigation_left);
        ivLeft = (ImageView) findViewById(R.id.iv_navigation_header_left);
        tvLeft = (TextView) findViewById(R.id.tv_navigation_header_left);
        tvTitle = (TextView) findViewById(R.id.tv_naviation_title);
        ivTitleImage = (ImageView) findViewById(R.id.iv_title_image);
        rlRight = findViewById(R.id.rl_navigation_right);
        ivRight = (ImageView) findViewById(R.id.iv_navigation_header_right);
        tvRight = (TextView) findViewById(R.id.tv_navigation_header_right);
        ivBaseDivider = findViewById(R.id.iv_base_divider);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        tvTitle.setText(titleRes);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setShowTitleImage(boolean show) {
        ivTitleImage.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The icon replaces any left text, and the listener goes on the whole left slot, not only on
     * the icon.
     */
    public void setLeftNavigation(int iconRes, OnClickListener listener) {
        ivLeft.setImageResource(iconRes);
        ivLeft.setVisibility(VISIBLE);
        tvLeft.setVisibility(GONE);
        setLeftClickListener(listener);
    }

    public void setLeftNavigation(String text, OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        ivLeft.setVisibility(GONE);
        setLeftClickListener(listener);
    }

    public void setRightNavigation(int iconRes, OnClickListener listener) {
        ivRight.setImageResource(iconRes);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        setRightClickListener(listener);
    }

    public void setRightNavigation(String text, OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        setRightClickListener(listener);
    }

    /**
     * Setting a listener also shows the right slot, so this call alone makes the slot visible and
     * clickable.
     */
    public void setRightClickListener(OnClickListener listener) {
        setShowRight(true);
        rlRight.setOnClickListener(listener);
    }

    /**
     * This returns the clickable slot container, not its icon or text.
     */
    public View getRightNavigationBtn() {
        return rlRight;
    }

    public void setShowLeft(boolean show) {
        // INVISIBLE keeps the slot's space in the layout, unlike the divider, which is set to
        // GONE.
        rlLeft.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setShowRight(boolean show) {
        rlRight.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setBaseDividerVisible(boolean visible) {
        ivBaseDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the background of the whole bar, a colour or a drawable.
     */
    public void setBackgroundResourceX(int resId) {
        setBackgroundResource(resId);
    }

    private void setLeftClickListener(OnClickListener listener) {
        setShowLeft(true);
        rlLeft.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // one row high, unless the layout gives the bar an exact height
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY, such as wrap_content, is replaced by 48 dp in pixels:
            // 96 px at density 2.0 and 144 px at density 3.0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (48 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * These interfaces add nothing to OnClickListener, and the setters accept any OnClickListener.
     */
    public interface OnLeftClickListener extends OnClickListener {
    }

    public interface OnRightClickListener extends OnClickListener {
    }
}
