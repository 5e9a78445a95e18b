/*
 * Holds the limits for creating a special sale: a maximum sale count, a maximum number of expiry
 * days, a maximum discount as a float, a long timestamp and a list of rule description lines.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleCreateConfigEntity {

    private List<String> rule_descr;
    private int sale_max_count;
    private int max_expire_days;
    /**
     * Held as a float, so a fractional limit keeps its fraction. After arithmetic, compare it with
     * a tolerance rather than ==.
     */
    private float max_discount;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getMax_dicount() {
        return max_discount;
    }

    public void setMax_dicount(float max_discount) {
        this.max_discount = max_discount;
    }

    public int getMax_expire_days() {
        return max_expire_days;
    }

    public void setMax_expire_days(int max_expire_days) {
        this.max_expire_days = max_expire_days;
    }

    public int getSale_max_count() {
        return sale_max_count;
    }

    public void setSale_max_count(int sale_max_count) {
        this.sale_max_count = sale_max_count;
    }

    public List<String> getRule_descr() {
        return rule_descr;
    }

    public void setRule_descr(List<String> rule_descr) {
        this.rule_descr = rule_descr;
    }

    /**
     * Prints the label NotifySpecialSaleCreateConfigEntity, so log searches must use that label
     * rather than the class name.
     */
    @Override
    public String toString() {
        return "NotifySpecialSaleCreateConfigEntity{" +
                "rule_descr=" + rule_descr +
                ", sale_max_count=" + sale_max_count +
                ", max_expire_days=" + max_expire_days +
                ", max_discount='" + max_discount + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
