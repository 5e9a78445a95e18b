/*
 * Holds two long totals, coupon_count and payment_count, with plain getters and setters and a
 * toString printing both; each stays 0 until set.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyCouponSummary {
    /**
     * Being long, these match the types of the coupon_count and payment_count fields in
     * NotifyCouponEffectEntity.
     */
    private long coupon_count;
    private long payment_count;

    public long getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(long coupon_count) {
        this.coupon_count = coupon_count;
    }

    public long getPayment_count() {
        return payment_count;
    }

    public void setPayment_count(long payment_count) {
        this.payment_count = payment_count;
    }

    @Override
    public String toString() {
        return "NotifyCouponSummary{" +
                "coupon_count=" + coupon_count +
                ", payment_count=" + payment_count +
                '}';
    }
}
