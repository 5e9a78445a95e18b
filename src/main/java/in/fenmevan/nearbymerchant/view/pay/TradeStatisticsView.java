/*
 * Declares a statistics view that renders a TradeFilterResultModel together with a
 * TradeFilterCondition and can pass that condition on to the trade list.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;

public interface TradeStatisticsView extends BaseLogicView {
    void renderView(TradeFilterCondition condition, TradeFilterResultModel data);
    void setAppBarTitle(String title);
    void navigationTradeList(TradeFilterCondition condition);
}
