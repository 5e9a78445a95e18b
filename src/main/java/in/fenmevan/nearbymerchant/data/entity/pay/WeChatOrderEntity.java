/*
 * Holds a QR code order answer whose setters fill mchntnm, timestamp, txamt, prepay_id, code_url
 * and the inherited resperr; only code_url and syssn have getters.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

/**
 * WeChat QR code order; same JSON as the trade library's WechatPrepareInfo.
 */
public class WeChatOrderEntity extends ResponseContainer {
    private String mchntnm;
    private String timestamp;
    private String txamt;
    private String prepay_id;
    private String code_url;
    /**
     * syssn has no setter, so an instance built by hand through the setters reads it as null.
     */
    private String syssn;

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getSyssn() {
        return syssn;
    }

    /**
     * Writes the resperr field inherited from ResponseContainer.
     */
    public void setResperr(String resperr) {
        this.resperr = resperr;
    }
}
