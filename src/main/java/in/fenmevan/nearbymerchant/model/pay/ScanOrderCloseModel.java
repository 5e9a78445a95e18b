package in.fenmevan.nearbymerchant.model.pay;

/**
 * Result of closing a scan order: the serial number of the closed order.
 */
public class ScanOrderCloseModel {
    private String syssn;

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }
}
