/*
 * Holds a mutable id and content pair that can travel between Android components as a Parcelable.
 * The public constructor and setters build an instance, writeToParcel flattens it, and CREATOR
 * rebuilds it from a Parcel.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member right being written: id is empty until the right exists on the server.
 */
public class MemberRightCreateEntity implements Parcelable {
    private String id;
    private String content;

    public MemberRightCreateEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, id then content, must match the read order in the Parcel constructor,
        // or the two values come back swapped.
        dest.writeString(this.id);
        dest.writeString(this.content);
    }

    protected MemberRightCreateEntity(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel; newArray returns an array of the
     * given size with every slot null.
     */
    public static final Creator<MemberRightCreateEntity> CREATOR = new Creator<MemberRightCreateEntity>() {
        @Override
        public MemberRightCreateEntity createFromParcel(Parcel source) {
            return new MemberRightCreateEntity(source);
        }

        @Override
        public MemberRightCreateEntity[] newArray(int size) {
            return new MemberRightCreateEntity[size];
        }
    };
}
