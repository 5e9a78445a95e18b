/*
 * Holds what a coupon activity detail screen shows: title, styled description, counts, progress
 * flag, image URL, type, customer and share statistics, the list of new customers, budgets, face
 * value, duration and whether a big merchant created it. It also nests the CouponCreateModel
 * holding the values the activity was created with. Counts, budgets and money are stored as
 * ready-made strings rather than numbers. The setters are package-private, so only code in this
 * package fills the model, while readers outside use the public getters. It extends BaseModel.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.text.Spanned;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class CouponDetailModel extends BaseModel {
    /**
     * id
     */
    private String id;

    /**
     * 活动名称
     */
    private String activityTitle;

    /**
     * 活动描述
     */
    private Spanned activityDes;

    /**
     * 核销任务文案
     */
    private String payMoneyWithCoupon;

    /**
     * 总数量
     */
    private String couponTotalCount;

    /**
     * 活动已领取的
     */
    private String couponReceiveCount;

    /**
     * 活动已经使用的数量
     */
    private String couponUsedCount;

    /**
     * 是否在进行中
     */
    private boolean underWay;

    /**
     * 营销人设图
     */
    private String activityMaterielUrl;

    /**
     * 卡券类型
     */
    private String couponType;

    /**
     * 通过本活动引入的新客数量
     */
    private String customerCount;

    /**
     * 分享卡券次数
     */
    private String shareCount;

    /**
     * 人次曝光量 曝光数是指活动展示的次数
     */
    private String exposureCount;

    /**
     * 引入新客
     */
    private List<NewCustomerModel> newCustomers;

    /**
     * 活动创建时候的所有数据
     */
    private CouponCreateModel couponCreateViewModel;

    /**
     * 剩余的预算
     */
    private String surplusBudget;

    /**
     * 总预算
     */
    private String totalBudget;


    /**
     * 卡券面额
     */
    private String couponMoney;

    /**
     * 卡券有效期
     */
    private String couponActDuration;

    /**
     * 是否是大商家创建
     */
    private boolean bigMerchantCreate;

    /**
     * Prints every field in reverse declaration order. The two boolean fields are labeled
     * isBigMerchantCreate and isUnderWay. The nested create model and the customer list print
     * through their own toString methods.
     */
    @Override
    public String toString() {
        return "CouponDetailModel{" +
                "isBigMerchantCreate=" + bigMerchantCreate +
                ", couponActDuration='" + couponActDuration + '\'' +
                ", couponMoney='" + couponMoney + '\'' +
                ", totalBudget='" + totalBudget + '\'' +
                ", surplusBudget='" + surplusBudget + '\'' +
                ", couponCreateViewModel=" + couponCreateViewModel +
                ", newCustomers=" + newCustomers +
                ", exposureCount='" + exposureCount + '\'' +
                ", shareCount='" + shareCount + '\'' +
                ", customerCount='" + customerCount + '\'' +
                ", couponType='" + couponType + '\'' +
                ", activityMaterielUrl='" + activityMaterielUrl + '\'' +
                ", isUnderWay=" + underWay +
                ", couponUsedCount='" + couponUsedCount + '\'' +
                ", couponReceiveCount='" + couponReceiveCount + '\'' +
                ", couponTotalCount='" + couponTotalCount + '\'' +
                ", payMoneyWithCoupon='" + payMoneyWithCoupon + '\'' +
                ", activityDes=" + activityDes +
                ", activityTitle='" + activityTitle + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    /**
     * Returns a Spanned rather than a String, so any styling put on the description is kept for
     * display.
     */
    public Spanned getActivityDes() {
        return activityDes;
    }

    public String getPayMoneyWithCoupon() {
        return payMoneyWithCoupon;
    }

    public String getCouponTotalCount() {
        return couponTotalCount;
    }

    public String getCouponReceiveCount() {
        return couponReceiveCount;
    }

    public String getCouponUsedCount() {
        return couponUsedCount;
    }

    /**
     * Reports whether the activity is in progress, as set by the filling code; nothing here
     * derives it from times.
     */
    public boolean isUnderWay() {
        return underWay;
    }

    public String getActivityMaterielUrl() {
        return activityMaterielUrl;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getExposureCount() {
        return exposureCount;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this model.
     */
    public List<NewCustomerModel> getNewCustomers() {
        return newCustomers;
    }

    /**
     * Returns the same CouponCreateModel instance that was set, not a copy.
     */
    public CouponCreateModel getCouponCreateViewModel() {
        return couponCreateViewModel;
    }

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public String getTotalBudget() {
        return totalBudget;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCouponActDuration() {
        return couponActDuration;
    }

    void setId(String id) {
        this.id = id;
    }

    void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * Stores the styled text as given. Whatever spans it carries are shown by the screen
     * unchanged.
     */
    void setActivityDes(Spanned activityDes) {
        this.activityDes = activityDes;
    }

    void setPayMoneyWithCoupon(String payMoneyWithCoupon) {
        this.payMoneyWithCoupon = payMoneyWithCoupon;
    }

    /**
     * The totals, claimed and used counts are all kept as strings. Nothing here checks that
     * claimed or used stay within the total.
     */
    void setCouponTotalCount(String couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    void setCouponReceiveCount(String couponReceiveCount) {
        this.couponReceiveCount = couponReceiveCount;
    }

    void setCouponUsedCount(String couponUsedCount) {
        this.couponUsedCount = couponUsedCount;
    }

    void setUnderWay(boolean underWay) {
        this.underWay = underWay;
    }

    void setActivityMaterielUrl(String activityMaterielUrl) {
        this.activityMaterielUrl = activityMaterielUrl;
    }

    void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    void setExposureCount(String exposureCount) {
        this.exposureCount = exposureCount;
    }

    /**
     * The remaining and total budgets are separate strings. Nothing here computes one from the
     * other.
     */
    void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    void setTotalBudget(String totalBudget) {
        this.totalBudget = totalBudget;
    }

    void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    void setCouponActDuration(String couponActDuration) {
        this.couponActDuration = couponActDuration;
    }

    void setNewCustomers(List<NewCustomerModel> newCustomers) {
        this.newCustomers = newCustomers;
    }

    /**
     * The field is named couponCreateViewModel but holds a CouponCreateModel. The getter and
     * toString both use that name.
     */
    void setCouponCreateViewModel(CouponCreateModel couponCreateViewModel) {
        this.couponCreateViewModel = couponCreateViewModel;
    }

    public boolean isBigMerchantCreate() {
        return bigMerchantCreate;
    }

    /**
     * Appears in toString as isBigMerchantCreate. The public getter is the only way to read it
     * outside this package.
     */
    void setBigMerchantCreate(boolean bigMerchantCreate) {
        this.bigMerchantCreate = bigMerchantCreate;
    }
}
