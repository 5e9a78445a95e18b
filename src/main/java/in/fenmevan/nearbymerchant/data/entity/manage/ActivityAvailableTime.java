/*
 * A bean holding a list of time strings in available_time, which stays null until
 * setAvailable_time is called.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

public class ActivityAvailableTime {
    private List<String> available_time;

    public void setAvailable_time(List<String> available_time) {
        this.available_time = available_time;
    }
    public List<String> getAvailable_time() {
        return available_time;
    }
}
