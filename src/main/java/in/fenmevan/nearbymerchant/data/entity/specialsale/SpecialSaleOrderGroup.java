package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

/**
 * One day of redeemed special sale orders with the day's totals; amounts are in cents.
 */
public class SpecialSaleOrderGroup {
    private String date;
    private int total_count;
    private long total_amt;
    private List<SpecialSaleOrder> orders;

    public String getDate() {
        return date;
    }

    public int getTotal_count() {
        return total_count;
    }

    public long getTotal_amt() {
        return total_amt;
    }

    public List<SpecialSaleOrder> getOrders() {
        return orders;
    }
}
