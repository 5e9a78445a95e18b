/*
 * Extends FormView, so it also reports string errors and loading, and adds shop name, address,
 * type and region rendering, load toast progress and a filter dialog; its listener opens the name
 * or address input screens.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;

public interface ShopInfoUpdateView extends FormView{

  interface InteractionListener extends Interaction {
    void goToInputShopNameFragment(String shopName);

    void goToInputAddressFragment(String address, boolean isSetAddress);
  }

  void renderShopName(String shopName);

  void renderShopDetailAddress(String address);

  void renderShopTypeName(String shopType);

  void setTextToRegionTV(String currentRegion);

  void showLoadToast(String message);

  void loadToastSuccess();

  void loadToastFail();

  void showFormFilterDialog(String message);

}
