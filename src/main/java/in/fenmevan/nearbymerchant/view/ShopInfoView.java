/*
 * Shop info callbacks: upload success, filling five text fields at once, type name and location
 * address, plus per-field error icons each switched by a boolean.
 */
package in.fenmevan.nearbymerchant.view;

public interface ShopInfoView extends BaseUiLogicView{

  void renderUploadSuccess();

  void resumeDataToView(String shopName, String shopTypeName, String locationAddress,
    String shopAddress, String shopImg);

  void renderAddressErrorIcon(boolean show);

  void renderShopNameErrorIcon(boolean show);

  void renderShopTypeErrorIcon(boolean show);

  void renderDetailAddressErrorIcon(boolean show);

  void renderShopImgUploadErrorIcon(boolean show);

  void renderShopTypeName(String shopTypeName);

  void renderLocationAddress(String locationAddress);
}
