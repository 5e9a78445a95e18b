/*
 * Carries two int totals for shop notices, member_count and payment_count. Each stays 0 when its
 * key is absent from the JSON.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

public class ShopNoticeSummary {

    private int member_count;
    private int payment_count;

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getPayment_count() {
        return payment_count;
    }

    public void setPayment_count(int payment_count) {
        this.payment_count = payment_count;
    }
}
