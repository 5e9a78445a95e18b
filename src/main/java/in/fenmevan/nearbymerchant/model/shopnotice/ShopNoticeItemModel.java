/*
 * Display model for one notice in the list, filled by ShopNoticeModelMapper and passed between
 * Android components as a Parcelable. The no-argument constructor and several setters are
 * package-private, so only code in this package can create instances and fill those fields. Only
 * eight fields go through a Parcel: id, status, notifyTime, createTime, notifyContent, validTime,
 * failReason and state. The member, trade and pay counts and itemTheme are therefore null after
 * unparceling. The nested ItemTheme groups the status label and the resource ids chosen from
 * state.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopNoticeItemModel implements Parcelable {
    /**
     * The mapper copies the source state here and uses it to choose itemTheme; only values 1 to 4
     * get a theme.
     */
    private int state;
    /**
     * Separate from state; ShopNoticeModelMapper does not set it, so after mapping it stays 0
     * unless set elsewhere.
     */
    private int status;
    private String id;
    private String notifyTime;
    private String notifyContent;
    private String validTime;
    /**
     * These three counts hold finished display text with a unit suffix appended by the mapper;
     * none of them is written to a Parcel.
     */
    private String memberCount;
    private String tradeCount;
    private String payCount;
    private String createTime;
    /**
     * Not parcelled, so it is null after a Parcel round trip; it is also null when the state has
     * no theme.
     */
    private ItemTheme itemTheme;
    private String failReason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getValidTime() {
        return validTime;
    }

    void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public ItemTheme getItemTheme() {
        return itemTheme;
    }

    void setItemTheme(ItemTheme itemTheme) {
        this.itemTheme = itemTheme;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFailReason() {
        return failReason;
    }

    void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the private Parcel constructor exactly: one int
        // at position 2 and one at position 8, with strings between. Any new field must be added
        // at the same position in both places.
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.notifyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.notifyContent);
        dest.writeString(this.validTime);
        dest.writeString(this.failReason);
        dest.writeInt(this.state);
    }

    ShopNoticeItemModel() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; fields that were never
     * written keep their Java defaults.
     */
    private ShopNoticeItemModel(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.notifyTime = in.readString();
        this.createTime = in.readString();
        this.notifyContent = in.readString();
        this.validTime = in.readString();
        this.failReason = in.readString();
        this.state = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR; newArray only
     * allocates the array, and its slots stay null.
     */
    public static final Creator<ShopNoticeItemModel> CREATOR = new Creator<ShopNoticeItemModel>() {
        @Override
        public ShopNoticeItemModel createFromParcel(Parcel source) {
            return new ShopNoticeItemModel(source);
        }

        @Override
        public ShopNoticeItemModel[] newArray(int size) {
            return new ShopNoticeItemModel[size];
        }
    };

    /**
     * Per-state look of a notice item: a status label plus drawable and color resource ids filled
     * by createItemTheme. Its setters are package-private, and the ids stay 0 until set.
     */
    public static class ItemTheme {
        private String statusText;
        private int notifyIconId;
        private int notifyTimeColorId;
        private int notifyStatusTextBgId;
        private int notifyTitleBgId;

        public String getStatusText() {
            return statusText;
        }

        void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getNotifyIconId() {
            return notifyIconId;
        }

        void setNotifyIconId(int notifyIconId) {
            this.notifyIconId = notifyIconId;
        }

        public int getNotifyTimeColorId() {
            return notifyTimeColorId;
        }

        void setNotifyTimeColorId(int notifyTimeColorId) {
            this.notifyTimeColorId = notifyTimeColorId;
        }

        public int getNotifyStatusTextBgId() {
            return notifyStatusTextBgId;
        }

        void setNotifyStatusTextBgId(int notifyStatusTextBgId) {
            this.notifyStatusTextBgId = notifyStatusTextBgId;
        }

        public int getNotifyTitleBgId() {
            return notifyTitleBgId;
        }

        void setNotifyTitleBgId(int notifyTitleBgId) {
            this.notifyTitleBgId = notifyTitleBgId;
        }
    }
}
