/*
 * Parcelable carrier for a membership purchase: whether the trade succeeded, the goods name and
 * code, the price level, the expiry timestamp, the original price and the discount. It passes
 * between Android components through a Parcel, so writeToParcel and the Parcel constructor must
 * handle the seven fields in the same order and types. OldMemberPayDetailModelMapper reads it to
 * build the detail screen's text.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.pcl;

import android.os.Parcel;
import android.os.Parcelable;

public class OldMemberPayPcl implements Parcelable {
    private boolean tradeSuccess;
    private String goodsName;
    private long memberExpireTime;
    /**
     * Both money strings default to "0" so a record created without prices can still be subtracted
     * and formatted; the Parcel constructor replaces them with whatever was written, null
     * included.
     */
    private String originPrice = "0";
    private String cheapedMoney = "0";
    private String priceLevelCode;
    private String goodsCode;

    public OldMemberPayPcl() {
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

    /**
     * Reads fields back in exactly the order writeToParcel writes them; adding or moving a field
     * needs the same change in both places, or every later field is misread.
     */
    protected OldMemberPayPcl(Parcel in) {
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        tradeSuccess = in.readByte() != 0;
        goodsName = in.readString();
        memberExpireTime = in.readLong();
        originPrice = in.readString();
        cheapedMoney = in.readString();
        priceLevelCode = in.readString();
        goodsCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (tradeSuccess ? 1 : 0));
        dest.writeString(goodsName);
        dest.writeLong(memberExpireTime);
        dest.writeString(originPrice);
        dest.writeString(cheapedMoney);
        dest.writeString(priceLevelCode);
        dest.writeString(goodsCode);
    }

    /**
     * The Parcelable contract requires this static CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<OldMemberPayPcl> CREATOR = new Parcelable.Creator<OldMemberPayPcl>() {
        @Override
        public OldMemberPayPcl createFromParcel(Parcel in) {
            return new OldMemberPayPcl(in);
        }

        @Override
        public OldMemberPayPcl[] newArray(int size) {
            return new OldMemberPayPcl[size];
        }
    };
}
