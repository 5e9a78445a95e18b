/*
 * Plain int-valued template for a coupon batch, with each field behind a getter and setter that
 * store and return values unchanged.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class CouponTemplateEntity {
    /**
     * amt_min and amt_max are independent: nothing checks amt_min <= amt_max, and neither is tied
     * to total_amt or num here.
     */
    private int amt_min;
    private int amt_max;
    private int num;
    /**
     * An int here, while the activity entities keep total_amt as a String.
     */
    private int total_amt;
    private int use_limit_amt;
    private int obtain_limit_amt;
    /**
     * coupon_lifetime and coupon_offset carry no unit in this class and are never combined with
     * each other here.
     */
    private int coupon_lifetime;
    private int coupon_offset;

    public int getAmt_min() {
        return amt_min;
    }

    public void setAmt_min(int amt_min) {
        this.amt_min = amt_min;
    }

    public int getAmt_max() {
        return amt_max;
    }

    public void setAmt_max(int amt_max) {
        this.amt_max = amt_max;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(int total_amt) {
        this.total_amt = total_amt;
    }

    public int getUse_limit_amt() {
        return use_limit_amt;
    }

    public void setUse_limit_amt(int use_limit_amt) {
        this.use_limit_amt = use_limit_amt;
    }

    public int getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public void setObtain_limit_amt(int obtain_limit_amt) {
        this.obtain_limit_amt = obtain_limit_amt;
    }

    public int getCoupon_lifetime() {
        return coupon_lifetime;
    }

    public void setCoupon_lifetime(int coupon_lifetime) {
        this.coupon_lifetime = coupon_lifetime;
    }

    public int getCoupon_offset() {
        return coupon_offset;
    }

    public void setCoupon_offset(int coupon_offset) {
        this.coupon_offset = coupon_offset;
    }
}
