package in.fenmevan.nearbymerchant.model.pay;

/**
 * A precreated QR code order: its serial number and the text the QR code shows.
 */
public class CreateOrderModel {
    private String syssn;
    private String qrcodeUrl;

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
