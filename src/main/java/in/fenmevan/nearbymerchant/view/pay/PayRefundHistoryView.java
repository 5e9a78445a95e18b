/*
 * Declares a refund history list view that receives the full PayRefundHistoryModel list each time
 * the data changes.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.model.PayRefundHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface PayRefundHistoryView extends BaseListView {
    void notifyListDataSetChanged(List<PayRefundHistoryModel> data);
}
