/*
 * Holds every parameter of a coupon activity being created: the random budget and its bounds,
 * coupon and money types, name, start and end times, face value, count, daily limit, use and claim
 * conditions, and the effect time and type. It is Parcelable, so writeToParcel and the Parcel
 * constructor must list all fifteen fields in the same order with matching read and write types.
 * Every setter is public, so screens can fill it field by field before it is parceled or nested in
 * a CouponDetailModel.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponCreateModel implements Parcelable {
    /**
     * An int, while the random minimum and maximum beside it are kept as strings.
     */
    private int randomBudgetAll;
    private String randomMin;
    private String randomMax;
    private String couponType;
    private String couponMoneyType;
    private String activityName;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * The face value is a float and is parceled with writeFloat and readFloat.
     */
    private float couponMoney;
    private int couponCount;
    private int couponDayLimit;
    /**
     * Both condition amounts are stored as strings, so no numeric check happens here.
     */
    private String couponUseConditionMoney;
    private String couponGetConditionMoney;
    private String couponEffectTime;
    private String couponEffectType;

    public int getRandomBudgetAll() {
        return randomBudgetAll;
    }

    public void setRandomBudgetAll(int randomBudgetAll) {
        this.randomBudgetAll = randomBudgetAll;
    }

    public String getRandomMin() {
        return randomMin;
    }

    public void setRandomMin(String randomMin) {
        this.randomMin = randomMin;
    }

    public String getRandomMax() {
        return randomMax;
    }

    public void setRandomMax(String randomMax) {
        this.randomMax = randomMax;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponMoneyType() {
        return couponMoneyType;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(float couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCouponDayLimit() {
        return couponDayLimit;
    }

    /**
     * This setter writes couponDayLimit, the same field that getCouponDayLimit returns and that is
     * parceled as an int.
     */
    public void setCouponValidDay(int couponDayLimit) {
        this.couponDayLimit = couponDayLimit;
    }

    public String getCouponUseConditionMoney() {
        return couponUseConditionMoney;
    }

    public void setCouponUseConditionMoney(String couponUseConditionMoney) {
        this.couponUseConditionMoney = couponUseConditionMoney;
    }

    public String getCouponGetConditionMoney() {
        return couponGetConditionMoney;
    }

    public void setCouponGetConditionMoney(String couponGetConditionMoney) {
        this.couponGetConditionMoney = couponGetConditionMoney;
    }

    public String getCouponEffectTime() {
        return couponEffectTime;
    }

    public void setCouponEffectTime(String couponEffectTime) {
        this.couponEffectTime = couponEffectTime;
    }

    public String getCouponEffectType() {
        return couponEffectType;
    }

    public void setCouponEffectType(String couponEffectType) {
        this.couponEffectType = couponEffectType;
    }

    @Override
    public String toString() {
        // Lists only eight fields and leaves out the random budget, the types and the effect
        // fields. Numbers are quoted too, so a couponMoney of 5.0 prints as couponMoney='5.0'. The
        // output starts with the label "CouponCreateViewModel".
        return "CouponCreateViewModel{" +
                "activityName='" + getActivityName() + '\'' +
                ", couponStartTime='" + getCouponStartTime() + '\'' +
                ", couponEndTime='" + getCouponEndTime() + '\'' +
                ", couponMoney='" + getCouponMoney() + '\'' +
                ", couponCount='" + getCouponCount() + '\'' +
                ", couponDayLimit='" + getCouponDayLimit() + '\'' +
                ", couponUseConditionMoney='" + getCouponUseConditionMoney() + '\'' +
                ", couponGetConditionMoney='" + getCouponGetConditionMoney() + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values in a fixed order. Each write call has to pair with the read of the same
        // type at the same position in the Parcel constructor. Reading couponMoney with readInt,
        // for example, would misread it and shift everything after it.
        dest.writeInt(this.randomBudgetAll);
        dest.writeString(this.randomMin);
        dest.writeString(this.randomMax);
        dest.writeString(this.couponType);
        dest.writeString(this.couponMoneyType);
        dest.writeString(this.activityName);
        dest.writeString(this.couponStartTime);
        dest.writeString(this.couponEndTime);
        dest.writeFloat(this.couponMoney);
        dest.writeInt(this.couponCount);
        dest.writeInt(this.couponDayLimit);
        dest.writeString(this.couponUseConditionMoney);
        dest.writeString(this.couponGetConditionMoney);
        dest.writeString(this.couponEffectTime);
        dest.writeString(this.couponEffectType);
    }

    /**
     * Used when a screen builds a new instance through the setters rather than from a Parcel.
     */
    public CouponCreateModel() {
    }

    /**
     * Mirrors writeToParcel field for field. Any field added there must be read here at the same
     * position.
     */
    protected CouponCreateModel(Parcel in) {
        this.randomBudgetAll = in.readInt();
        this.randomMin = in.readString();
        this.randomMax = in.readString();
        this.couponType = in.readString();
        this.couponMoneyType = in.readString();
        this.activityName = in.readString();
        this.couponStartTime = in.readString();
        this.couponEndTime = in.readString();
        this.couponMoney = in.readFloat();
        this.couponCount = in.readInt();
        this.couponDayLimit = in.readInt();
        this.couponUseConditionMoney = in.readString();
        this.couponGetConditionMoney = in.readString();
        this.couponEffectTime = in.readString();
        this.couponEffectType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<CouponCreateModel> CREATOR = new Parcelable.Creator<CouponCreateModel>() {
        @Override
        public CouponCreateModel createFromParcel(Parcel source) {
            return new CouponCreateModel(source);
        }

        @Override
        public CouponCreateModel[] newArray(int size) {
            return new CouponCreateModel[size];
        }
    };
}
