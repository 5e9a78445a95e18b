/*
 * Callback from TimeChooseDialog: the chosen start and end times, or a cancel.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

public interface TimeSetListener {
    void onCancel();

    void onSetTime(int startHour, int startMinute, int endHour, int endMinute);
}
