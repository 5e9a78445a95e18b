/*
 * Shop type callbacks: the full type list, rendering first and second navigation levels, and
 * clearing back to either level.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;

import java.util.List;

public interface ShopTypeView extends BaseUiLogicView{

  void renderList(List<ShopTypeEntity.ShopTypesEntity> shopTypes);

  void renderFirstNav(ShopTypeEntity.ShopTypesEntity categories);

  void clearToFirstNav();

  void renderSecondNav(ShopTypeEntity.ShopTypesEntity types);

  void clearToSecondNav();

}
