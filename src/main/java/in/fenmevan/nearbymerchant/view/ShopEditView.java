/*
 * Shop edit callbacks: shop info, name audit statuses as ints, refusal image and text, two extra
 * merchant fields, password validation, edit success and an address update given as three parts.
 */
package in.fenmevan.nearbymerchant.view;

public interface ShopEditView extends BaseUiLogicView{

  void renderShopInfo(String shopAddress, String shopName, String shopType, String mobile, String shopLogoUrl);

  void renderShopNameApplyStatus(int nameAuditSatus);

  void renderMerchantNameApplyStatus(int auditStatus);

  void showAccountImageDesc(String auditRefuseTitleImage, String auditRefuseDesc);

  void renderBigMerchantInfo(String up_cp_merno, String up_cp_acc_no);

  void showAddDetail();

  void editSuccess();

  void hideValidatePassword();

  void showValidatePassword(boolean isRegistered);

  void confirmChange();

  void updateShopAddress(String province, String n_city, String n_district);

}
