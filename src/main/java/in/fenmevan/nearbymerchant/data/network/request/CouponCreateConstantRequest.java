/*
 * Adds string fields for the total budget and the coupon face value.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 创建定额红包
 */
public class CouponCreateConstantRequest extends CouponCreateBaseRequest{

    public String budgetAll; //红包总金额
    public String couponMoney; //红包面额
}
