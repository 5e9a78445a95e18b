/*
 * Holds seven int permission flags with plain accessors and a toString that prints them all. Every
 * flag starts at 1, so a new instance, or one whose fields are never assigned, reports each
 * permission as 1 until a setter overwrites it.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PermissionEntity {
    /**
     * Values are stored as given; nothing limits them to 0 or 1.
     */
    private int refund = 1;//退款
    private int prepaid = 1;//预付卡
    private int coupon = 1;//折扣券
    private int card = 1;//储值卡
    private int sales = 1;//营销
    private int member = 1;//会员
    private int shop_notice = 1;

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(int prepaid) {
        this.prepaid = prepaid;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getShop_notice() {
        return shop_notice;
    }

    public void setShop_notice(int shop_notice) {
        this.shop_notice = shop_notice;
    }

    /**
     * Prints the fields in declaration order, so a log line shows each flag's current value,
     * including untouched 1 defaults.
     */
    @Override public String toString() {
        return "PermissionEntity{" +
                "refund=" + refund +
                ", prepaid=" + prepaid +
                ", coupon=" + coupon +
                ", card=" + card +
                ", sales=" + sales +
                ", member=" + member +
                ", shop_notice=" + shop_notice +
                '}';
    }
}
