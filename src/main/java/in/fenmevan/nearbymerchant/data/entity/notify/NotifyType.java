/*
 * Holds one notify type with an id, name, descr, icon_url, used_count and max_count ints and a
 * used_coupon flag, exposed through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyType {
    private int id;
    private String name;
    private String descr;
    private String icon_url;
    /**
     * used_count and max_count are kept as separate ints, and nothing here checks one against the
     * other.
     */
    private int used_count;
    private int max_count;
    private boolean used_coupon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getUsed_count() {
        return used_count;
    }

    public int getMax_count() {
        return max_count;
    }

    public boolean isUsed_coupon() {
        return used_coupon;
    }
}
