/*
 * Logic-view contract with a single call that renders one ShopModel's data on screen.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;

public interface ShopDetailView extends BaseLogicView {

    void renderShopData(ShopModel shopModel);

}
