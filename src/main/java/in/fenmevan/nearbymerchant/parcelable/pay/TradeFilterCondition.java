/*
 * Holds the filters for a trade list (time selection, trade type, operator, shop and pay type,
 * plus a display label for the time) and passes them between Android components as a Parcelable.
 * Time filtering lives in a TradeTimeEntity, and the start, end, month and time-type getters read
 * straight from it. A fresh instance filters by the current month. clone gives a shallow copy, so
 * the copy and the original share the same TradeTimeEntity and TradeType objects.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;

/**
 *
 * 列表筛选条件
 */
public class TradeFilterCondition implements Parcelable, Cloneable{
    // 显示在界面上的时间标签
    private String uiTime;
    // 支付类型
    private TradeType tradeType;
    // 操作人id
    private String opUid;
    // 操作人姓名
    private String opName;
    // 门店ID
    private String shopId;
    // 门店名称
    private String shopName;
    // 支付类型
    private String payType;
    // 时间实体类
    private TradeTimeEntity tradeTimeEntity;

    /**
     * Only this constructor builds a default TradeTimeEntity. The Parcel and private constructors
     * take whatever entity they are given, which may be null.
     */
    public TradeFilterCondition() {
        tradeTimeEntity = new TradeTimeEntity();
        // 默认按月筛选当前月份
        tradeTimeEntity.setTimeType(2);
        // The yyyyMM pattern yields a four-digit year followed by a two-digit month, with no
        // separator, taken from the device clock.
        tradeTimeEntity.setMonthTime(DateUtil.getNowDateStr("yyyyMM"));
    }

    public TradeTimeEntity getTradeTimeEntity() {
        return tradeTimeEntity;
    }

    /**
     * Replacing the entity changes what the start, end, time-type and month getters return.
     * Passing null makes those getters throw NullPointerException.
     */
    public void setTradeTimeEntity(TradeTimeEntity tradeTimeEntity) {
        this.tradeTimeEntity = tradeTimeEntity;
    }

    public String getUiTime() {
        return uiTime;
    }

    public void setUiTime(String uiTime) {
        this.uiTime = uiTime;
    }

    /**
     * Delegates to tradeTimeEntity, so the value follows the entity's current state rather than a
     * stored copy.
     */
    public String getStartTime() {
        return tradeTimeEntity.getStartTime();
    }

    public String getEndTime() {
        return tradeTimeEntity.getEndTime();
    }

    public int getTimeType() {
        return tradeTimeEntity.getTimeType();
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpUid() {
        return opUid;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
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

    public String getMonthTime() {
        return tradeTimeEntity.getMonthTime();
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "TradeFilterCondition{" +
                "uiTime='" + uiTime + '\'' +
                ", tradeType=" + tradeType +
                ", opUid='" + opUid + '\'' +
                ", opName='" + opName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", payType='" + payType + '\'' +
                ", tradeTimeEntity=" + tradeTimeEntity +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. writeParcelable records each
        // nested object's class, and readParcelable loads that class through the class loader it
        // is given.
        dest.writeString(this.uiTime);
        dest.writeParcelable(this.tradeType, flags);
        dest.writeString(this.opUid);
        dest.writeString(this.opName);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.payType);
        dest.writeParcelable(this.tradeTimeEntity, flags);
    }

    /**
     * Only clone calls this. The parameter order differs from the field order: uiTime comes after
     * shopName.
     */
    private TradeFilterCondition(TradeTimeEntity tradeTimeEntity, TradeType tradeType, String opUid
            , String opName, String shopId, String shopName, String uiTime, String payType) {
        this.tradeTimeEntity = tradeTimeEntity;
        this.tradeType = tradeType;
        this.opUid = opUid;
        this.opName = opName;
        this.shopId = shopId;
        this.shopName = shopName;
        this.uiTime = uiTime;
        this.payType = payType;
    }

    @Override
    public TradeFilterCondition clone() {
        // super.clone copies each field by reference, so changing times or month through one
        // instance's TradeTimeEntity also changes the other's. To change one copy alone, give it a
        // new entity.
        TradeFilterCondition tradeFilterCondition = null;
        try{
            tradeFilterCondition = (TradeFilterCondition)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
            tradeFilterCondition = new TradeFilterCondition(tradeTimeEntity, tradeType, opUid, opName, this.shopId, shopName, uiTime, payType);
        }
        return tradeFilterCondition;
    }

    /**
     * Rebuilds only from parcel data, without the default month filter. The reads must stay in
     * writeToParcel's order.
     */
    protected TradeFilterCondition(Parcel in) {
        this.uiTime = in.readString();
        this.tradeType = in.readParcelable(TradeType.class.getClassLoader());
        this.opUid = in.readString();
        this.opName = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.payType = in.readString();
        this.tradeTimeEntity = in.readParcelable(TradeTimeEntity.class.getClassLoader());
    }

    public static final Creator<TradeFilterCondition> CREATOR = new Creator<TradeFilterCondition>() {
        @Override
        public TradeFilterCondition createFromParcel(Parcel source) {
            return new TradeFilterCondition(source);
        }

        @Override
        public TradeFilterCondition[] newArray(int size) {
            return new TradeFilterCondition[size];
        }
    };
}
