/*
 * Inflates a fixed layout into this ConstraintLayout and binds three child views: a description
 * label, a value text and a unit label. Each setter updates one of them and ignores null, so a
 * caller can change one field without clearing the text the others already show.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.fenmevan.nearbymerchant.R;

/**
 * wrap card act data view
 * <p>
 */

public class HomeCardActDataView extends ConstraintLayout {

    /**
     * Returned by ButterKnife.bind; calling unbind() on it sets the three view fields back to
     * null.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_data_desc)
    TextView tvDataDesc;
    @BindView(R.id.tv_data)
    BoldMoreTextView tvData;
    @BindView(R.id.tv_unit)
    TextView tvUnit;


    public HomeCardActDataView(Context context) {
        this(context, null);

    }

    public HomeCardActDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardActDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot set to true, the layout's views become children of this view and
        // inflate returns this view, so the bind below searches this view's own hierarchy.
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_home_card_act_data, this, true);
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void setData(String data) {
        // A null argument keeps the previous text, while an empty string clears it.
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

}
