/*
 * Holds one purchase-history row with every value already formatted as display text. Apart from
 * the original price, its setters are package-private, so only code in this package, such as
 * PurchaseHistoryModelMapper, fills it in.
 */
package in.fenmevan.nearbymerchant.model.member;

public class PurchaseHistoryModel {
    private String goodsName; //消费套餐名
    /**
     * Stays null when the record's status is not one of the codes the mapper knows.
     */
    private String payStatusText; //支付状态文字
    private String priceMoney; //支付金额, 格式化文字，实付
    private String originPriceMoney; //商品原价 格式化文字
    private String time; //时间

    public String getGoodsName() {
        return goodsName;
    }

    void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPriceMoney() {
        return priceMoney;
    }

    void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
    }

    public String getTime() {
        return time;
    }

    void setTime(String time) {
        this.time = time;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getOriginPriceMoney() {
        return originPriceMoney;
    }

    /**
     * Public, unlike the other setters, so code outside this package can also change it.
     */
    public void setOriginPriceMoney(String originPriceMoney) {
        this.originPriceMoney = originPriceMoney;
    }
}
