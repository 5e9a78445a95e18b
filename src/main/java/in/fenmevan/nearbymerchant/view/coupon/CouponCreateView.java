/*
 * Contract for the first coupon-creation step: title input focus, start and end date pickers, and
 * enableNext to gate moving on.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CouponCreateView extends BaseUiLogicView{
  void renderStartTime(String startTime);
  void renderEndTimeText(String s);
  void startFocusTitleInput();
  void stopFocusTitleInput();
  void startTimeChooseFocus();
  void stopTimeChooseFocus();
  /**
   * Dates arrive as long values, with the current and maximum activity dates bounding the picker,
   * plus the chosen time as a String.
   */
  void showStartDatePicker(long currentDate, long maxActivityDate, String startTime);
  void showEndDatePicker(long currentDate, long maxActivityDate, String endTime);
  void enableNext(boolean enable);
  void renderActivityStartTime(String s);
  /**
   * The only member here that returns a value; it reads the entered title back from the view.
   */
  String getTitle();
  void showExitDialog();
}
