/*
 * Carries the settings for creating a coupon notification: target member count, coupon value,
 * spending threshold, send time and days until expiry. It is Parcelable so it can travel between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: long, int, int, String, int.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyCouponCreateModel implements Parcelable{

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<NotifyCouponCreateModel> CREATOR = new Parcelable.Creator<NotifyCouponCreateModel>() {

        @Override
        public NotifyCouponCreateModel createFromParcel(Parcel source) {
            return new NotifyCouponCreateModel(source);
        }

        @Override
        public NotifyCouponCreateModel[] newArray(int size) {
            return new NotifyCouponCreateModel[size];
        }
    };
    /** 发放条件:新会员数*/
    private long memberCount;
    /**优惠券面额*/
    private int couponMoney;
    /**使用门槛*/
    private int useMoney;
    /**优惠券 下发时间 */
    private String notifyTime;
    /**优惠券过期天数*/
    private int validateDays;

    public NotifyCouponCreateModel(long memberCount, int couponMoney, int useMoney, String notifyTime, int validateDays) {
        this.memberCount = memberCount;
        this.couponMoney = couponMoney;
        this.useMoney = useMoney;
        this.notifyTime = notifyTime;
        this.validateDays = validateDays;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public int getValidateDays() {
        return validateDays;
    }

    public void setValidateDays(int validateDays) {
        this.validateDays = validateDays;
    }

    @Override
    public String toString() {
        // Debug text only; the notify time is quoted so empty or null values stand out.
        return "NotifyCouponCreateModel{" +
                "memberCount=" + memberCount +
                ", couponMoney=" + couponMoney +
                ", useMoney=" + useMoney +
                ", notifyTime='" + notifyTime + '\'' +
                ", validateDays=" + validateDays +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing or reordering these writes requires the same change in the Parcel constructor,
        // or the fields read back shifted.
        dest.writeLong(this.memberCount);
        dest.writeInt(this.couponMoney);
        dest.writeInt(this.useMoney);
        dest.writeString(this.notifyTime);
        dest.writeInt(this.validateDays);
    }

    /**
     * Reads must follow the write order exactly, since a Parcel stores positions and not names.
     */
    protected NotifyCouponCreateModel(Parcel in) {
        this.memberCount = in.readLong();
        this.couponMoney = in.readInt();
        this.useMoney = in.readInt();
        this.notifyTime = in.readString();
        this.validateDays = in.readInt();
    }
}
