/*
 * Represents a shop type by id and name together with a list of chosen strings, and makes it
 * Parcelable so it can travel in Intents or Bundles. Its fields sit behind getters and setters,
 * and the list is written after the two strings, so reads must follow that order.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopTypeInfo implements Parcelable {
    public static final Creator<ShopTypeInfo> CREATOR = new Creator<ShopTypeInfo>() {
        @Override
        public ShopTypeInfo createFromParcel(Parcel source) {
            return new ShopTypeInfo(source);
        }

        @Override
        public ShopTypeInfo[] newArray(int size) {
            return new ShopTypeInfo[size];
        }
    };
    private String shopTypeId;
    private String shopTypeName;
    private List<String> choosedList;

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getChoosedList() {
        return choosedList;
    }

    public void setChoosedList(List<String> choosedList) {
        this.choosedList = choosedList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopTypeId);
        dest.writeString(this.shopTypeName);
        // writeStringList writes a length prefix, and a null list is written so that
        // createStringArrayList reads it back as null; a non-null list comes back as a new
        // ArrayList.
        dest.writeStringList(this.choosedList);
    }

    public ShopTypeInfo() {
    }

    protected ShopTypeInfo(Parcel in) {
        this.shopTypeId = in.readString();
        this.shopTypeName = in.readString();
        this.choosedList = in.createStringArrayList();
    }
}
