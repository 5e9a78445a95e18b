package in.fenmevan.nearbymerchant.data.network.request;

/**
 * Fields that the constant and the random coupon requests share.
 */
public class CouponCreateBaseRequest {
    public String title;
    public String couponValidDay;
    public String getCouponConditionMoney;
    public String useCouponConditionMoney;
    public String activityStartTime;
    public String activityEndTime;
    public String type;
    public String effectiveTime;
}
