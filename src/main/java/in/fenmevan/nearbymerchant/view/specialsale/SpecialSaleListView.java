/*
 * List-view contract for sale items. It can replace the list or add one item, toggle the create
 * button, and show a tip dialog. Its summary takes two ready-formatted strings for total orders
 * and total sales.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface SpecialSaleListView extends BaseListView {

    void renderList(List<SpecialSaleItemModel> list);

    void addSingleMarketModel(SpecialSaleItemModel model);

    void renderCreateBtnState(boolean showUse);

    void renderSummary(String totalOrder, String totalSales);

    void showTipDialog(String text);
}
