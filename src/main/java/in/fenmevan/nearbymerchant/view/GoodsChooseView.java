/*
 * Paged-list contract for type T whose nested listener receives the chosen FoodInfo.Info item.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

import unnamed.PageListView;

public interface GoodsChooseView<T> extends PageListView<T> {
  interface InteractionListener {
    void onGoodChooseListItemClick(FoodInfo.Info goodsModel);
  }
}
