/*
 * List-view contract for notices. The presenter can replace the whole list or add one item, and it
 * can toggle the create button. It also renders a ShopNoticeSummaryModel and shows a tip dialog.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface ShopNoticeListView extends BaseListView {

    void renderList(List<ShopNoticeItemModel> list);

    /**
     * Adds one item to what renderList already showed instead of replacing the list.
     */
    void addSingleMarketModel(ShopNoticeItemModel model);

    void renderCreateBtnState(boolean showUse);

    void renderSummary(ShopNoticeSummaryModel summary);

    void showTipDialog(String text);

}
