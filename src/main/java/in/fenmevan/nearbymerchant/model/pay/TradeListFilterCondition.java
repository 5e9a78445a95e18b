/*
 * Holds the filter that a trade list query is built from: trade type, pay type, shop, operator,
 * and a TradeTimeEntity that supplies the time range. It is created either from the logged-in
 * user's cache, which sets defaults, or by copying a parcelable TradeFilterCondition. The four
 * time getters read through the TradeTimeEntity, so it must be set before they are called.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;

public class TradeListFilterCondition {
    private TradeType tradeType; //交易类型
    private String payType;
    private String shopId;
    private String shopName;
    private String opUid;
    private String opName;
    private TradeTimeEntity tradeTimeEntity;

    public void setTradeTimeEntity(TradeTimeEntity tradeTimeEntity) {
        this.tradeTimeEntity = tradeTimeEntity;
    }

    /**
     * Throws NullPointerException if tradeTimeEntity is null, as after the no-arg constructor
     * without setTradeTimeEntity. The same holds for the other three time getters.
     */
    public String getMonthTime() {
        return tradeTimeEntity.getMonthTime();
    }

    public int getTimeType() {
        return tradeTimeEntity.getTimeType();
    }

    public String getStartTime() {
        return tradeTimeEntity.getStartTime();
    }

    public String getEndTime() {
        return tradeTimeEntity.getEndTime();
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public String getOpUid() {
        return opUid;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Defaults are time type RECENT and pay type "payment,refund"; tradeType is left null.
     */
    public TradeListFilterCondition(Context context) {
        UserCache userCache = UserCache.getInstance(context);
        tradeTimeEntity = new TradeTimeEntity();
        tradeTimeEntity.setTimeType(TradeTimeEntity.RECENT);
        // Both blocks assign the same four fields from the cache. So shop and operator are filled
        // when an operator id is present or the merchant role is "submerchant" or "merchant";
        // otherwise they stay null.
        if (!TextUtils.isEmpty(userCache.getOpId())){
            shopId = userCache.getUserId();
            shopName = userCache.getShopName();
            opUid = userCache.getOpId();
            opName = userCache.getOpName();
        }
        if (TextUtils.equals(userCache.getMerchantRole(), "submerchant")||TextUtils.equals(userCache.getMerchantRole(), "merchant")){
            shopId = userCache.getUserId();
            shopName = userCache.getShopName();
            opUid = userCache.getOpId();
            opName = userCache.getOpName();
        }
        setPayType("payment,refund");
    }

    /**
     * Leaves every field null, including tradeTimeEntity.
     */
    public TradeListFilterCondition() {
    }

    /**
     * Copies the source field by field, and the object that getTradeTimeEntity returns is stored
     * without copying. A null argument throws NullPointerException.
     */
    public static TradeListFilterCondition convertFromTradeFilterCondition(TradeFilterCondition tradeFilterCondition) {
        TradeListFilterCondition tradeListFilterCondition = new TradeListFilterCondition();
        tradeListFilterCondition.setTradeType(tradeFilterCondition.getTradeType());
        tradeListFilterCondition.setTradeTimeEntity(tradeFilterCondition.getTradeTimeEntity());
        tradeListFilterCondition.setShopId(tradeFilterCondition.getShopId());
        tradeListFilterCondition.setOpUid(tradeFilterCondition.getOpUid());
        tradeListFilterCondition.setShopName(tradeFilterCondition.getShopName());
        tradeListFilterCondition.setOpName(tradeFilterCondition.getOpName());
        tradeListFilterCondition.setPayType(tradeFilterCondition.getPayType());
        return tradeListFilterCondition;
    }
}
