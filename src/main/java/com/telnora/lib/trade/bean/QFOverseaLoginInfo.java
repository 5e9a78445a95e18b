/*
 * Holds one login reply as thirteen String fields, one nested ExtendEntity and two lists of nested
 * records. The three static nested classes are plain holders of two or three Strings each and can
 * be created without an outer instance. All setters appear before all getters, but there is no
 * required call order: each getter returns what its setter last stored, or null if it was never
 * set. Nothing here checks, converts or copies values.
 */
package com.telnora.lib.trade.bean;

import java.util.List;

/**
 * 海外登录实体类
 */
public class QFOverseaLoginInfo {


    /**
     * Names with underscores carry into the accessors (getChange_pwd, getDate_joined,
     * getNeed_update), so the bean property names keep the underscore form, e.g. change_pwd;
     * change_pwd and need_update are Strings, not booleans, so a caller compares text rather than
     * testing a flag.
     */
    private String change_pwd;
    private String chnlid;
    private String date_joined;
    private ExtendEntity extend;
    private String need_update;
    private String busicd;
    private String groupid;
    private String mchntnm;
    private String opuid;
    private String respcd;
    private String resperr;
    private String usercd;
    private String userid;
    /**
     * Held as one String, unlike cardinfo and opuids, which are lists; this class does no
     * splitting of its content.
     */
    private String terminalids;
    /**
     * Both lists are stored and returned by reference, so the caller and this object share one
     * list; a null list and an empty list are kept as given and stay distinguishable.
     */
    private List<CardinfoEntity> cardinfo;
    private List<OpuidsEntity> opuids;

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }


    public void setChange_pwd(String change_pwd) {
        this.change_pwd = change_pwd;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    /**
     * Stores the given ExtendEntity itself, and getExtend returns that same object, so calling a
     * setter on it afterwards changes what this record reports.
     */
    public void setExtend(ExtendEntity extend) {
        this.extend = extend;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setUsercd(String usercd) {
        this.usercd = usercd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCardinfo(List<CardinfoEntity> cardinfo) {
        this.cardinfo = cardinfo;
    }

    public void setOpuids(List<OpuidsEntity> opuids) {
        this.opuids = opuids;
    }

    public void setTerminalids(String terminalids) {
        this.terminalids = terminalids;
    }

    public String getBusicd() {
        return busicd;
    }

    public String getChange_pwd() {
        return change_pwd;
    }

    public String getChnlid() {
        return chnlid;
    }

    public String getDate_joined() {
        return date_joined;
    }

    public ExtendEntity getExtend() {
        return extend;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getMchntnm() {
        return mchntnm;
    }

    public String getNeed_update() {
        return need_update;
    }

    public String getOpuid() {
        return opuid;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getUsercd() {
        return usercd;
    }

    public String getUserid() {
        return userid;
    }

    public List<CardinfoEntity> getCardinfo() {
        return cardinfo;
    }

    public List<OpuidsEntity> getOpuids() {
        return opuids;
    }

    public String getTerminalids() {
        return terminalids;
    }

    /**
     * Two independent Strings; neither setter fills the other, so a reader of both needs both set.
     */
    public static class ExtendEntity {
        private String currency;
        private String currency_desc;

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrency_desc(String currency_desc) {
            this.currency_desc = currency_desc;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrency_desc() {
            return currency_desc;
        }
    }

    /**
     * Element type of the cardinfo list; its three Strings are independent and start as null.
     */
    public static class CardinfoEntity {
        private String brchbank_code;
        private String card;
        private String name;

        public void setBrchbank_code(String brchbank_code) {
            this.brchbank_code = brchbank_code;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrchbank_code() {
            return brchbank_code;
        }

        public String getCard() {
            return card;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Element type of the opuids list; its opuid shares a name with the outer opuid field, but
     * nothing copies values between the two.
     */
    public static class OpuidsEntity {

        private String opname;
        private String opuid;

        public void setOpname(String opname) {
            this.opname = opname;
        }

        public void setOpuid(String opuid) {
            this.opuid = opuid;
        }

        public String getOpname() {
            return opname;
        }

        public String getOpuid() {
            return opuid;
        }
    }
}
