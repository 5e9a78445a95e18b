/*
 * Parcelable holder for the coupon-creation guide screen: the server time, whether each of the two
 * reward coupon kinds may be created, whether to play the slide animation, and the tip shown for
 * each forbidden kind. writeToParcel and the Parcel constructor read and write the same six fields
 * in the same order, and CREATOR lets Android rebuild the object from a Parcel.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateCouponGuideModel implements Parcelable {

    private long currentServerTime;

    /**
     * Both creation flags default to true, so a model built with the no-argument constructor
     * allows both kinds until a setter turns one off.
     */
    private boolean canCreatePayRewardCoupon = true;

    private boolean canCreateShareRewardCoupon = true;

    /**
     * Off by default.
     */
    private boolean showSlipAnim = false;

    private String forbiddenCreatePayRewardCouponTip;

    private String forbiddenCreateShareRewardCouponTip;

    public CreateCouponGuideModel() {
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public boolean isCanCreatePayRewardCoupon() {
        return canCreatePayRewardCoupon;
    }

    public void setCanCreatePayRewardCoupon(boolean canCreatePayRewardCoupon) {
        this.canCreatePayRewardCoupon = canCreatePayRewardCoupon;
    }

    public boolean isCanCreateShareRewardCoupon() {
        return canCreateShareRewardCoupon;
    }

    public void setCanCreateShareRewardCoupon(boolean canCreateShareRewardCoupon) {
        this.canCreateShareRewardCoupon = canCreateShareRewardCoupon;
    }

    public boolean isShowSlipAnim() {
        return showSlipAnim;
    }

    public void setShowSlipAnim(boolean showSlipAnim) {
        this.showSlipAnim = showSlipAnim;
    }

    public String getForbiddenCreatePayRewardCouponTip() {
        return forbiddenCreatePayRewardCouponTip;
    }

    public void setForbiddenCreatePayRewardCouponTip(String forbiddenCreatePayRewardCouponTip) {
        this.forbiddenCreatePayRewardCouponTip = forbiddenCreatePayRewardCouponTip;
    }

    public String getForbiddenCreateShareRewardCouponTip() {
        return forbiddenCreateShareRewardCouponTip;
    }

    public void setForbiddenCreateShareRewardCouponTip(String forbiddenCreateShareRewardCouponTip) {
        this.forbiddenCreateShareRewardCouponTip = forbiddenCreateShareRewardCouponTip;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Each boolean is written as a single byte, 1 or 0; any change to the order or the field list
     * must be made in the Parcel constructor as well.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.currentServerTime);
        parcel.writeByte(this.canCreatePayRewardCoupon ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.canCreateShareRewardCoupon ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.showSlipAnim ? (byte) 1 : (byte) 0);
        parcel.writeString(this.forbiddenCreatePayRewardCouponTip);
        parcel.writeString(this.forbiddenCreateShareRewardCouponTip);
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them, and any nonzero byte
     * becomes true.
     */
    protected CreateCouponGuideModel(Parcel parcel) {
        this.currentServerTime = parcel.readLong();
        this.canCreatePayRewardCoupon = parcel.readByte() != 0;
        this.canCreateShareRewardCoupon = parcel.readByte() != 0;
        this.showSlipAnim = parcel.readByte() != 0;
        this.forbiddenCreatePayRewardCouponTip = parcel.readString();
        this.forbiddenCreateShareRewardCouponTip = parcel.readString();
    }

    /**
     * Android uses this static CREATOR to unparcel instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<CreateCouponGuideModel> CREATOR
            = new Parcelable.Creator<CreateCouponGuideModel>() {
        @Override
        public CreateCouponGuideModel[] newArray(int size) {
            return new CreateCouponGuideModel[size];
        }

        @Override
        public CreateCouponGuideModel createFromParcel(Parcel in) {
            return new CreateCouponGuideModel(in);
        }
    };
}
