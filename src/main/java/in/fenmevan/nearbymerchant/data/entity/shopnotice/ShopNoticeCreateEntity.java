/*
 * Carries a shop notice's text, its three time strings and an id, and moves them between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor mirror each
 * other. CREATOR calls that constructor to rebuild an instance.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop notice draft as the user writes it, and the server's answer to its creation (only id).
 */
public class ShopNoticeCreateEntity implements Parcelable {
    /**
     * Public field with no accessor. Within this class, only the Parcel constructor assigns it.
     */
    public String id;
    private String content;
    private String start_time;
    private String end_time;
    private String notity_time;

    /**
     * Empty constructor for drafts that are then filled through the setters; every field starts
     * null.
     */
    public ShopNoticeCreateEntity() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNotity_time() {
        return notity_time;
    }

    public void setNotity_time(String notity_time) {
        this.notity_time = notity_time;
    }

    @Override
    public String toString() {
        return "ShopNoticeCreateEntity{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", notity_time='" + notity_time + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, content, start_time, end_time, notity_time, and it must match the
        // read order in the Parcel constructor. A swap would put values in the wrong fields
        // without any error. Null strings pass through as null.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.notity_time);
    }

    /**
     * Rebuilds an instance from a parcel positioned at the first of the five strings.
     */
    protected ShopNoticeCreateEntity(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.notity_time = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<ShopNoticeCreateEntity> CREATOR = new Creator<ShopNoticeCreateEntity>() {
        @Override
        public ShopNoticeCreateEntity createFromParcel(Parcel source) {
            return new ShopNoticeCreateEntity(source);
        }

        @Override
        public ShopNoticeCreateEntity[] newArray(int size) {
            return new ShopNoticeCreateEntity[size];
        }
    };
}
