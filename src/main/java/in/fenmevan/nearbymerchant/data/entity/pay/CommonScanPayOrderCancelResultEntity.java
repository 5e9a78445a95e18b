/*
 * Extends ResponseContainer with one syssn String that has a getter but no setter and reads null
 * when never set.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

public class CommonScanPayOrderCancelResultEntity extends ResponseContainer {
    private String syssn;

    public String getSyssn() {
        return syssn;
    }
}
