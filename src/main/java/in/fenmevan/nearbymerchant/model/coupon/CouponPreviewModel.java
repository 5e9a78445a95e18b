/*
 * Carries the text for the coupon-creation preview: card fields for the coupon card and activity
 * fields for the summary and rule lines. CouponPreviewModelMapper fills it in one pass from a
 * CouponCreateModel. Several values are HTML strings with font or bold tags and must be parsed
 * before display. Fields the mapper skips for a given money type or coupon type stay null. Setters
 * are package-private except the one for the fifth rule, so code outside the package can only read
 * the other values.
 */
package in.fenmevan.nearbymerchant.model.coupon;

/**
 * 活动创建预览信息model(主要用于座位卡信息预览)
 */

public class CouponPreviewModel {
    /*卡片式样model字段*/
    //座位卡活动标题
    private String cardCouponActivityTitle;
    //座位卡有效期开始日期
    private String cardCouponStartTime;
    //座位卡有效期结束日期
    private String cardCouponEndTime;
    //座位卡商家名称
    private String cardShopName;
    //座位卡商家地址
    private String cardShopAddress;
    //座位卡优惠金额
    private String cardCouponMoney;
    //随机红包优惠金额(最小值)
    private String cardCouponRandomMoneyMin;
    //随机红包优惠金额(最大值)
    private String cardCouponRandomMoneyMax;
    //座位卡使用条件金额
    private String cardCouponUsableMoney;
    //座位卡"使用"条件
    private String cardCouponUsableHint;
    //座位卡领取条件金额
    private String cardCouponGetableMoney;
    //座位卡"领取"条件
    private String cardCouponGetableHint;
    //座位卡"有效期"提示
    private String cardCouponEffectiveTime;

    //优惠活动时长
    private String couponActivityDuration;
    //优惠券数量
    private String couponCount;
    //优惠券金额
    private String couponMoneyHtmlStr;
    //优惠券总预算
    private String couponBudgetAll;
    //优惠券中`重要提醒`
    private String couponAttentionNote;
    //优惠券使用规则1
    private String couponUseRuleOneHtmlStr;
    //优惠券使用规则2
    private String couponUseRuleTwoHtmlStr;
    //优惠券使用规则3
    private String couponUseRuleThreeHtmlStr;
    //优惠券使用规则4
    private String couponUseRuleFourStr;
    //优惠券使用规则5
    private String couponUseRuleFiveStr;

    /**
     * <<所有获取字段的的get()方法>>
     */
    public String getCardCouponActivityTitle() {
        // Filled from the create model's activity name.
        return cardCouponActivityTitle;
    }

    public String getCardCouponStartTime() {
        // Short dotted date that the mapper derives from a yyyy-MM-dd start time.
        return cardCouponStartTime;
    }

    public String getCardCouponEndTime() {
        // Same dotted form as the start date, derived from the end time.
        return cardCouponEndTime;
    }

    public String getCardShopName() {
        // Filled from UserCache, not from the create model; the address is filled the same way.
        return cardShopName;
    }

    public String getCardShopAddress() {
        return cardShopAddress;
    }

    public String getCardCouponMoney() {
        // The float amount as text, so a whole amount still carries a decimal part, for example
        // 5.0.
        return cardCouponMoney;
    }

    public String getCardCouponRandomMoneyMin() {
        // Filled only when the money type is not "1"; otherwise it stays null, as does the
        // maximum.
        return cardCouponRandomMoneyMin;
    }

    public String getCardCouponRandomMoneyMax() {
        return cardCouponRandomMoneyMax;
    }

    public String getCardCouponUsableMoney() {
        // The raw use-condition amount; the usable hint inserts the same amount into a resource
        // template.
        return cardCouponUsableMoney;
    }

    public String getCardCouponUsableHint() {
        // Template text with the use-condition amount already inserted.
        return cardCouponUsableHint;
    }

    public String getCardCouponGetableMoney() {
        return cardCouponGetableMoney;
    }

    public String getCardCouponGetableHint() {
        // Chosen by coupon type "21" or "20"; null for any other type.
        return cardCouponGetableHint;
    }

    public String getCardCouponEffectiveTime() {
        // Resource text with the create model's effect time inserted.
        return cardCouponEffectiveTime;
    }

    public String getCouponActivityDuration() {
        // Start and end dates inserted into a template, still in their yyyy-MM-dd form.
        return couponActivityDuration;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCouponMoneyHtmlStr() {
        // Contains font markup around the amount; parse it as HTML before showing it.
        return couponMoneyHtmlStr;
    }

    public String getCouponBudgetAll() {
        // Either the fixed amount times the count or the precomputed random total budget,
        // depending on the money type.
        return couponBudgetAll;
    }

    public String getCouponAttentionNote() {
        // Bold tags mark the sample amounts; the receivable amount in it is computed by MathUtil.
        return couponAttentionNote;
    }

    public String getCouponUseRuleOneHtmlStr() {
        // Font markup around the get-condition amount; null when the type is neither "21" nor
        // "20".
        return couponUseRuleOneHtmlStr;
    }

    public String getCouponUseRuleTwoHtmlStr() {
        // Holds two red-wrapped values, the effect time and the day limit, and applies to every
        // coupon type.
        return couponUseRuleTwoHtmlStr;
    }

    public String getCouponUseRuleThreeHtmlStr() {
        // Red-wrapped use-condition amount; filled for every coupon type.
        return couponUseRuleThreeHtmlStr;
    }

    public String getCouponUseRuleFourStr() {
        // Plain resource text chosen by coupon type, with no markup; null for other types.
        return couponUseRuleFourStr;
    }

    /**
     * <<所有设定字段的set()方法,使用包级访问修饰符保证外部无法访问>>
     */
    void setCardCouponActivityTitle(String cardCouponActivityTitle) {
        this.cardCouponActivityTitle = cardCouponActivityTitle;
    }

    void setCardCouponStartTime(String cardCouponStartTime) {
        this.cardCouponStartTime = cardCouponStartTime;
    }

    void setCardCouponEndTime(String cardCouponEndTime) {
        this.cardCouponEndTime = cardCouponEndTime;
    }

    void setCardShopName(String cardShopName) {
        this.cardShopName = cardShopName;
    }

    void setCardShopAddress(String cardShopAddress) {
        this.cardShopAddress = cardShopAddress;
    }

    void setCardCouponMoney(String cardCouponMoney) {
        this.cardCouponMoney = cardCouponMoney;
    }

    void setCardCouponRandomMoneyMin(String cardCouponRandomMoneyMin) {
        this.cardCouponRandomMoneyMin = cardCouponRandomMoneyMin;
    }

    void setCardCouponRandomMoneyMax(String cardCouponRandomMoneyMax) {
        this.cardCouponRandomMoneyMax = cardCouponRandomMoneyMax;
    }

    void setCardCouponUsableMoney(String cardCouponUsableMoney) {
        this.cardCouponUsableMoney = cardCouponUsableMoney;
    }

    void setCardCouponUsableHint(String cardCouponUsableHint) {
        this.cardCouponUsableHint = cardCouponUsableHint;
    }

    void setCardCouponGetableMoney(String cardCouponGetableMoney) {
        this.cardCouponGetableMoney = cardCouponGetableMoney;
    }

    void setCardCouponGetableHint(String cardCouponGetableHint) {
        this.cardCouponGetableHint = cardCouponGetableHint;
    }

    void setCardCouponEffectiveTime(String cardCouponEffectiveTime) {
        this.cardCouponEffectiveTime = cardCouponEffectiveTime;
    }

    void setCouponActivityDuration(String couponActivityDuration) {
        this.couponActivityDuration = couponActivityDuration;
    }

    void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    void setCouponMoneyHtmlStr(String couponMoneyHtmlStr) {
        this.couponMoneyHtmlStr = couponMoneyHtmlStr;
    }

    void setCouponBudgetAll(String couponBudgetAll) {
        this.couponBudgetAll = couponBudgetAll;
    }

    void setCouponAttentionNote(String couponAttentionNote) {
        this.couponAttentionNote = couponAttentionNote;
    }

    void setCouponUseRuleOneHtmlStr(String couponUseRuleOneHtmlStr) {
        this.couponUseRuleOneHtmlStr = couponUseRuleOneHtmlStr;
    }

    void setCouponUseRuleTwoHtmlStr(String couponUseRuleTwoHtmlStr) {
        this.couponUseRuleTwoHtmlStr = couponUseRuleTwoHtmlStr;
    }

    void setCouponUseRuleThreeHtmlStr(String couponUseRuleThreeHtmlStr) {
        this.couponUseRuleThreeHtmlStr = couponUseRuleThreeHtmlStr;
    }

    void setCouponUseRuleFourStr(String couponUseRuleFourStr) {
        this.couponUseRuleFourStr = couponUseRuleFourStr;
    }

    /**
     * Red-wrapped get-condition amount inside a type-specific template; null for other types.
     */
    public String getCouponUseRuleFiveStr() {
        return couponUseRuleFiveStr;
    }

    public void setCouponUseRuleFiveStr(String couponUseRuleFiveStr) {
        this.couponUseRuleFiveStr = couponUseRuleFiveStr;
    }
}
