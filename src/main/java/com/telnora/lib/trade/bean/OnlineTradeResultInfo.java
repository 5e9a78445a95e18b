/*
 * Holds fourteen strings for a result, together with orig-prefixed values, each behind a getter
 * and setter with no logic. The orig fields are never linked to the fields that sit beside them,
 * such as origbusicd beside busicd and origclisn beside clisn. Setting one leaves the other
 * untouched, so callers fill both sides themselves.
 */
package com.telnora.lib.trade.bean;

public class OnlineTradeResultInfo {

    private String busicd;
    /**
     * cancel is a String, not a boolean. It is not parsed here, and it reads null when unset.
     */
    private String cancel;
    private String clisn;
    private String origbusicd;
    private String origclisn;
    private String origdtm;
    private String respcd;
    /**
     * resperr, respmsg and respcd are filled independently, so a reused instance keeps any of them
     * that a later fill does not overwrite.
     */
    private String resperr;
    private String respmsg;
    private String sysdtm;
    private String syssn;
    /**
     * txamt is kept as text, so parsing and null handling fall to whoever reads it.
     */
    private String txamt;
    private String txdtm;
    private String userid;

    public String getSysdtm() {
        return this.sysdtm;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public String getBusicd() {
        return this.busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getTxdtm() {
        return this.txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTxamt() {
        return this.txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getClisn() {
        return this.clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getRespmsg() {
        return this.respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public String getRespcd() {
        return this.respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getOrigbusicd() {
        return this.origbusicd;
    }

    public void setOrigbusicd(String origbusicd) {
        this.origbusicd = origbusicd;
    }

    public String getOrigdtm() {
        return this.origdtm;
    }

    public void setOrigdtm(String origdtm) {
        this.origdtm = origdtm;
    }

    public String getOrigclisn() {
        return this.origclisn;
    }

    public void setOrigclisn(String origclisn) {
        this.origclisn = origclisn;
    }

    public String getSyssn() {
        return this.syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

}
