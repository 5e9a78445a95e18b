/*
 * Adds two more bindings on top of the parent binding for the edit fragment, and clears them
 * before the parent clears its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEdit2Fragment_ViewBinding extends SpecialSaleCreate2Fragment_ViewBinding {
    private SpecialSaleEdit2Fragment target;

    @UiThread
    public SpecialSaleEdit2Fragment_ViewBinding(SpecialSaleEdit2Fragment target, View source) {
        // Parent bindings are set first, so the fields the edit fragment uses in initView are all
        // in place.
        super(target, source);

        this.target = target;

        target.tvRedeemDaysDes = Utils.findRequiredViewAsType(source, R.id.tv_redeem_days_des, "field 'tvRedeemDaysDes'", TextView.class);
        target.tvMinDays = Utils.findRequiredViewAsType(source, R.id.tv_min_days, "field 'tvMinDays'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialSaleEdit2Fragment target = this.target;
        // A second unbind throws here, before the parent's own check runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRedeemDaysDes = null;
        target.tvMinDays = null;

        // Clears the parent's fields and listeners after this class's two fields.
        super.unbind();
    }
}
