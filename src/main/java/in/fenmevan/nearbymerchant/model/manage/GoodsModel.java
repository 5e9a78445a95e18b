/*
 * Holds one goods item (id, title, price, image list and description) and moves it between screens
 * as a Parcelable. It is built by the package-private constructor or read back from a Parcel, and
 * is read-only through its getters.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods item handed from the goods list to the edit page; price is in yuan.
 */
public class GoodsModel implements Parcelable {
    private String id;
    private String title;
    private float price;
    private String[] images;
    private String description;

    GoodsModel(String id, String title, float price, String[] images, String description) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.images = images;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements change this
     * model.
     */
    public String[] getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor below; price travels as a float between the
     * strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeFloat(this.price);
        dest.writeStringArray(this.images);
        dest.writeString(this.description);
    }

    private GoodsModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.price = in.readFloat();
        // createStringArray returns null when a null array was written, so images may be null
        // after unparcelling.
        this.images = in.createStringArray();
        this.description = in.readString();
    }

    public static final Creator<GoodsModel> CREATOR = new Creator<GoodsModel>() {
        @Override
        public GoodsModel createFromParcel(Parcel source) {
            return new GoodsModel(source);
        }

        @Override
        public GoodsModel[] newArray(int size) {
            return new GoodsModel[size];
        }
    };
}
