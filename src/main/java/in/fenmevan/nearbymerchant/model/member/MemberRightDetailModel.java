/*
 * Parcelable detail of one member right: id, shop logo Uri, shop name, right content, an on/off
 * status and an optional promotion URL, so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. Any new field has to be added
 * at the same position in both.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MemberRightDetailModel implements Parcelable{


  private String id;
  private Uri shopLogo;
  private String shopName;
  private String rightContent;
  private boolean status;
  private String promotionUrl; /*有些权益附带着社区的活动列表*/

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Uri getShopLogo() {
    return shopLogo;
  }

  public void setShopLogo(Uri shopLogo) {
    this.shopLogo = shopLogo;
  }

  public String getShopName() {
    return shopName;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public String getRightContent() {
    return rightContent;
  }

  public void setRightContent(String rightContent) {
    this.rightContent = rightContent;
  }

  public boolean isStatus() {
    return status;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public String getPromotionUrl() {
    return promotionUrl;
  }

  public void setPromotionUrl(String promotionUrl) {
    this.promotionUrl = promotionUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in the order id, logo, name, content, status, promotion URL. The boolean is
   * encoded as one byte, 1 for true and 0 for false.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    // Uri is itself Parcelable, so it is nested with writeParcelable and the same flags. A null
    // logo is written as null and read back as null.
    dest.writeParcelable(this.shopLogo, flags);
    dest.writeString(this.shopName);
    dest.writeString(this.rightContent);
    dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    dest.writeString(this.promotionUrl);
  }

  public MemberRightDetailModel() {
  }

  /**
   * Reads in exactly the write order. Any status byte other than 0 becomes true, and Uri's class
   * loader lets the nested Uri be re-created.
   */
  protected MemberRightDetailModel(Parcel in) {
    this.id = in.readString();
    this.shopLogo = in.readParcelable(Uri.class.getClassLoader());
    this.shopName = in.readString();
    this.rightContent = in.readString();
    this.status = in.readByte() != 0;
    this.promotionUrl = in.readString();
  }

  /**
   * The Parcelable contract requires this exact field name. Android uses it to rebuild instances
   * and arrays when unparcelling.
   */
  public static final Creator<MemberRightDetailModel> CREATOR = new Creator<MemberRightDetailModel>() {
    @Override
    public MemberRightDetailModel createFromParcel(Parcel source) {
      return new MemberRightDetailModel(source);
    }

    @Override
    public MemberRightDetailModel[] newArray(int size) {
      return new MemberRightDetailModel[size];
    }
  };
}
