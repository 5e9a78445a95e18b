/*
 * Ten string fields, each written by a setter and read by a getter, with the setters listed first.
 * The class adds no checks, defaults or conversions, so unset fields read as null.
 */
package com.telnora.lib.trade.bean;

public class QFActiveInfo {

    private String appid;
    private String busicd;
    /**
     * need_update and psam_type are text, not typed values, and they keep their underscores in the
     * accessor names. Mapping by property name therefore sees need_update and psam_type.
     */
    private String need_update;
    private String psam_type;
    private String respcd;
    private String resperr;
    private String tck;
    private String usercd;
    private String userid;
    /**
     * usertype and userid are separate strings, and neither is derived from the other or from
     * usercd.
     */
    private String usertype;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public void setPsam_type(String psam_type) {
        this.psam_type = psam_type;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTck(String tck) {
        this.tck = tck;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getAppid() {
        return appid;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getPsam_type() {
        return psam_type;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTck() {
        return tck;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertype() {
        return usertype;
    }
}
