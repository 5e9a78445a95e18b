/*
 * Declares a trade list view that is generic in its row type V, which only initialRenderList uses.
 * It also shows date and pay-type dialogs, toggles the statistics buttons and navigates with
 * Intents the caller has prepared.
 */
package in.fenmevan.nearbymerchant.view.pay;

import android.content.Intent;

import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface TradeListView<V> extends BaseListView {
    void feedbackCondition(TradeListFilterCondition tradeListFilterCondition);
    void showDateChooseDialog(String startDate, String endDate);
    void showPayTypeChooseDialog(int tradeType, List<String> payTypes);
    void setNotify(String text);
    void setStatisticsBtnVisible(boolean visible);
    void setH5StatisticsBtnVisible(boolean visible);
    void initialRenderList(List<V> data);
    void showPermissionDialog();
    /**
     * Unlike navigateToWebActivity, this also takes a request code, so the refund screen's result
     * can be tied back to this call.
     */
    void navigateToRefundActivity(int requestCode,Intent intent);
    void navigateToWebActivity(Intent intent);
}
