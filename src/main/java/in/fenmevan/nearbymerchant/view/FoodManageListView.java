/*
 * Paged-list contract for type T whose nested listener reports an add click or a chosen
 * GoodsModel.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.manage.GoodsModel;

import unnamed.PageListView;

public interface FoodManageListView<T> extends PageListView<T> {

  interface FoodManageListener {
    void onAddGoodsClick();
    void onListItemClick(GoodsModel goodsModel);
  }
}
