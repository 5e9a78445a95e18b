/*
 * Holds the result of creating a scan-pay order: the order id and an error message, both null
 * until set.
 */
package in.fenmevan.nearbymerchant.model.pay;

public class ScanOrderCreateModel {
    private String orderId;
    private String errorMsg;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
