/*
 * Groups fifteen string fields, each with one accessor pair, into a plain mutable object with no
 * constructor logic, validation or behaviour. Values arrive through the setters in any order and
 * come back unchanged from the getters. A field that was never set reads as null.
 */
package com.telnora.lib.trade.bean;

public class OnlineCloseOrderInfo {

    private String busicd;
    private String cardcd;
    private String clisn;
    private String customer_id;
    private String mchntnm;
    private String respcd;
    private String resperr;
    /**
     * respcd, resperr and respmsg are independent fields: setting one never clears or fills the
     * others. An instance that is reused can therefore mix values left over from different calls.
     */
    private String respmsg;
    /**
     * sysdtm and txdtm are both free-form strings. Nothing here parses them or checks that one
     * comes before the other.
     */
    private String sysdtm;
    private String syssn;
    /**
     * txamt is stored as text, so no arithmetic, rounding or range check happens here. A caller
     * that needs a number must parse it and handle a null or malformed value itself.
     */
    private String txamt;
    private String txcurrcd;
    private String txdtm;
    private String usercd;
    private String userid;

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSysdtm() {
        return this.sysdtm;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public String getCardcd() {
        return cardcd;
    }

    public void setCardcd(String cardcd) {
        this.cardcd = cardcd;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getTxcurrcd() {
        return this.txcurrcd;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public String getTxdtm() {
        return this.txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getMchntnm() {
        return this.mchntnm;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public String getTxamt() {
        return this.txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getBusicd() {
        return this.busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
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

    public String getSyssn() {
        return this.syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getRespcd() {
        return this.respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getUsercd() {
        return this.usercd;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    /**
     * customer_id keeps its underscore in both the field and the accessor names, so tools that
     * read bean properties see the name customer_id.
     */
    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
