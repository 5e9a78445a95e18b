/*
 * Settings callbacks on BaseLogicView: click items from MeModel, a login password check for a
 * MeTabModel, swipe refresh, app update, the screen stay lit tab status and a voice close alert.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;

public interface SettingLogicView extends BaseLogicView{

  void renderClickItems(MeModel meModel);

  void showValidateLoginPasswordDialog(MeTabModel meTabModel);

  void hideSwipeRefresh();

  void updateApp(UpdateInfoModel updateInfoModel);

  void setScreenStayLitTabStatus(boolean screenStayLit);

  void showSwipeRefresh();

  void showVoiceCloseAlertDialog();
}
