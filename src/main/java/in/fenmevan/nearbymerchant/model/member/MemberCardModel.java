/*
 * Carries what the member card screen shows: the member account service state with its expiry text
 * and free-days tip, and the current activity's status, counts, tips and styled descriptions, plus
 * limits used when creating activities. MemberCardModelMapper.transfer fills it through
 * package-private setters; the pay state and pay button text belong to the inherited
 * AccountPayStateModel. The int constants are the status codes that transfer assigns, and callers
 * compare getMemberAccountStatus and getActStatus against them. Fields that transfer leaves unset
 * keep Java defaults: null, 0 or false.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;

import java.util.Date;
import java.util.List;

public class MemberCardModel extends AccountPayStateModel {

    /**
     * Account status codes. transfer sets NOT_OPEN when the card has no expiry time; otherwise it
     * picks FREE, FREE_EXPIRE, PAYMENT or PAYMENT_EXPIRE from the card status and from comparing
     * the expiry with the server time.
     */
    public static final int MEMBER_CARD_STATUS_PAYMENT = 2;
    public static final int MEMBER_CARD_STATUS_NOT_OPEN = -1;
    public static final int MEMBER_CARD_STATUS_FREE = 0;
    public static final int MEMBER_CARD_STATUS_FREE_EXPIRE = 1;
    public static final int MEMBER_CARD_STATUS_PAYMENT_EXPIRE = 3;

    /**
     * Activity status codes. NOT_CREATED is set when no activity has been created; otherwise OVER
     * takes precedence over CLOSE, and UNDER_WAY covers every other case.
     */
    public static final int MEMBER_ACT_STATUS_CLOSE = 3;
    public static final int MEMBER_ACT_STATUS_OVER = 2;
    public static final int MEMBER_ACT_STATUS_UNDER_WAY = 1;
    public static final int MEMBER_ACT_STATUS_NOT_CREATED = -1;


    private int memberAccountStatus;  //会员账号服务状态
    private SpannableStringBuilder surplusFreeDays; //免费期剩余天数提示
    private SpannableStringBuilder actWillExpireTip; //活动即将到期提示  eg:活动今天到期，点击更新活动挽留更多会员
    private String actExpiredTip;    //活动起止时间及结束提示
    private String shopName; //商家简称

    /**
     * A label from a string resource followed by the expiry as yyyy.MM.dd; it is set only while
     * the account has not expired.
     */
    private String accountExpireDate;  //账号到期时间
    private SpannableStringBuilder cardSendCount; //领卡会员总数

    private SpannableStringBuilder loseCustomerCount; //因未付款流失会员数
    private String collectedPointCount; //会员已获得点数
    private String completeCount;//领取赠品已完成数
    /**
     * One Uri per customer of the current activity, parsed from each avatar string in order.
     */
    private List<Uri> memberAvatars;

    private SpannableStringBuilder collectPointCondition;  //集点条件 eg:微信支付36.00元累计一点
    private SpannableStringBuilder actGift; //赠品兑换 eg:集点达到3.0点，可以获取3个免费咖啡
    private SpannableStringBuilder actDuration; //活动时间

    private int actStatus;   //活动状态：未创建-1、进行中1、结束2、下架3
    /**
     * Total number of activities created, from the detail response; transfer treats a value below
     * 1 as no activity.
     */
    private int hasCreatedActCount;
    private String actMaterialUrl;
    private String actId;
    /**
     * Server "now", converted with DateUtil.strToLong from its yyyy-MM-dd HH:mm:ss text.
     */
    private long serverTime;
    /**
     * Copied from the response's max_expire_day, as actStartDaysLimit is from max_start_day;
     * nothing here checks either value.
     */
    private int actMaxDays;
    private int actStartDaysLimit;
    /**
     * True only when the current activity's obtain limit is "0".
     */
    private boolean payOnceGatherMultiplePoints;

    /**
     * Copied from the card info's free value whenever transfer succeeds.
     */
    private int accountFreeDays;

    /**
     * Parsed from the activity's expire time; set only when the account has an expiry and at least
     * one activity exists.
     */
    private Date actExpireDate; //活动到期时间

    public String getActId() {
        return actId;
    }

    public int getMemberAccountStatus() {
        return memberAccountStatus;
    }

    public SpannableStringBuilder getSurplusFreeDays() {
        return surplusFreeDays;
    }

    public String getAccountExpireDate() {
        return accountExpireDate;
    }

    public String getShopName() {
        return shopName;
    }

    public SpannableStringBuilder getCardSendCount() {
        return cardSendCount;
    }

    public SpannableStringBuilder getLoseCustomerCount() {
        return loseCustomerCount;
    }

    public String getCollectedPointCount() {
        return collectedPointCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public List<Uri> getMemberAvatars() {
        return memberAvatars;
    }

    public SpannableStringBuilder getCollectPointCondition() {
        return collectPointCondition;
    }

    public SpannableStringBuilder getActGift() {
        return actGift;
    }

    public SpannableStringBuilder getActDuration() {
        return actDuration;
    }

    public int getActStatus() {
        return actStatus;
    }

    public String getActMaterialUrl() {
        return actMaterialUrl;
    }

    public SpannableStringBuilder getActWillExpireTip() {
        return actWillExpireTip;
    }

    public String getActExpiredTip() {
        return actExpiredTip;
    }

    public int getHasCreatedActCount() {
        return hasCreatedActCount;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getActMaxDays() {
        return actMaxDays;
    }

    public int getAccountFreeDays() {
        return accountFreeDays;
    }

    public Date getActExpireDate() {
        return actExpireDate;
    }

    void setActExpireDate(Date actExpireDate) {
        this.actExpireDate = actExpireDate;
    }

    void setActId(String actId) {
        this.actId = actId;
    }

    void setAccountFreeDays(int accountFreeDays) {
        this.accountFreeDays = accountFreeDays;
    }

    void setHasCreatedActCount(int hasCreatedActCount) {
        this.hasCreatedActCount = hasCreatedActCount;
    }

    void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    void setActMaxDays(int actMaxDays) {
        this.actMaxDays = actMaxDays;
    }

    void setActWillExpireTip(SpannableStringBuilder actWillExpireTip) {
        this.actWillExpireTip = actWillExpireTip;
    }

    void setActExpiredTip(String actExpiredTip) {
        this.actExpiredTip = actExpiredTip;
    }

    void setMemberAccountStatus(int memberAccountStatus) {
        this.memberAccountStatus = memberAccountStatus;
    }

    void setSurplusFreeDays(SpannableStringBuilder surplusFreeDays) {
        this.surplusFreeDays = surplusFreeDays;
    }

    void setAccountExpireDate(String accountExpireDate) {
        this.accountExpireDate = accountExpireDate;
    }

    void setShopName(String shopName) {
        this.shopName = shopName;
    }

    void setCardSendCount(SpannableStringBuilder cardSendCount) {
        this.cardSendCount = cardSendCount;
    }

    void setLoseCustomerCount(SpannableStringBuilder loseCustomerCount) {
        this.loseCustomerCount = loseCustomerCount;
    }

    void setCollectedPointCount(String collectedPointCount) {
        this.collectedPointCount = collectedPointCount;
    }

    void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    void setMemberAvatars(List<Uri> memberAvatars) {
        this.memberAvatars = memberAvatars;
    }

    void setCollectPointCondition(SpannableStringBuilder collectPointCondition) {
        this.collectPointCondition = collectPointCondition;
    }

    void setActGift(SpannableStringBuilder actGift) {
        this.actGift = actGift;
    }

    void setActDuration(SpannableStringBuilder actDuration) {
        this.actDuration = actDuration;
    }

    void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    void setActMaterialUrl(String actMaterialUrl) {
        this.actMaterialUrl = actMaterialUrl;
    }

    public boolean isPayOnceGatherMultiplePoints() {
        return payOnceGatherMultiplePoints;
    }

    public void setPayOnceGatherMultiplePoints(boolean payOnceGatherMultiplePoints) {
        this.payOnceGatherMultiplePoints = payOnceGatherMultiplePoints;
    }

    public int getActStartDaysLimit() {
        return actStartDaysLimit;
    }

    public void setActStartDaysLimit(int actStartDaysLimit) {
        this.actStartDaysLimit = actStartDaysLimit;
    }
}
