package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

/**
 * Answer to a refund: serial number, refunded amount in cents and business code.
 */
public class BaiduRefundEntity extends ResponseContainer {
    private String syssn;
    private String txamt;
    private String busicd;

    public String getSyssn() {
        return syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getBusicd() {
        return busicd;
    }
}
