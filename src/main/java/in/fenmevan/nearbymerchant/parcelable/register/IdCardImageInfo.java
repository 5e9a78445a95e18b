/*
 * Holds URL and tag strings for three ID card photos (front, back and hand-held) and carries them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor match the six
 * fields by position only, so a new field must go at the same place in both.
 */
package in.fenmevan.nearbymerchant.parcelable.register;

import android.os.Parcel;
import android.os.Parcelable;

public class IdCardImageInfo implements Parcelable {
    public String idCardFrontImgUrl;
    public String idCardFrontImgTag;
    public String idCardBackImgUrl;
    public String idCardBackImgTag;
    public String idCardHandHoldImgUrl;
    public String idCardHandHoldImgTag;

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads the fields back in
     * write order.
     */
    public static final Creator<IdCardImageInfo> CREATOR = new Creator<IdCardImageInfo>() {
        @Override
        public IdCardImageInfo createFromParcel(Parcel source) {
            return new IdCardImageInfo(source);
        }

        @Override
        public IdCardImageInfo[] newArray(int size) {
            return new IdCardImageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker and read back as null, so images not yet set
        // survive the round trip.
        dest.writeString(this.idCardFrontImgUrl);
        dest.writeString(this.idCardFrontImgTag);
        dest.writeString(this.idCardBackImgUrl);
        dest.writeString(this.idCardBackImgTag);
        dest.writeString(this.idCardHandHoldImgUrl);
        dest.writeString(this.idCardHandHoldImgTag);
    }

    public IdCardImageInfo() {
    }

    protected IdCardImageInfo(Parcel in) {
        this.idCardFrontImgUrl = in.readString();
        this.idCardFrontImgTag = in.readString();
        this.idCardBackImgUrl = in.readString();
        this.idCardBackImgTag = in.readString();
        this.idCardHandHoldImgUrl = in.readString();
        this.idCardHandHoldImgTag = in.readString();
    }
}
