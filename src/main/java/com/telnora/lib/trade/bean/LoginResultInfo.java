/*
 * Holds the flat result of a login exchange as fourteen string fields plus two collections, each
 * reached through one getter and one setter. Nothing is validated, derived or defaulted: every
 * field starts as null and keeps whatever reference the last setter call handed in, so callers
 * decide the order and completeness of filling. It is the only one of these beans declared
 * Serializable, so an instance can be written through Java object serialization together with the
 * contents of its lists.
 */
package com.telnora.lib.trade.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginResultInfo implements Serializable {

    private String busicd;
    private String change_pwd;
    private String chnlid;
    private String date_joined;
    private String groupid;
    private String mchntnm;
    private String need_update;
    private String opuid;
    private String respcd;
    private String resperr;
    private String usercd;
    private String extend;
    private String userid;
    private String bankCard;
    /**
     * Typed as the List interface, so serializing the whole object succeeds only when the list
     * stored here is itself serializable. The getter returns this same list, so edits made through
     * it change this object.
     */
    private List<String> terminalids;
    /**
     * Declared as a concrete ArrayList of HashMap, and both are serializable, so the string
     * entries travel with the object. Neither duplicate maps nor missing keys inside a map are
     * checked here.
     */
    private ArrayList<HashMap<String, String>> opuids_list;

    /**
     * Returns the stored list itself rather than a copy, so every caller shares it and can mutate
     * it. It is null until the setter has been called.
     */
    public ArrayList<HashMap<String, String>> getOpuids_list() {
        return opuids_list;
    }

    public void setOpuids_list(ArrayList<HashMap<String, String>> opuids_list) {
        this.opuids_list = opuids_list;
    }

    public String getBusicd() {
        return this.busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getChange_pwd() {
        return this.change_pwd;
    }

    public void setChange_pwd(String change_pwd) {
        this.change_pwd = change_pwd;
    }

    public String getChnlid() {
        return chnlid;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public String getDate_joined() {
        return this.date_joined;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getMchntnm() {
        return this.mchntnm;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public String getNeed_update() {
        return this.need_update;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public String getOpuid() {
        return this.opuid;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public String getRespcd() {
        return this.respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getResperr() {
        return this.resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public String getUsercd() {
        return this.usercd;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }
}
