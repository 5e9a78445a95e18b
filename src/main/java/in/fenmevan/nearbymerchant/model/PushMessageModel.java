/*
 * Carries one push notification: display text, an optional link with a jump flag, sound and
 * spoken-message settings, a business type, the server send time, and payment and message
 * identifiers. PushMessageModelMapper fills it from a PushEntity. Because many setters are
 * package-private, code outside this package cannot change the title, content, jump flag, link,
 * sound type, spoken message, syssn, paydtm or msgId. Only the first eight fields cross a Parcel.
 * The identifiers and the pushed flag are transient and are neither written nor read there, so a
 * copy rebuilt from a Parcel has them as null and false.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessageModel implements Parcelable {
    private String title;
    private String content;
    /**
     * Set from the entity's action type; it stays false for any action type other than 1.
     */
    private boolean jumpUrlAction;
    private String link;
    private String soundType;//声音模式
    private String voiceSpeakMsg;//语音播报
    private int type;//消息的业务类型
    private long sendServerTs;

    /**
     * transient keeps these fields out of Java serialization, and writeToParcel leaves them out as
     * well.
     */
    private transient String syssn;
    private transient String paydtm;
    private transient String msgId;
    private transient String qfMsgId;
    private transient String pushTag;

    /**
     * Copied from the entity by the mapper and lost when the model passes through a Parcel.
     */
    private transient boolean hasPushed;

    /**
     * Prints every field except qfMsgId and hasPushed.
     */
    @Override
    public String toString() {
        return "PushMessageModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isJumpUrlAction=" + jumpUrlAction +
                ", link='" + link + '\'' +
                ", soundType='" + soundType + '\'' +
                ", voiceSpeakMsg='" + voiceSpeakMsg + '\'' +
                ", type=" + type +
                ", sendServerTs=" + sendServerTs +
                ", syssn='" + syssn + '\'' +
                ", paydtm='" + paydtm + '\'' +
                ", msgId='" + msgId + '\'' +
                ", pushTag='" + pushTag + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isJumpUrlAction() {
        return jumpUrlAction;
    }

    public String getLink() {
        return link;
    }

    public String getSoundType() {
        return soundType;
    }

    public String getVoiceSpeakMsg() {
        return voiceSpeakMsg;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setContent(String content) {
        this.content = content;
    }

    void setJumpUrlAction(boolean jumpUrlAction) {
        this.jumpUrlAction = jumpUrlAction;
    }

    void setLink(String link) {
        this.link = link;
    }

    void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    void setVoiceSpeakMsg(String voiceSpeakMsg) {
        this.voiceSpeakMsg = voiceSpeakMsg;
    }

    public long getSendServerTs() {
        return sendServerTs;
    }

    public void setSendServerTs(long sendServerTs) {
        this.sendServerTs = sendServerTs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSyssn() {
        return syssn;
    }

    void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getPaydtm() {
        return paydtm;
    }

    void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public String getMsgId() {
        return msgId;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPushTag() {
        return pushTag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public boolean isHasPushed() {
        return hasPushed;
    }

    public void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }

    public String getQfMsgId() {
        return qfMsgId;
    }

    public void setQfMsgId(String qfMsgId) {
        this.qfMsgId = qfMsgId;
    }

    /*Parcelable*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in this order. The Parcel constructor must read the same types in
        // the same order, so parceling one of the transient fields means changing both methods.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeByte(this.jumpUrlAction ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
        dest.writeString(this.soundType);
        dest.writeString(this.voiceSpeakMsg);
        dest.writeInt(this.type);
        dest.writeLong(this.sendServerTs);
    }

    public PushMessageModel() {
    }

    protected PushMessageModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written above.
        this.jumpUrlAction = in.readByte() != 0;
        this.link = in.readString();
        this.soundType = in.readString();
        this.voiceSpeakMsg = in.readString();
        this.type = in.readInt();
        // The transient fields are not read here, so they keep their defaults: null strings and
        // false for hasPushed.
        this.sendServerTs = in.readLong();
    }

    public static final Parcelable.Creator<PushMessageModel> CREATOR = new Parcelable.Creator<PushMessageModel>() {
        @Override
        public PushMessageModel createFromParcel(Parcel source) {
            return new PushMessageModel(source);
        }

        @Override
        public PushMessageModel[] newArray(int size) {
            return new PushMessageModel[size];
        }
    };
}
