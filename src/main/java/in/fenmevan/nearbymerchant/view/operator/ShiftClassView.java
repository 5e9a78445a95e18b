/*
 * Declares a shift-summary view that receives preformatted statistics and times and also reports
 * back the start and end times it shows.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface ShiftClassView extends BaseLogicView {
    void setAccount(String account);
    void setPayTypeName(String text);
    /**
     * costTime is the only numeric argument; the sum and the sale volume arrive already formatted.
     */
    void setStatData(String sum, String saleVolume, long costTime);
    void setStartAndEndTime(String time, String now);
    void setPrintReceiptBtnVisible(boolean visible);
    String getStatStartUiTime();
    String getStatEndUiTime();
}
