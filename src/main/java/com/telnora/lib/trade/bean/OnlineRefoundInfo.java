/*
 * Keeps thirteen string fields, each set and read through one setter and one getter, with all the
 * setters grouped before all the getters. No value is validated, derived or copied. An instance
 * therefore holds exactly the last value passed to each setter, and null for any setter never
 * called.
 */
package com.telnora.lib.trade.bean;

public class OnlineRefoundInfo {

    private String busicd;
    private String clisn;
    private String mchntnm;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String sysdtm;
    private String syssn;
    /**
     * timestamp sits beside sysdtm and txdtm as a separate string. None of the three is derived
     * from another, so each must be set on its own.
     */
    private String timestamp;
    /**
     * trade_no keeps its underscore through the accessors, which gives the bean property name
     * trade_no.
     */
    private String trade_no;
    /**
     * txamt is carried as text with no numeric check, so a non-numeric or empty value is stored
     * just as readily as a number.
     */
    private String txamt;
    private String txdtm;
    private String userid;

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public String getUserid() {
        return userid;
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

    public String getRespmsg() {
        return respmsg;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getSysdtm() {
        return sysdtm;
    }
}
