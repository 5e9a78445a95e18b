/*
 * Describes one purchasable price option of a membership service: three levels of display text,
 * plus the level code, amount, duration count, unit and service code that identify the option. The
 * display texts and priceMoney have getters but no setters in this class, so here they are only
 * read.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberPayPriceModel {

  /*level-1*/
  private String priceTitle;
  private String priceValueHtmlStr;

  /*level-2*/
  private String priceSubTitle;

  /*level-3*/
  private String adviceNote;

  private String priceLevelCode;   /*订购价格级别唯一标识:day \week \month \year*/
  private String priceMoney;       /*订购金额，单位元*/
  /**
   * Read together with purchaseTimeUnit. For example, a count of 3 with unit month describes three
   * months of that service.
   */
  private int purchaseTimeCount;   /*单位数量*/
  private String purchaseTimeUnit; /*订购单位：day/week/month/year*/
  private String serviceCode;      /*服务唯一标识 v1 v2*/

  public String getAdviceNote() {
    return adviceNote;
  }

  public String getPriceTitle() {
    return priceTitle;
  }

  public String getPriceSubTitle() {
    return priceSubTitle;
  }

  public String getPriceValueHtmlStr() {
    return priceValueHtmlStr;
  }

  public String getPriceLevelCode() {
    return priceLevelCode;
  }

  public void setPriceLevelCode(String priceLevelCode) {
    this.priceLevelCode = priceLevelCode;
  }

  public String getPriceMoney() {
    return priceMoney;
  }

  public int getPurchaseTimeCount() {
    return purchaseTimeCount;
  }

  public void setPurchaseTimeCount(int purchaseTimeCount) {
    this.purchaseTimeCount = purchaseTimeCount;
  }

  public String getPurchaseTimeUnit() {
    return purchaseTimeUnit;
  }

  public void setPurchaseTimeUnit(String purchaseTimeUnit) {
    this.purchaseTimeUnit = purchaseTimeUnit;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public void setServiceCode(String serviceCode) {
    this.serviceCode = serviceCode;
  }
}
