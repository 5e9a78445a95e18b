/*
 * Payment type codes: four-character codes named as starts, numeric wallet ids and six-character
 * sub-type codes.
 */
package in.fenmevan.nearbymerchant.data.common;

public class PayType {

  /**
   * These start codes are four characters while the sub-type codes below are six; for example
   * BANKCARD_START "0000" is the first four characters of BANKCARD_PAY "000000".
   */
  public static final String ALIPAY_START = "8001";
  public static final String WX_START = "8002";
  public static final String BANKCARD_START = "0000";

  public static final int WEIXIN_PAY = 2;
  public static final int ALIPAY = 1;

  /**
   * 百度退款对应的交易子类型
   */
  public static final String BAIDU_REFUND = "800403";

  public static final String BANKCARD_PAY = "000000";

  /**
   * 储值消费
   */
  public static final String PREPAY_CONSUME = "700000";
  public static final String PREPAY_CONSUME_BUSI_NM = "prepaid";

  /**
   * 储值扫码
   */
  public static final String STORED_VALUE_SCAN_PAY = "700003";

  /**
   * 代金券支付
   */
  public static final String COLLECT_MONEY_END = "07";
}
