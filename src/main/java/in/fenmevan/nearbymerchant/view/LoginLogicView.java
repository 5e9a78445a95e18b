/*
 * Declares login screen callbacks: toggling the register button, marking input errors, restoring
 * the last login, switching operator and merchant login views, and reporting the outcome.
 */
package in.fenmevan.nearbymerchant.view;

public interface LoginLogicView extends BaseUiLogicView {

  void hideRegisterBtn();

  void showRegisterBtn();

  void setUsernameError();

  void setPasswordError();

  void renderLasLoginUserInfo(String last_account, String last_opId, String last_loginName);

  /**
   * 获取已输入的opId
   * @return opId
   */
  String getInputOpId();

  /**
   * 获取已输入的账号
   * @return username
   */
  String getInputAccount();

  void setRememberChecked(boolean check);

  void showOperatorLoginView();

  void setOpUidError(String opId);

  void showMerchantLoginView();

  void onFailed(String message);

  /**
   * Failure can be reported either through onFailed or as a dialog through this method.
   */
  void showLoginFailDialog(String message);

  void onSuccess();

}
