/*
 * Centred single-line text tab with padding on every side, whose colour follows its selected
 * state.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.support.v7.widget.AppCompatTextView;

import in.fenmevan.nearbymerchant.R;

/**
 * One filter tab of the member list; the selected tab is drawn orange.
 */
public class MemberListFilterView extends AppCompatTextView {

    public MemberListFilterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // 10dp converted to pixels with the screen density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The first matching state set wins: selected picks orange, and the empty set matches
        // every other state, giving black. So setSelected alone switches the colour.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.palette_orange),
                        ContextCompat.getColor(context, R.color.palette_black)}));
    }

    public void setTitle(String title) {
        setText(title);
    }

    public String getTitle() {
        return getText().toString();
    }
}
