/*
 * Holds four settings through plain getters and setters: a notify_time string, int lower_price and
 * period_days, and a list of rule_descr strings.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

public class NotifyCouponCreateConfigEntity {
    private String notify_time;
    private int lower_price;
    private int period_days;
    /**
     * Stays null until setRule_descr is called; the setter stores the caller's list reference
     * itself, so later changes to that list show through getRule_descr.
     */
    private List<String> rule_descr;

    public String getNotify_time() {
        return notify_time;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public int getLower_price() {
        return lower_price;
    }

    public void setLower_price(int lower_price) {
        this.lower_price = lower_price;
    }

    public int getPeriod_days() {
        return period_days;
    }

    public void setPeriod_days(int period_days) {
        this.period_days = period_days;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }
}
