/*
 * Holds one reply as six String fields and two int fields, each reached through a plain setter and
 * getter with no checks or conversion. The String fields start as null, but usercd and userid
 * start at 0, so a getter returning 0 cannot tell an unset value from a stored zero.
 */
package com.telnora.lib.trade.bean;

public class QFPinkeyInfo {
    private String busicd;
    private String pinkey;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String terminalid;
    /**
     * Stored as int, so a value must fit the int range before it reaches setUsercd or setUserid; a
     * caller holding text must parse it first, and a non-numeric value cannot be stored at all.
     */
    private int usercd;
    private int userid;

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setPinkey(String pinkey) {
        this.pinkey = pinkey;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public void setUsercd(int usercd) {
        this.usercd = usercd;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getBusicd() {

        return busicd;
    }

    public String getPinkey() {
        return pinkey;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public int getUsercd() {
        return usercd;
    }

    public int getUserid() {
        return userid;
    }
}
