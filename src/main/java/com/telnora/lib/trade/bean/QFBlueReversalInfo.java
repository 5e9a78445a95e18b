/*
 * Holds one reply record as twenty-two String fields plus one list of Strings, each reachable
 * through a plain getter and setter pair with no logic between them. Nothing is validated,
 * converted or defaulted: every field starts as null and keeps whatever the last setter call
 * stored, and the accessors may be called in any order. The class adds no equals, hashCode or
 * toString, so two instances holding identical values are still unequal and print as the default
 * object string.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

/**
 * 蓝牙冲正返回json实体类
 */
public class QFBlueReversalInfo {
    private String mchntnm;
    /**
     * The amount is held as text, so no parsing, rounding or overflow can happen here; a value
     * such as "100" comes back from getTxamt exactly as it was set.
     */
    private String txamt;
    private String trackdata;
    private String chnlid;
    private String iccdata;
    private String psamid;
    private String userid;
    private String terminalid;
    /**
     * Kept as a list of Strings rather than numbers; the class places no limit on its size, so an
     * empty or one-element list is stored just as readily as a two-element one.
     */
    private List<String> lnglat;
    private String resperr;
    private String usercd;
    private String txdtm;
    private String txcurrcd;
    private String clisn;
    /**
     * origclisn, origbusicd and origdtm match clisn, busicd and txdtm by name, but the class sets
     * no link between them: each field is set and read on its own.
     */
    private String origclisn;
    private String appid;
    private String timestamp;
    private String respcd;
    private String syssn;
    private String respmsg;
    private String busicd;
    private String origbusicd;
    private String origdtm;

    /**
     * Accessors follow JavaBeans get/set naming, so the property seen by bean-style tools comes
     * from the method name, e.g. getTrackdata and setTrackdata give the property trackdata;
     * renaming either side changes or splits that property.
     */
    public String getTrackdata() {
        return trackdata;
    }

    public void setTrackdata(String trackdata) {
        this.trackdata = trackdata;
    }

    public String getUsercd() {
        return usercd;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public String getChnlid() {
        return chnlid;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getIccdata() {
        return iccdata;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public String getPsamid() {
        return psamid;
    }

    public void setPsamid(String psamid) {
        this.psamid = psamid;
    }

    public String getTxcurrcd() {
        return txcurrcd;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public String getOrigclisn() {
        return origclisn;
    }

    public void setOrigclisn(String origclisn) {
        this.origclisn = origclisn;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public String getOrigdtm() {
        return origdtm;
    }

    public void setOrigdtm(String origdtm) {
        this.origdtm = origdtm;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getOrigbusicd() {
        return origbusicd;
    }

    public void setOrigbusicd(String origbusicd) {
        this.origbusicd = origbusicd;
    }

    /**
     * Returns the same list object that setLnglat stored, not a copy, so edits made through the
     * returned list also change this instance's value.
     */
    public List<String> getLnglat() {
        return lnglat;
    }

    /**
     * Stores the caller's reference; a later change to that list by the caller shows up in
     * getLnglat, and passing null clears the field.
     */
    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }
}
