/*
 * List screen contract for special-sale redeem orders. renderList supplies the models, insertItem
 * reports new rows by start index and count, and the explain dialog reports cancellation to the
 * passed listener.
 */
package in.fenmevan.nearbymerchant.view;

import android.content.DialogInterface;

import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;

import java.util.List;

public interface SpecialSaleRedeemOrdersView extends BaseListView{
    void renderList(List<SsRedeemOrderViewModel> redeemOrderViewModels);
    void insertItem(int start, int count);
    void showExplainDialog(DialogInterface.OnCancelListener listener);
}
