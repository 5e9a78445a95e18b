/*
 * Holds the rule settings for shop notices: a period length in days, the current date and time as
 * a string, and a list of description lines, each filled by field name.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

public class ShopNoticeRule {

    private int period_days;
    private String current_datetime;
    private List<String> rule_descr;

    public int getPeriod_days() {
        return period_days;
    }

    public void setPeriod_days(int period_days) {
        this.period_days = period_days;
    }

    public String getCurrent_datetime() {
        return current_datetime;
    }

    public void setCurrent_datetime(String current_datetime) {
        this.current_datetime = current_datetime;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }
}
