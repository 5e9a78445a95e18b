/*
 * Collects twenty-four strings and one list of strings into a mutable holder, with a setter and a
 * getter for each field and the setters listed first. Nothing is computed or checked: each getter
 * returns exactly the reference its setter last stored, or null when none was stored. The list is
 * shared by reference, so changes made through the getter's result, or through the caller's
 * original list, show up in this object.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

public class QFBalanceInfo {
    private String issuerbank;
    private String authid;
    private String cardseqnum;
    private String timestamp;
    private String clisn;
    /**
     * txamt is text, so this class never checks that it is numeric, non-negative or present.
     */
    private String txamt;
    private String appid;
    private String resperr;
    private String respmsg;
    private String busicd;
    private String cardtp;
    private String usercd;
    private String userid;
    private String iccdata;
    private String syssn;
    private String txdtm;
    private String chnlsn;
    private String mchntnm;
    /**
     * trackdata and iccdata are stored as given, with no encoding, length or format check applied.
     */
    private String trackdata;
    private String terminalid;
    private String psamid;
    private String chnlid;
    /**
     * respcd, resperr and respmsg are independent. A reused instance keeps old values in any of
     * them that a later fill does not overwrite.
     */
    private String respcd;
    /**
     * lnglat has no length rule: nothing here checks how many entries it holds or what order they
     * are in, and both an empty list and null are accepted.
     */
    private List<String> lnglat;
    private String icccondcode;
    public void setIssuerbank(String issuerbank) {
        this.issuerbank = issuerbank;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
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

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public void setPsamid(String psamid) {
        this.psamid = psamid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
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
     * Stores the caller's list reference itself, so the caller can still change the contents
     * afterwards.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public String getIssuerbank() {
        return issuerbank;
    }

    public String getAuthid() {
        return authid;
    }

    public String getTrackdata() {
        return trackdata;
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

    public String getIccdata() {
        return iccdata;
    }

    public String getPsamid() {
        return psamid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRespmsg() {
        return respmsg;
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
     * Returns that same list, so edits made through it reach this object and every other holder of
     * the list.
     */
    public List<String> getLnglat() {
        return lnglat;
    }
}
