/*
 * Result of mapping a notice list: whether a new notice may be created, plus the item models in
 * source order.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import java.util.List;

public class ShopNoticeListModel {
    private boolean allowCreate;
    /**
     * Null until set; the mapper sets a new list, which is empty when the source has no
     * promotions.
     */
    private List<ShopNoticeItemModel> marketItemModels;

    public boolean isAllowCreate() {
        return allowCreate;
    }

    public void setAllowCreate(boolean allowCreate) {
        this.allowCreate = allowCreate;
    }

    public List<ShopNoticeItemModel> getMarketItemModels() {
        return marketItemModels;
    }

    public void setMarketItemModels(List<ShopNoticeItemModel> marketItemModels) {
        this.marketItemModels = marketItemModels;
    }
}
