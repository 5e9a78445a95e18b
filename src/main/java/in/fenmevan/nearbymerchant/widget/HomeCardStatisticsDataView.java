/*
 * Shows the same description, value and unit trio as the act data view, but inflated from a
 * different layout. It adds a method that places an icon at the right of the description label and
 * makes the label clickable. HomeDataCardView holds four of these cells and uses that method to
 * attach an explanation dialog to any cell whose data has an explanation text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * wrap card statistics data view
 * <p>
 */

public class HomeCardStatisticsDataView extends ConstraintLayout {

    @BindView(R.id.tv_data_desc)
    TextView tvDataDesc;
    @BindView(R.id.tv_data)
    BoldMoreTextView tvData;
    @BindView(R.id.tv_unit)
    TextView tvUnit;


    public HomeCardStatisticsDataView(Context context) {
        this(context, null);

    }

    public HomeCardStatisticsDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardStatisticsDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_home_card_statistics_data, this, true);
        // The Unbinder is not kept, so the fields stay bound for as long as this view exists.
        ButterKnife.bind(this, rootView);
    }

    public void setData(String data) {
        // Like the other setters, this ignores null and keeps the current text, while an empty
        // string clears it.
        if (data != null){
            tvData.setText(data);
        }
    }

    public void setDataDesc(String desc) {
        if (desc != null){
            tvDataDesc.setText(desc);
        }
    }

    public void setUnit(String unit) {
        if (unit != null){
            tvUnit.setText(unit);
        }
    }

    /**
     * descDrawable is a drawable resource id, and clickListener runs when the whole description
     * label is tapped, not only the icon.
     */
    public void setDataDescDrawable(int descDrawable, View.OnClickListener clickListener){
        Drawable drawable = ResourceUtil.getDrawable(getResources(), descDrawable);
        // setCompoundDrawables draws with the bounds that are already set, so without this call
        // the icon would have zero size; its minimum width and height are used as its drawn size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right slot is filled, which removes any compound drawable already in the left,
        // top or bottom slot.
        tvDataDesc.setCompoundDrawables(null,null,drawable,null);
        tvDataDesc.setOnClickListener(clickListener);
    }

}
