/*
 * Carries URL and tag strings for a shop's inside and outside photos across a Parcel. The four
 * writes in writeToParcel and the four reads in the Parcel constructor are matched by position, so
 * their order must stay identical.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopImageInfo implements Parcelable {
    public String shopInsideImageUrl;
    public String shopInsideImageTag;
    public String shopOutsideImageUrl;
    public String shopOutsideImageTag;

    public static final Creator<ShopImageInfo> CREATOR = new Creator<ShopImageInfo>() {
        @Override
        public ShopImageInfo createFromParcel(Parcel source) {
            return new ShopImageInfo(source);
        }

        @Override
        public ShopImageInfo[] newArray(int size) {
            return new ShopImageInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopInsideImageUrl);
        dest.writeString(this.shopInsideImageTag);
        dest.writeString(this.shopOutsideImageUrl);
        dest.writeString(this.shopOutsideImageTag);
    }

    public ShopImageInfo() {
    }

    /**
     * Reads in write order: inside URL, inside tag, outside URL, outside tag.
     */
    protected ShopImageInfo(Parcel in) {
        this.shopInsideImageUrl = in.readString();
        this.shopInsideImageTag = in.readString();
        this.shopOutsideImageUrl = in.readString();
        this.shopOutsideImageTag = in.readString();
    }
}
