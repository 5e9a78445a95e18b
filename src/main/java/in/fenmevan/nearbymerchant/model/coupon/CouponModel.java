/*
 * Holds the display values of one coupon activity as ready-made strings, spans and a resource id.
 * Getters are public and setters are package-private, so only classes in this package can fill it,
 * while other code can only read it. toString builds a log-friendly dump of the stored values.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.BaseModel;

/**
 * 优惠活动model
 */

public class CouponModel extends BaseModel {
    //活动ID
    private String activityId;
    //活动是否进行中
    private boolean underWay;
    //座位卡名称
    private String couponName;
    //未核销座位卡数量
    private String unusedCouponCount;
    //已核销座位卡数量
    private String usedCouponCount;
    //活动日期
    private String activityDate;

    //座位卡金额
    private String couponMoney;
    //座位卡金额
    private SpannableString couponMoneySpan;
    //座位卡总数量
    private String couponTotalCount;
    //已领取数量
    private String couponReceiveCount;

    //座位卡类型
    private String couponType;
    //座位卡image
    private int couponImgResId;
    //活动物料URL
    private String couponActMaterialUrl;
    //座位卡过期的提醒
    private SpannableStringBuilder couponExpireTip;
    //老顾客流失的提醒
    private SpannableStringBuilder loseCustomerTip;

    /**
     * False until setBigMerchantCreate is called; it does not appear in the toString output.
     */
    private boolean bigMerchantCreate;

    @Override
    public String toString() {
        // Spans and builders are appended through their own toString, so only their text appears,
        // without styling.
        return "CouponModel{" +
                "activityId='" + activityId + '\'' +
                ", isUnderWay=" + underWay +
                ", couponName='" + couponName + '\'' +
                ", unusedCouponCount='" + unusedCouponCount + '\'' +
                ", usedCouponCount='" + usedCouponCount + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", couponMoney='" + couponMoney + '\'' +
                ", couponMoneySpan=" + couponMoneySpan +
                ", couponTotalCount='" + couponTotalCount + '\'' +
                ", couponReceiveCount='" + couponReceiveCount + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponImgResId=" + couponImgResId +
                ", couponActMaterialUrl='" + couponActMaterialUrl + '\'' +
                ", couponExpireTip=" + couponExpireTip +
                ", loseCustomerTip=" + loseCustomerTip +
                '}';
    }

    /**
     * <<所有获取字段的的get()方法>>
     */
    public String getActivityId() {
        return activityId;
    }

    public boolean isUnderWay() {
        // Defaults to false, so a model whose status was never set reads as not under way.
        return underWay;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getUnusedCouponCount() {
        return unusedCouponCount;
    }

    public String getUsedCouponCount() {
        return usedCouponCount;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public SpannableString getCouponMoneySpan() {
        // Returns the stored span itself rather than a copy.
        return couponMoneySpan;
    }

    public String getCouponTotalCount() {
        return couponTotalCount;
    }

    public String getCouponReceiveCount() {
        return couponReceiveCount;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getCouponImgResId() {
        // An Android resource id; it stays 0, which names no resource, when never set.
        return couponImgResId;
    }

    public String getCouponActMaterialUrl() {
        return couponActMaterialUrl;
    }

    public SpannableStringBuilder getCouponExpireTip() {
        // Returns the stored builder itself, not a copy, so a caller that edits it also changes
        // this model.
        return couponExpireTip;
    }

    public SpannableStringBuilder getLoseCustomerTip() {
        // Same reference return as the expiry tip: edits made through it change this model.
        return loseCustomerTip;
    }

    /**
     * <<所有设定字段的set()方法,使用包级访问修饰符保证外部无法访问>>
     */
    void setCouponExpireTip(SpannableStringBuilder couponExpireTip) {
        // Stores the given builder reference, so later edits by the caller carry into this model.
        this.couponExpireTip = couponExpireTip;
    }

    void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    void setUnusedCouponCount(String unusedCouponCount) {
        this.unusedCouponCount = unusedCouponCount;
    }

    void setUsedCouponCount(String usedCouponCount) {
        this.usedCouponCount = usedCouponCount;
    }

    void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    void setCouponMoneySpan(SpannableString couponMoneySpan) {
        this.couponMoneySpan = couponMoneySpan;
    }

    void setCouponTotalCount(String couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    void setCouponReceiveCount(String couponReceiveCount) {
        this.couponReceiveCount = couponReceiveCount;
    }

    void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    void setCouponImgResId(int couponImgResId) {
        this.couponImgResId = couponImgResId;
    }

    void setCouponActMaterialUrl(String couponActMaterialUrl) {
        this.couponActMaterialUrl = couponActMaterialUrl;
    }

    public boolean isBigMerchantCreate() {
        return bigMerchantCreate;
    }

    /**
     * Package-private like the other setters, so only code in this package can set the flag.
     */
    void setBigMerchantCreate(boolean bigMerchantCreate) {
        this.bigMerchantCreate = bigMerchantCreate;
    }
}
