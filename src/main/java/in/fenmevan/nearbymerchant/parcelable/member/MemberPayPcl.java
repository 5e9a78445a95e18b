/*
 * Carries the outcome of a membership payment between Android components as a Parcelable: success
 * flag, goods name and code, member expiry time, original and discounted prices as strings, and a
 * price-level code. The prices start as "0", so an instance from the no-argument constructor
 * reports zero rather than null. writeToParcel and the Parcel constructor handle the seven fields
 * in the same order.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 会员支付成功 实体模型
 */

public class MemberPayPcl implements Parcelable {
    // 是否支付成功
    private boolean tradeSuccess;
    // 商品名称
    private String goodsName;
    // 会员过期时间
    private long memberExpireTime;
    //支付原价
    private String originPrice = "0";
    //优惠价
    private String cheapedMoney = "0";
    //优惠金额code
    private String priceLevelCode;
    //商品码
    private String goodsCode;

    /**
     * Leaves tradeSuccess false, memberExpireTime 0, both price strings "0" and the other strings
     * null.
     */
    public MemberPayPcl() {
    }

    /**
     * Field initializers run before this body, but each read then overwrites them. So a null price
     * written by the sender comes back null, not "0".
     */
    protected MemberPayPcl(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.tradeSuccess = in.readByte() != 0;
        this.goodsName = in.readString();
        this.memberExpireTime = in.readLong();
        this.originPrice = in.readString();
        this.cheapedMoney = in.readString();
        this.priceLevelCode = in.readString();
        this.goodsCode = in.readString();
    }

    public boolean isTradeSuccess() {
        return tradeSuccess;
    }

    public void setTradeSuccess(boolean tradeSuccess) {
        this.tradeSuccess = tradeSuccess;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(long memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapedMoney() {
        return cheapedMoney;
    }

    public void setCheapedMoney(String cheapedMoney) {
        this.cheapedMoney = cheapedMoney;
    }

    public String getPriceLevelCode() {
        return priceLevelCode;
    }

    public void setPriceLevelCode(String priceLevelCode) {
        this.priceLevelCode = priceLevelCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a single byte, matching readByte in the Parcel constructor.
        dest.writeByte(this.tradeSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsName);
        dest.writeLong(this.memberExpireTime);
        dest.writeString(this.originPrice);
        dest.writeString(this.cheapedMoney);
        dest.writeString(this.priceLevelCode);
        dest.writeString(this.goodsCode);
    }

    public static final Creator<MemberPayPcl> CREATOR = new Creator<MemberPayPcl>() {
        @Override
        public MemberPayPcl createFromParcel(Parcel source) {
            return new MemberPayPcl(source);
        }

        @Override
        public MemberPayPcl[] newArray(int size) {
            return new MemberPayPcl[size];
        }
    };
}
