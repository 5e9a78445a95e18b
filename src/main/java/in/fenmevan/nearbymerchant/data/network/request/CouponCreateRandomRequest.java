/*
 * Adds string fields for the total budget and the largest and smallest coupon amounts.
 */
package in.fenmevan.nearbymerchant.data.network.request;

/**
 * 创建拼手气红包
 */
public class CouponCreateRandomRequest extends CouponCreateBaseRequest{

    public String budgetAll; //红包总金额
    public String maxMoney; //最大面额红包
    public String minMoney; //最小面额红包

}
