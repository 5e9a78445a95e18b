/*
 * Fills the six view fields of HomeDataCardView from the layout inflated by AsyncLayoutInflater,
 * and sets them back to null on unbind. The card calls ButterKnife.bind with the inflated view as
 * the source, which uses the two-argument constructor, because the content is not yet a child of
 * the card at that point. The four statistics cells found here are complete custom views that
 * already inflated their own layouts when they were constructed.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class HomeDataCardView_ViewBinding implements Unbinder {
    private HomeDataCardView target;

    @UiThread
    public HomeDataCardView_ViewBinding(HomeDataCardView target) {
        this(target, target);
    }

    @UiThread
    public HomeDataCardView_ViewBinding(HomeDataCardView target, View source) {
        this.target = target;

        // tagView is set in the same constructor as the other five fields, so the card's setData
        // can treat tagView alone as the signal that every view is ready.
        target.tagView = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagView'", ModuleTagView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvCardTitle'", BoldTextView.class);
        // Each id must point to a HomeCardStatisticsDataView in the card layout, otherwise the
        // lookup fails.
        target.statisticsData1 = Utils.findRequiredViewAsType(source, R.id.statistics_data_1, "field 'statisticsData1'", HomeCardStatisticsDataView.class);
        target.statisticsData2 = Utils.findRequiredViewAsType(source, R.id.statistics_data_2, "field 'statisticsData2'", HomeCardStatisticsDataView.class);
        target.statisticsData3 = Utils.findRequiredViewAsType(source, R.id.statistics_data_3, "field 'statisticsData3'", HomeCardStatisticsDataView.class);
        target.statisticsData4 = Utils.findRequiredViewAsType(source, R.id.statistics_data_4, "field 'statisticsData4'", HomeCardStatisticsDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDataCardView target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With tagView set back to null, a later setData call only stores the model and updates no
        // views.
        target.tagView = null;
        target.tvCardTitle = null;
        target.statisticsData1 = null;
        target.statisticsData2 = null;
        target.statisticsData3 = null;
        target.statisticsData4 = null;
    }
}
