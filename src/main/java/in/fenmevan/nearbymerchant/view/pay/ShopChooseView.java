/*
 * Declares a shop chooser that takes ShopModel entries, redraws them on request, and marks an
 * all-shops option as selected or not.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;

import java.util.List;

public interface ShopChooseView extends BaseLogicView {
    void setData(List<ShopModel> data);
    void notifyListDataChanged();
    void setAllShopViewSelected(boolean isSelected);
}
