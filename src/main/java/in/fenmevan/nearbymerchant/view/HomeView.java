/*
 * Declares home screen callbacks: modules from UserInfoModel, intros, balance, tips, banner and
 * notify message, plus app update prompts.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.UserInfoModel;

public interface HomeView extends BaseUiLogicView {

  void renderModuleView(UserInfoModel userInfo);

  void showOrderIntro();

  void hideOrderIntro();

  void showSpecialSaleIntro();

  void hideSpecialSaleIntro();

  void renderBalance();

  void showTipDialog(String tip);

  void renderBanner(String[] imageUrl);

  void hideBanner();

  /**
   * Loop control is declared apart from renderBanner, which takes the image URLs, so the loop can
   * be stopped and started on its own.
   */
  void stopBannerLoop();

  void startBannerLoop();

  void renderNotifyMessage(String message);

  void hideNotifyMessage();

  void updateApp(UpdateInfoModel updateInfo);

  void showAuditUpdateDialog();
}
