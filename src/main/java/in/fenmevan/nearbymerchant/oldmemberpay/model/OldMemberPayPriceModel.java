/*
 * Holds one selectable price option of a membership package, with its title, subtitle, advice
 * note, level code, amount and purchase period. OldMemberPayPriceModelMapper.transfer builds one
 * per price entry of the first goods entry. Some setters are package-private and some public, so
 * code outside this package can change only the level code and the purchase period.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

public class OldMemberPayPriceModel {
    private String priceTitle;
    private String priceSubTitle;
    /**
     * Amount after conversion by MoneyUtil, without the yuan suffix.
     */
    private String priceMoney;
    /**
     * The same amount with the yuan string appended, used as display text.
     */
    private String priceValueHtmlStr;

    private String priceLevelCode;

    /**
     * Number of purchase time units, read with purchaseTimeUnit; both come from the price entry's
     * validity key and unit.
     */
    private int purchaseTimeCount;
    private String purchaseTimeUnit;

    private String adviceNote;

    public String getAdviceNote() {
        return adviceNote;
    }

    void setAdviceNote(String adviceNote) {
        this.adviceNote = adviceNote;
    }

    public OldMemberPayPriceModel() {
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public String getPriceSubTitle() {
        return priceSubTitle;
    }

    void setPriceSubTitle(String priceSubTitle) {
        this.priceSubTitle = priceSubTitle;
    }

    public String getPriceValueHtmlStr() {
        return priceValueHtmlStr;
    }

    void setPriceValueHtmlStr(String priceValueHtmlStr) {
        this.priceValueHtmlStr = priceValueHtmlStr;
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

    void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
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
}
