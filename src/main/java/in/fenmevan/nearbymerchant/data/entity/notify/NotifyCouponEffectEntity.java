/*
 * Holds the figures for one notification entry: an id, notify_time, a status code, and counts of
 * inactive members, coupons, used coupons and payments. Every field has a plain getter and setter,
 * and toString prints all seven fields.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyCouponEffectEntity {
    private String id;
    /**
     * No accessor uses this field's own name: getReturn_member_count and setReturn_member_count
     * read and write it, and toString labels it return_member_count, so a rename on either side
     * must keep that pairing.
     */
    private int inactive_member_count;
    /**
     * The coupon and payment counts are long while the member count above is int, so a value set
     * through setReturn_member_count is limited to the int range.
     */
    private long used_coupon_count;
    private long coupon_count;
    private String notify_time;
    private int status;
    private long payment_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUsed_coupon_count() {
        return used_coupon_count;
    }

    public long getPayment_count() {
        return payment_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public long getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(long coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setUsed_coupon_count(long used_coupon_count) {
        this.used_coupon_count = used_coupon_count;
    }

    public void setPayment_count(long payment_count) {
        this.payment_count = payment_count;
    }

    public int getReturn_member_count() {
        return inactive_member_count;
    }

    public void setReturn_member_count(int return_member_count) {
        this.inactive_member_count = return_member_count;
    }

    @Override
    public String toString() {
        return "NotifyCouponEffectEntity{" +
                "return_member_count=" + inactive_member_count +
                ", notify_time='" + notify_time + '\'' +
                ", status=" + status +
                ", payment_count=" + payment_count +
                ", used_coupon_count=" + used_coupon_count +
                ", coupon_count=" + coupon_count +
                ", id='" + id + '\'' +
                '}';
    }
}
