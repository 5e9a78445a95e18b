/*
 * Member card stop callbacks: end date and word count text, enabling or disabling confirm, a date
 * picker and a confirm alert.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;

import java.util.Date;

public interface MemberCardStopView extends BaseUiLogicView{

  void renderEndTimeText(String endDate);

  void renderWordsNum(String num);

  void renderEnableConfirm();

  void renderUnableConfirm();

  void showDatePicker(long startDate, long endDate, Date onShowDate);

  void showConfirmAlert();

  interface InteractionListener extends Interaction {
    void setResultOk();
  }
}
