/*
 * One redeemed order, held as read-only strings (goods name, redeem time and code, mobile) plus a
 * long amount.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

/**
 * A redeemed special sale order; txamt is in cents.
 */
public class SpecialSaleOrder {
    private String goods_name;
    private String redeem_time;
    private String redeem_code;
    private String mobile;
    /**
     * Holds the amount in cents, so a value of 1999 shows as 19.99.
     */
    private long txamt;

    public String getGoods_name() {
        return goods_name;
    }

    public String getRedeem_time() {
        return redeem_time;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public String getMobile() {
        return mobile;
    }

    public long getTxamt() {
        return txamt;
    }
}
