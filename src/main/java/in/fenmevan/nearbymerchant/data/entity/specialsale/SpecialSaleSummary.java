/*
 * A read-only pair of int totals, tx_count and payment_count. It has no setters, so it is filled
 * only by reflection, as Gson does.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

public class SpecialSaleSummary {

    private int tx_count;
    private int payment_count;

    public int getTx_count() {
        return tx_count;
    }

    public int getPayment_count() {
        return payment_count;
    }
}
