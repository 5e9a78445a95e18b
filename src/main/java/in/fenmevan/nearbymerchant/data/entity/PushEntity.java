/*
 * Holds one push notification: display text (title, content, notice), routing values (id, type,
 * actiontype, link, act), media (logo, sound), a server send timestamp, three transaction-lookup
 * fields, a push message id and a hasPushed mark. Accessors read and write the fields one to one
 * and none derive or check values, so unset strings stay null and unset numbers stay 0.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PushEntity {

    /**
     * content : sampleString1
     * title : sampleString2
     * id : 3
     * type : 4
     * actiontype : 5
     * link : sampleString6
     * act : sampleString7
     * logo : sampleString8
     * sound : sampleString9
     * notice : sampleString10
     * send_server_ts : 11
     * msgid : sampleString12
     * syssn : sampleString13
     * paydtm : sampleString14
     * qfpush_msgid : sampleString15
     */

    private String content;
    private String title;
    /**
     * id, type and actiontype are ints, so a non-numeric value can't be held in them.
     */
    private int id;
    private int type;
    private int actiontype;
    private String link;
    private String act;
    private String logo;
    private String sound;
    private String notice;
    /**
     * Stored as a long, unlike the int id, type and actiontype; nothing here sets or converts its
     * unit.
     */
    private long send_server_ts;
    private String msgid; //订单交易查询终端号
    private String syssn; //订单交易查询终端流水号
    private String paydtm; //订单交易查询交易时间
    /**
     * The sample key above is qfpush_msgid, but its accessors are named
     * getQfPushMsgId/setQfPushMsgId; mapping by field name uses qfpush_msgid.
     */
    private String qfpush_msgid;  //消息推送唯一id
    /**
     * Absent from the sample key list above; it starts false and changes only through
     * setHasPushed.
     */
    private boolean hasPushed;  //是否推送过

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getSend_server_ts() {
        return send_server_ts;
    }

    public void setSend_server_ts(long send_server_ts) {
        this.send_server_ts = send_server_ts;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public boolean isHasPushed() {
        return hasPushed;
    }

    public void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }

    public String getQfPushMsgId() {
        return qfpush_msgid;
    }

    public void setQfPushMsgId(String qfpush_msgid) {
        this.qfpush_msgid = qfpush_msgid;
    }
}
