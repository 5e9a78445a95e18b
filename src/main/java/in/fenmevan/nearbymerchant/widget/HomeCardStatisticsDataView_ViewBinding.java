/*
 * Fills the three annotated view fields of HomeCardStatisticsDataView from a source view and sets
 * them back to null on unbind. The one-argument constructor uses the view itself as the source.
 * The fields are assigned in a different order than in the act view's binding, but the order has
 * no effect because each lookup stands alone.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class HomeCardStatisticsDataView_ViewBinding implements Unbinder {
    private HomeCardStatisticsDataView target;

    @UiThread
    public HomeCardStatisticsDataView_ViewBinding(HomeCardStatisticsDataView target) {
        this(target, target);
    }

    @UiThread
    public HomeCardStatisticsDataView_ViewBinding(HomeCardStatisticsDataView target, View source) {
        this.target = target;

        // Each lookup fails if the inflated statistics layout lacks the id or the view there has a
        // different class.
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", BoldMoreTextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_data_desc, "field 'tvDataDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCardStatisticsDataView target = this.target;
        // This guard makes unbind usable once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvData = null;
        target.tvUnit = null;
        target.tvDataDesc = null;
    }
}
