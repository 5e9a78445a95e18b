/*
 * Holds one place for a nearby-merchant search, with the place's own coordinates and the device's
 * current coordinates side by side, plus province, city and district text. PoiSearchModelMapper
 * builds instances either from map search items or from a location fix, and only the location-fix
 * path sets the location flag to true. The class is Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must handle the same eleven fields in the
 * same order, or every field after the first mismatch is read from the wrong position.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiSearchModel implements Parcelable {
    private String shopName;
    private String shopAddress;
    private double latitude;
    private double longitude;
    /**
     * The device position from the last location fix the mapper converted, copied onto each search
     * result; it stays 0.0 if no fix was converted first.
     */
    private double curLatitude;//mylatitude
    private double curLongitude;//mylongitude
    private String province;//省
    /**
     * The mapper fills this from the ad code in both of its transfer methods.
     */
    private String provinceId;//省id
    private String city;//市
    private String adName;//区
    /**
     * True only for the entry built from a location fix; entries built from search items keep the
     * default false.
     */
    private boolean isLocation;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public double getCurLatitude() {
        return curLatitude;
    }

    public void setCurLatitude(double curLatitude) {
        this.curLatitude = curLatitude;
    }

    public double getCurLongitude() {
        return curLongitude;
    }

    public void setCurLongitude(double curLongitude) {
        this.curLongitude = curLongitude;
    }

    /**
     * Empty constructor, so the doubles start at 0.0, the strings at null and the flag at false
     * until the setters run.
     */
    public PoiSearchModel() {
    }

    @Override
    public String toString() {
        return "PoiSearchModel{" +
                "shopName='" + shopName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", curLatitude=" + curLatitude +
                ", curLongitude=" + curLongitude +
                ", province='" + province + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", city='" + city + '\'' +
                ", adName='" + adName + '\'' +
                ", isLocation=" + isLocation +
                '}';
    }

    /*Parcelable*/

    @Override
    public int describeContents() {
        // 0 tells the platform the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the layout the Parcel constructor reads back, so a new field
        // must go at the same position in both.
        dest.writeString(this.shopName);
        dest.writeString(this.shopAddress);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.curLatitude);
        dest.writeDouble(this.curLongitude);
        dest.writeString(this.province);
        dest.writeString(this.provinceId);
        dest.writeString(this.city);
        dest.writeString(this.adName);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isLocation ? (byte) 1 : (byte) 0);
    }

    protected PoiSearchModel(Parcel in) {
        this.shopName = in.readString();
        this.shopAddress = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.curLatitude = in.readDouble();
        this.curLongitude = in.readDouble();
        this.province = in.readString();
        this.provinceId = in.readString();
        this.city = in.readString();
        this.adName = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.isLocation = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PoiSearchModel> CREATOR = new Parcelable.Creator<PoiSearchModel>() {
        @Override
        public PoiSearchModel createFromParcel(Parcel source) {
            return new PoiSearchModel(source);
        }

        @Override
        public PoiSearchModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new PoiSearchModel[size];
        }
    };
}
