package in.fenmevan.nearbymerchant.common;

/**
 * <p>
 * 商户账户类型：
 * wx - 微信
 * alipay - 支付宝
 * prepaid - 储值支付
 * baidu - 百度钱包
 * card - 银行卡
 */

public enum CashCollectionType {
    /**
     * Each constant carries a lowercase wire code such as "wx" or "card".
     */
    PAY_TYPE_WX("wx"),
    PAY_TYPE_ALIPAY("alipay"),
    PAY_TYPE_STORED_VALUE("prepaid"),
    PAY_TYPE_BAIDDU("baidu"),
    PAY_TYPE_SWIPING_CARD("card");


    private String value;

    CashCollectionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The result wraps the code, e.g. PayType{mPayType='wx'}, so use getValue for sending or
     * comparing.
     */
    @Override
    public String toString() {
        return "PayType{" +
                "mPayType='" + value + '\'' +
                '}';
    }
}
