/*
 * Describes one food item in the item field; Info holds id, title, float price, head image, an
 * image array, description and an int status. Info is Parcelable, and writeToParcel and the Parcel
 * constructor share one field order: id, title, price, head_image, images, descr, status.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodInfo {
    public Info item;

    /**
     * Only 0 and 2 are named; status is a plain int, and Info accepts any value.
     */
    public static class Status {
        public static final int NORMAL = 0;
        public static final int DELETED = 2;
    }

    public static class Info implements Parcelable{
        public String  id;
        public String  title;
        public float   price;
        public String  head_image;
        public String[] images;
        public String  descr;
        public int     status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeFloat(price);
            dest.writeString(head_image);
            dest.writeStringArray(images);
            dest.writeString(descr);
            dest.writeInt(status);
        }

        public Info() {}

        /**
         * Reads in the same order writeToParcel writes; any mismatch shifts every later value.
         */
        protected Info(Parcel in) {
            id = in.readString();
            title = in.readString();
            price = in.readFloat();
            head_image = in.readString();
            images = in.createStringArray();
            descr = in.readString();
            status = in.readInt();
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {return new Info(source);}

            @Override
            public Info[] newArray(int size) {return new Info[size];}
        };
    }
}
