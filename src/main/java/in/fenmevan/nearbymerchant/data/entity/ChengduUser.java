/*
 * Data holder for a user profile returned together with a response result: merchant, user, group,
 * channel and operator ids, a response code and error text, a join date and update flags, an
 * extend part for currency, and lists of cards, operators and terminals. toJson turns the whole
 * object back into JSON with Gson.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class ChengduUser  {

    private String busicd;
    private String usercd;
    /**
     * need_update and change_pwd are strings, not booleans, so reading them as flags means
     * comparing text.
     */
    private String need_update;
    private String mchntnm;
    private String groupid;
    private String change_pwd; // 是否需要修改默认密码
    private String chnlid;
    private String userid;
    /**
     * respcd and resperr sit beside the profile fields, so one instance carries both the user data
     * and the result code and message.
     */
    private String respcd;
    private String resperr;
    private String opuid;
    private String date_joined; // 入网日期
    private ExtendEntity extend;
    /**
     * Holds CardinfoEntity items; it is null until setCardinfo is called, while an empty list
     * means the field was set but holds no cards.
     */
    private List<CardinfoEntity> cardinfo;
    /**
     * The element type is unknown (List<?>), so callers can read elements only as Object, and
     * setOpuids accepts any list.
     */
    private List<?> opuids;
    /**
     * Holds plain string ids; no check is made on their count or format.
     */
    private List<String> terminalids;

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

    public void setOpuids(List<?> opuids) {
        this.opuids = opuids;
    }

    public void setTerminalids(List<String> terminalids) {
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

    public List<?> getOpuids() {
        return opuids;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    /**
     * Builds a new Gson on each call and serializes every non-transient field, nested objects and
     * lists included; with Gson's default settings null fields are left out, so an unset field
     * does not appear in the output.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getSessionid() {
        return "SESSION_ID_PLACEHOLDER";
    }

    public String getMobile() {
        return "";
    }

    /**
     * Currency code and its description as two strings; both are null until set.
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
     * One card entry with a branch bank code, a holder name and a card string.
     */
    public static class CardinfoEntity {

        private String brchbank_code;
        private String name;
        private String card;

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
}
