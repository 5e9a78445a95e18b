/*
 * Holds a QR code order answer. Setters fill mchntnm, timestamp, txamt, trade_no, qr_code,
 * big_pic_url and the inherited resperr, but only qr_code and syssn have getters.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

public class AlipayOrderEntity extends ResponseContainer {
    private String mchntnm;
    private String timestamp;
    private String txamt;
    private String trade_no;
    private String qr_code;
    /**
     * syssn has a getter but no setter, so an instance built by hand reads it as null.
     */
    private String syssn;
    private String big_pic_url;

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setBig_pic_url(String big_pic_url) {
        this.big_pic_url = big_pic_url;
    }

    /**
     * resperr is declared in ResponseContainer; this setter writes straight to that inherited
     * field.
     */
    public void setResperr(String resperr) {
        this.resperr = resperr;
    }
}
