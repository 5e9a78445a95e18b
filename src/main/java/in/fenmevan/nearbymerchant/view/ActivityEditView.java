/*
 * Declares callbacks for an activity-editing screen: rendering activity, food and time details,
 * opening pickers and reporting progress through a load toast.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

public interface ActivityEditView extends BaseUiLogicView{

  /**
   * Separate contract for whatever listens for the end of editing or for a request to finish.
   */
  interface InteractionListener {
    void onEditFinish();

    void finishActivity();
  }

  void renderActivityInfo(ActivityInfo.Info activityInfo);

  void renderFoodInfo(FoodInfo.Info foodInfo);

  void renderGoodsTypeName(String foodType);

  void popBack();

  void showTimePickDialog(int style, int yearStart, int monthStart, int dayStart);

  void showFoodTypeChooseDialog(String[] strings, Integer[] integers);

  void renderAvailableTime(String activityName, String activity);

  void showLoadToast(String message);

  void loadToastSuccess();

  void loadToastFail();

}
