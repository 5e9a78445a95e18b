/*
 * Binds TradeListFragment's layout views into its fields and attaches its click handlers, in the
 * shape ButterKnife expects of a generated binding. The constructor looks up each view on the
 * source view. Views with handlers are kept so unbind can detach the listeners, clear the fields
 * and then let the base binding clear its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.MarqueeTextView;
import in.fenmevan.nearbymerchant.widget.TradeListNotifyBar;

public class TradeListFragment_ViewBinding extends BaseListFragment_ViewBinding{

    /**
     * Non-null while bound; unbind clears it and uses null to detect a second unbind.
     */
    private TradeListFragment target;

    /**
     * Views with click handlers, kept only so unbind can remove their listeners.
     */
    private View newPointView;
    private View statisticsView;
    private View statisticView;
    private View backView;

    @UiThread
    public TradeListFragment_ViewBinding(final TradeListFragment target, View source) {
        // The base binding resolves the inherited list views first.
        super(target, source);
        this.target = target;
        // findRequiredView fails with the description text if the id is absent from the layout;
        // the same view then serves as field and click source.
        View view = Utils.findRequiredView(source, R.id.trade_ll_newpoint, "field 'llNewTradePoint' and method 'clickNewTradePoint'");
        target.llNewTradePoint = Utils.castView(view, R.id.trade_ll_newpoint, "field 'llNewTradePoint'", LinearLayout.class);
        newPointView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNewTradePoint();
            }
        });
        // findRequiredViewAsType finds and casts in one step for views that have no click handler.
        target.customNotifyBar = Utils.findRequiredViewAsType(source,
                R.id.rl_custom_notify_bar,"field 'customNotifyBar'",TradeListNotifyBar.class);

        target.tvNotify = Utils.findRequiredViewAsType(source,R.id.tv_notify,"field 'tvNotify'",MarqueeTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);

        view = Utils.findRequiredView(source,R.id.tv_statistics,"field 'tvStatistics' and method 'clickFilter'");
        target.tvStatistics = Utils.castView(view,R.id.tv_statistics,"field 'tvStatistics'",TextView.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFilter();
            }
        });

        view = Utils.findRequiredView(source,R.id.iv_statistic,"field 'ivStatistic' and method 'clickStatistic'");
        target.ivStatistic = Utils.castView(view,R.id.iv_statistic,"field 'ivStatistic'",ImageView.class);
        statisticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickStatistic();
            }
        });

        target.viewTime = Utils.findRequiredViewAsType(source,R.id.view_time,"field 'viewTime'",ExpandAndFoldIndicationView.class);
        target.viewPayType = Utils.findRequiredViewAsType(source,R.id.view_pay_type,"field 'viewPayType'",ExpandAndFoldIndicationView.class);
        target.viewShop = Utils.findRequiredViewAsType(source,R.id.view_shop,"field 'viewShop'",ExpandAndFoldIndicationView.class);
        target.vsGuidance = Utils.findRequiredViewAsType(source,R.id.include_guidance, "field 'vsGuidance'", ViewStub.class);

        // The back view has no field, only the click handler that finishes the activity.
        view = Utils.findRequiredView(source,R.id.iv_back,"method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });
    }

    @Override
    public void unbind() {
        TradeListFragment target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llNewTradePoint = null;
        target.customNotifyBar = null;
        target.tvNotify = null;
        target.tvTitle = null;
        target.tvStatistics = null;
        target.ivStatistic = null;
        target.viewTime = null;
        target.viewPayType = null;
        target.viewShop = null;
        target.vsGuidance = null;
        newPointView.setOnClickListener(null);
        newPointView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        statisticView.setOnClickListener(null);
        statisticView = null;
        backView.setOnClickListener(null);
        backView = null;
        // Called last so the base binding clears the inherited fields after this class's own.
        super.unbind();
    }
}
