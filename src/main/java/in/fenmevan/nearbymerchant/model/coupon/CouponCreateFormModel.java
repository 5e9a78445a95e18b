/*
 * Carries the values of a coupon creation form, including a nested CouponTemplateModel, and can
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the six fields in the same order, because a Parcel is read back strictly in the sequence
 * it was written. The public no-arg constructor plus the setters build a new form. CREATOR
 * rebuilds one from a Parcel.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponCreateFormModel implements Parcelable {
    private String couponActivityTitle;
    private String startTime;
    private String endTime;
    private String couponMoneyType;
    private String couponType;
    private CouponTemplateModel couponTemplateModel;

    public String getCouponActivityTitle() {
        return couponActivityTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCouponMoneyType() {
        return couponMoneyType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponActivityTitle(String couponActivityTitle) {
        this.couponActivityTitle = couponActivityTitle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTemplateModel(CouponTemplateModel couponTemplateModel) {
        this.couponTemplateModel = couponTemplateModel;
    }

    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponActivityTitle);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.couponMoneyType);
        dest.writeString(this.couponType);
        // writeParcelable records the object's class name before its contents, which lets
        // readParcelable recreate the right type later.
        dest.writeParcelable(this.couponTemplateModel, flags);
    }

    public CouponCreateFormModel() {
    }

    protected CouponCreateFormModel(Parcel in) {
        this.couponActivityTitle = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.couponMoneyType = in.readString();
        this.couponType = in.readString();
        // The class loader of CouponTemplateModel is passed so the recorded class can be found
        // when unparceling. It is needed in a process where the default loader cannot see app
        // classes.
        this.couponTemplateModel = in.readParcelable(CouponTemplateModel.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays of
     * this type from a Parcel.
     */
    public static final Parcelable.Creator<CouponCreateFormModel> CREATOR = new Parcelable.Creator<CouponCreateFormModel>() {
        @Override
        public CouponCreateFormModel createFromParcel(Parcel source) {
            return new CouponCreateFormModel(source);
        }

        @Override
        public CouponCreateFormModel[] newArray(int size) {
            return new CouponCreateFormModel[size];
        }
    };
}
