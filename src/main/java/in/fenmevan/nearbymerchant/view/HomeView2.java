/*
 * Block-based home screen callbacks: rendering HomePresenter.BlockDataWrapper lists, refreshing
 * one block, pull-refresh control, update and feedback dialogs, and a switch to the me tab.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import java.util.List;

public interface HomeView2 extends BaseUiLogicView {

  void renderData(List<HomePresenter.BlockDataWrapper> dataList);

  void updateApp(UpdateInfoModel updateInfo);

  void showAuditUpdateDialog();

  /**
   * The click listener comes from the caller, so both button actions are decided outside the view.
   */
  void showFeedbackDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener clickListener);

  void setRefreshable(boolean refreshable);

  void startRefresh();

  void stopRefresh();

  void refreshAdvice(HomePresenter.BlockDataWrapper blockDataWrapper);

  void changeToMeTab();

  /**
   * Listener that exposes a MainActivity, opens the all-services page and shows a new message
   * count.
   */
  interface HomeInteractionListener extends Interaction {
    MainActivity getActivity();

    void gotoAllServicePage();

    void showNewMsgNotifyCount(int newMsgCount);
  }
}
