/*
 * Carries six string values, each behind a plain getter and setter with no checks, defaults or
 * conversions. Every field is null until it is set, and, unlike LoginResultInfo, this class is not
 * Serializable.
 */
package com.telnora.lib.trade.bean;

public class MainKeyInfo {
    private String busicd;
    private String key_version;
    private String respcd;
    private String resperr;
    private String tmk;
    private String usercd;

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getKey_version() {
        return key_version;
    }

    public void setKey_version(String key_version) {
        this.key_version = key_version;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getTmk() {
        return tmk;
    }

    public void setTmk(String tmk) {
        this.tmk = tmk;
    }

    public String getUsercd() {
        return usercd;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

}
