/*
 * View contract for a card-creation form that its caller drives by pushing text, points option
 * lists, button states, dates and alerts into it. Separate render calls serve new and modified
 * activities.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.app.DatePickerDialog;

import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.Date;
import java.util.List;

public interface MemberCardCreateView extends BaseUiLogicView {

    void renderBottomBtnText(String text);

    void renderExpireTime(String time);

    void renderCreateNewPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> model);

    void renderModifyOldPointsChooseView(List<MemberPointsChooseAdapter.PointsChooseModel> model);

    /**
     * Takes the old activity's points as an int, its money as a float, and the start time as an
     * already formatted string.
     */
    void renderOldActivityInfo(int points, String startTime, float money);

    void renderStartTime(String time);

    /**
     * Paired with renderUnableBtn; no single boolean setter exists for the button state.
     */
    void renderEnableBtn();

    void renderUnableBtn();

    /**
     * The picked date comes back through the supplied listener rather than as a return value.
     */
    void showDatePicker(long minDate, long maxDate, Date currentDate, DatePickerDialog.OnDateSetListener listener);

    void checkGatherMorePoints();

    void unCheckGatherMorePoints();

    void showGatherMoreAlert();

    void showModifyOldAlert();

    void cleanExpireTime();

    void disableStartTimeChoose();

}
