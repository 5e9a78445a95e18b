/*
 * Holds the detail of one special sale activity together with the shop's name, address and image,
 * and can be passed between Android components as a Parcelable. SpecialSaleModelMapper fills it
 * from a server entity and the cached user data. Values are stored as received, with times and
 * prices kept as Strings. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, since a Parcel is read back purely by position.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecialSaleModel implements Parcelable {

    private String id;                  //活动ID
    private String goodsTitle;          //商品标题
    private String actDesc;             //活动描述
    private String goodsImage;          //商品图片
    private String originPrice;         //原价
    private String discountPrice;       //优惠价格
    /**
     * Copied as an int from the sale item's quantity.
     */
    private int quantity;               //优惠份数
    private String startTime;           //活动开始时间
    private String endTime;             //活动结束时间
    private String redeemStartTime;     //兑换开始时间
    private String redeemEndTime;       //兑换结束时间
    private String serverTime;          //服务器时间
    private int status;                 //状态

    /**
     * Number of buyers, copied from the sale info's buyer count.
     */
    private int buyCount;              //购买数量

    /**
     * Avatar URL strings, one per buyer, in the order the server lists them.
     */
    private List<String> buyerAvatars; //购买者头像

    /**
     * Name, address and image come from the cached user data rather than from the sale entity.
     */
    private String shopName;            //店名
    private String shopAddress;         //店地址
    private String shopImageUrl;        //店头像
    private String shopPhone;

    /**
     * True when the sale item's state is 1. It is marked transient and left out of writeToParcel,
     * so a copy read from a Parcel always has it false.
     */
    private transient boolean couldClose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Accessor names use the server's underscore style while the fields use camel case; toString
     * prints the underscore names too.
     */
    public String getGoods_title() {
        return goodsTitle;
    }

    public void setGoods_title(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getAct_desc() {
        return actDesc;
    }

    public void setAct_desc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getGoods_image() {
        return this.goodsImage;
    }

    public void setGoods_image(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getOrigin_price() {
        return originPrice;
    }

    public void setOrigin_price(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getDiscount_price() {
        return discountPrice;
    }

    public void setDiscount_price(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStart_time() {
        return startTime;
    }

    public void setStart_time(String startTime) {
        this.startTime = startTime;
    }

    public String getEnd_time() {
        return endTime;
    }

    public void setEnd_time(String endTime) {
        this.endTime = endTime;
    }

    public String getRedeem_start_time() {
        return redeemStartTime;
    }

    public void setRedeem_start_time(String redeemStartTime) {
        this.redeemStartTime = redeemStartTime;
    }

    public String getRedeem_end_time() {
        return redeemEndTime;
    }

    public void setRedeem_end_time(String redeemEndTime) {
        this.redeemEndTime = redeemEndTime;
    }

    public String getServer_time() {
        return serverTime;
    }

    public void setServer_time(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public List<String> getBuyerAvatars() {
        return buyerAvatars;
    }

    public void setBuyerAvatars(List<String> buyerAvatars) {
        this.buyerAvatars = buyerAvatars;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public boolean isCouldClose() {
        return couldClose;
    }

    /**
     * Package-private, so only code in this package, such as the mapper, can set it.
     */
    void setCouldClose(boolean couldClose) {
        this.couldClose = couldClose;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    @Override
    public String toString() {
        return "SpecialSaleModel{" +
                "id='" + id + '\'' +
                ", goods_title='" + goodsTitle + '\'' +
                ", act_desc='" + actDesc + '\'' +
                ", goods_image='" + goodsImage + '\'' +
                ", origin_price='" + originPrice + '\'' +
                ", discount_price='" + discountPrice + '\'' +
                ", quantity=" + quantity +
                ", start_time='" + startTime + '\'' +
                ", end_time='" + endTime + '\'' +
                ", redeem_start_time='" + redeemStartTime + '\'' +
                ", redeem_end_time='" + redeemEndTime + '\'' +
                ", server_time='" + serverTime + '\'' +
                ", status=" + status +
                ", buyCount=" + buyCount +
                ", buyerAvatars=" + buyerAvatars +
                ", shopName='" + shopName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", shopImageUrl='" + shopImageUrl + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", couldClose=" + couldClose +
                '}';
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<SpecialSaleModel> CREATOR = new Parcelable.Creator<SpecialSaleModel>() {
        @Override
        public SpecialSaleModel createFromParcel(Parcel source) {
            return new SpecialSaleModel(source);
        }

        @Override
        public SpecialSaleModel[] newArray(int size) {
            return new SpecialSaleModel[size];
        }
    };

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen fields in a fixed order and skips couldClose. Adding a field means adding a
     * write here and a matching read at the same position in the Parcel constructor; otherwise
     * every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.actDesc);
        dest.writeString(this.goodsImage);
        dest.writeString(this.originPrice);
        dest.writeString(this.discountPrice);
        dest.writeInt(this.quantity);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.redeemStartTime);
        dest.writeString(this.redeemEndTime);
        dest.writeString(this.serverTime);
        dest.writeInt(this.status);
        dest.writeInt(this.buyCount);
        dest.writeStringList(this.buyerAvatars);
        dest.writeString(this.shopName);
        dest.writeString(this.shopAddress);
        dest.writeString(this.shopImageUrl);
        dest.writeString(this.shopPhone);
    }

    /**
     * Empty constructor used by the mapper, leaving every field null, 0 or false until set.
     */
    public SpecialSaleModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, quantity is the
     * seventh value and must be read with readInt, because it was written with writeInt.
     */
    protected SpecialSaleModel(Parcel in) {
        this.id = in.readString();
        this.goodsTitle = in.readString();
        this.actDesc = in.readString();
        this.goodsImage = in.readString();
        this.originPrice = in.readString();
        this.discountPrice = in.readString();
        this.quantity = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.redeemStartTime = in.readString();
        this.redeemEndTime = in.readString();
        this.serverTime = in.readString();
        this.status = in.readInt();
        this.buyCount = in.readInt();
        // Reads back the list written by writeStringList as a new ArrayList.
        this.buyerAvatars = in.createStringArrayList();
        this.shopName = in.readString();
        this.shopAddress = in.readString();
        this.shopImageUrl = in.readString();
        this.shopPhone = in.readString();
    }
}
