/*
 * Describes one activity in the activity field, where Info carries item ids, image, text, prices,
 * quantities, int codes and date and time strings as public fields. The nested constant classes
 * name int codes whose names match the fields atype, atag, audit_status and status, but Info never
 * checks values against them. Only Info is Parcelable, and its writeToParcel and Parcel
 * constructor move every field in one shared order.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo {
    public Info activity;

    public static class ATag {
        public static final int BREAKFAST = 0;
        public static final int CROSS_LAUNCH = 1;
        public static final int AFTER_TEA = 2;
        public static final int DINNER = 3;
    }

    /**
     * Uses the same values as ATagList.TypeParam, SPECIAL_SALE 1 and TAKE_OUT 2; the two classes
     * are separate, so changing one does not change the other.
     */
    public static class AType {
        public static final int SPECIAL_SALE = 1;
        public static final int TAKE_OUT = 2;
    }

    public static class AuditStatus {
        public static final int WATIING_AUDIT = 0;
        public static final int AUDIT_SUCCESS = 1;
        public static final int AUDIT_FAIL = 2;
    }

    public static class Status {
        public static final int NORMAL = 0;
        public static final int PUT_ON = 1;
        public static final int PUT_DOWN = 2;
        public static final int TEST = 3;
        public static final int DELETE = 4;
    }

    public static class Info implements Parcelable{
        public String  id;
        public String  item_id;
        public String  image;
        public String  title;
        public String  descr;
        public int     quantity;
        public int     daily_quantity;
        public float   price;
        public float   origin_price;
        public int     atype;
        public int     atag;
        public int     audit_status;
        public int     status;
        public int     sales;
        public String[] available_date;
        public String[] available_time;
        /**
         * Unlike the other fields it is private, and is reached only through getActivityType and
         * setActivityType.
         */
        private List<ATagList.Info> activityTypes;

        public List<ATagList.Info> getActivityType() {
            return activityTypes;
        }

        public void setActivityType(List<ATagList.Info> activityTypes) {
            this.activityTypes = activityTypes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order is five strings, two ints, two floats, five ints, two string arrays,
         * then the list; the Parcel constructor reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(item_id);
            dest.writeString(image);
            dest.writeString(title);
            dest.writeString(descr);
            dest.writeInt(quantity);
            dest.writeInt(daily_quantity);
            dest.writeFloat(price);
            dest.writeFloat(origin_price);
            dest.writeInt(atype);
            dest.writeInt(atag);
            dest.writeInt(audit_status);
            dest.writeInt(status);
            dest.writeInt(sales);
            // writeStringArray stores the array length before the items, and createStringArray
            // uses it to rebuild an array of that size.
            dest.writeStringArray(available_date);
            dest.writeStringArray(available_time);
            dest.writeList(activityTypes);
        }

        public Info() {}

        protected Info(Parcel in) {
            id = in.readString();
            item_id = in.readString();
            image = in.readString();
            title = in.readString();
            descr = in.readString();
            quantity = in.readInt();
            daily_quantity = in.readInt();
            price = in.readFloat();
            origin_price = in.readFloat();
            atype = in.readInt();
            atag = in.readInt();
            audit_status = in.readInt();
            status = in.readInt();
            sales = in.readInt();
            available_date = in.createStringArray();
            available_time = in.createStringArray();
            // The list is created before readList fills it, so activityTypes is non-null after
            // unparceling.
            activityTypes = new ArrayList<ATagList.Info>();
            in.readList(activityTypes, ATagList.Info.class.getClassLoader());
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {return new Info(source);}

            @Override
            public Info[] newArray(int size) {return new Info[size];}
        };
    }
}
