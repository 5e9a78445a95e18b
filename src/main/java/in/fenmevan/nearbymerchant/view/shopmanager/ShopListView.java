/*
 * List-view contract that takes the whole ShopModel list at once, plus a separate text for an
 * indicator label.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface ShopListView extends BaseListView {

    void setData(List<ShopModel> shopModels);

    void setIndicatorText(String text);

}
