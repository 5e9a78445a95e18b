/*
 * One row view: it inflates its layout into itself and looks up four children once, and the
 * setters then change just one child each. A click anywhere on the row reaches a ClickListener
 * together with the position that was given when the listener was set.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * One SMS template row: a check mark, the template name and its text.
 */
public class SmsTemplateView extends RelativeLayout {
    private final ImageView ivCheck;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final View divider;

    public SmsTemplateView(Context context) {
        this(context, null);
    }

    public SmsTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the inflated children are attached to this RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_sms_template, this);
        ivCheck = (ImageView) findViewById(R.id.iv_sms_template_check);
        tvTitle = (TextView) findViewById(R.id.tv_sms_template_title);
        tvContent = (TextView) findViewById(R.id.tv_sms_template_content);
        divider = findViewById(R.id.v_sms_template_divider);
    }

    public void setTemplateTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTemplateContent(String content) {
        tvContent.setText(content);
    }

    public void setChecked(boolean checked) {
        // true shows the selected checkbox drawable and false the plain one.
        ivCheck.setImageResource(checked ? R.drawable.ic_checkbox_sel : R.drawable.ic_checkbox);
    }

    public void setDividerVisible(boolean visible) {
        // GONE also frees the divider's space, so the last row can end without a gap.
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @param position passed back with each click, to tell the rows apart
     */
    public void setClickListener(ClickListener listener, int position) {
        // Each call replaces the previous click listener. The position is captured now, so a
        // recycled row must call this again with its new position.
        setOnClickListener(v -> listener.onClick(v, position));
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }
}
