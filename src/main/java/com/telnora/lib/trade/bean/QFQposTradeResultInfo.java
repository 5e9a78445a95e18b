/*
 * Holds one trade result as thirty-one String fields and one list of Strings, with a setter and a
 * getter for each of the thirty-two fields. Setters come first and getters after, in a different
 * order from the field list, but no method depends on another: each getter returns what its setter
 * stored, or null if it was never called. No value is parsed, checked or derived, and the class
 * overrides none of equals, hashCode or toString, so instances compare by identity.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFQposTradeResultInfo {
    private String resperr;
    private String busicd;
    private String usercd;
    private String clisn;
    private String txdtm;
    private String issuerbank;
    private String psamid;
    private String txcurrcd;
    private String cardtp;
    private String userid;
    private String terminalid;
    /**
     * A list of Strings rather than numbers; its size and content are not checked here.
     */
    private List<String> lnglat;
    private String chnlsn;
    private String cardseqnum;
    private String timestamp;
    private String contact;
    private String appid;
    private String respcd;
    private String icccondcode;
    private String iccdata;
    private String chnltermid;
    /**
     * mac is stored like any other String; no field here is derived from another, so changing
     * txamt or any other value after setMac leaves mac as it was.
     */
    private String mac;
    /**
     * cardexpire, txdtm and timestamp are plain Strings, so no date format or range is enforced;
     * an empty string is stored like any other.
     */
    private String cardexpire;
    private String chnlid;
    private String authid;
    private String chnluserid;
    private String respmsg;
    /**
     * The amount is text, so no parsing, rounding or overflow happens on set or get.
     */
    private String txamt;
    private String chnlusernm;
    private String syssn;
    private String trackdata;
    private String mchntnm;

    /**
     * Setters only assign; null is accepted for every field and clears it.
     */
    public void setIssuerbank(String issuerbank) {
        this.issuerbank = issuerbank;
    }

    public void setChnltermid(String chnltermid) {
        this.chnltermid = chnltermid;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setChnluserid(String chnluserid) {
        this.chnluserid = chnluserid;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setCardtp(String cardtp) {
        this.cardtp = cardtp;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setIcccondcode(String icccondcode) {
        this.icccondcode = icccondcode;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public void setPsamid(String psamid) {
        this.psamid = psamid;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setChnlusernm(String chnlusernm) {
        this.chnlusernm = chnlusernm;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCardexpire(String cardexpire) {
        this.cardexpire = cardexpire;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setCardseqnum(String cardseqnum) {
        this.cardseqnum = cardseqnum;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setChnlsn(String chnlsn) {
        this.chnlsn = chnlsn;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list through either
     * reference show in getLnglat.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    /**
     * Getters read fields without synchronization, so a value set on one thread has no guaranteed
     * visibility on another unless the caller orders the access.
     */
    public String getIssuerbank() {

        return issuerbank;
    }

    public String getChnltermid() {
        return chnltermid;
    }

    public String getAuthid() {
        return authid;
    }

    public String getChnluserid() {
        return chnluserid;
    }

    public String getTrackdata() {
        return trackdata;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getCardtp() {
        return cardtp;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getIcccondcode() {
        return icccondcode;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getIccdata() {
        return iccdata;
    }

    public String getPsamid() {
        return psamid;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public String getChnlusernm() {
        return chnlusernm;
    }

    public String getMac() {
        return mac;
    }

    public String getCardexpire() {
        return cardexpire;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getCardseqnum() {
        return cardseqnum;
    }

    public String getUserid() {
        return userid;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public String getTxamt() {
        return txamt;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getClisn() {
        return clisn;
    }

    public String getContact() {
        return contact;
    }

    public String getAppid() {
        return appid;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getChnlsn() {
        return chnlsn;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setLnglat is called.
     */
    public List<String> getLnglat() {
        return lnglat;
    }
}
