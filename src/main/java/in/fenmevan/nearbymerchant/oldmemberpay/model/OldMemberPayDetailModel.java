/*
 * Holds display-ready text for a membership purchase detail screen: the goods name, the expiry
 * date and three money amounts. OldMemberPayDetailModelMapper.transfer fills every field with
 * already formatted strings, so callers show the getters' values as they are.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

public class OldMemberPayDetailModel {
    private String goodsName;
    private String expireTime;
    private String originMoney;
    /**
     * Empty string when the purchase had no discount, otherwise the discount formatted with the
     * yuan placeholder.
     */
    private String cheapMoney;
    private String actualMoney;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }
}
