/*
 * Holds nine string fields with matching getters and setters. Values are kept exactly as given,
 * null means unset, and no logic links any field to another.
 */
package com.telnora.lib.trade.bean;

public class OnlinePrepareOrderInfo {
    private String respcd;
    private String respmsg;
    private String resperr;
    private String syssn;
    /**
     * img_url is a plain string; nothing here checks its format or fetches it.
     */
    private String img_url;
    private String originTxdtm;
    private String originClisn;
    /**
     * The field and its accessors are spelled orginBusicd, while the neighbouring fields use
     * originTxdtm and originClisn. Any code or mapping keyed by property name must use this exact
     * spelling.
     */
    private String orginBusicd;
    /**
     * txamt is text, so callers must parse it and must cope with null when it was never set.
     */
    private String txamt;

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getOriginTxdtm() {
        return originTxdtm;
    }

    public void setOriginTxdtm(String originTxdtm) {
        this.originTxdtm = originTxdtm;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }

    public String getOrginBusicd() {
        return orginBusicd;
    }

    public void setOrginBusicd(String orginBusicd) {
        this.orginBusicd = orginBusicd;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }
}
