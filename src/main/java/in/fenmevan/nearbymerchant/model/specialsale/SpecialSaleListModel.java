/*
 * Holds the result of mapping a special sale list: whether the server allows creating a new sale,
 * and the mapped rows in server order.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import java.util.List;

public class SpecialSaleListModel {
    private boolean allowCreate;
    private List<SpecialSaleItemModel> itemModels;

    public boolean isAllowCreate() {
        return allowCreate;
    }

    public void setAllowCreate(boolean allowCreate) {
        this.allowCreate = allowCreate;
    }

    public List<SpecialSaleItemModel> getItemModels() {
        return itemModels;
    }

    public void setItemModels(List<SpecialSaleItemModel> itemModels) {
        this.itemModels = itemModels;
    }
}
