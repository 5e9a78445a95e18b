package in.fenmevan.nearbymerchant.model.pay;

/**
 * Result of cancelling a QR code order; "0000" is success.
 */
public class CancelOrderModel {
    private String respcd;

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }
}
