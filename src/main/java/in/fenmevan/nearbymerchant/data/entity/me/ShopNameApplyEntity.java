/*
 * Holds one shop-name change application from the server, with its status, requested name, audit
 * note, and creation and audit times, and lets it move between Android components as a Parcelable.
 * Gson fills each string field from the JSON key named in its @SerializedName, and fills status
 * from a key of the same name. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. CREATOR is what the platform calls to rebuild instances.
 */
package in.fenmevan.nearbymerchant.data.entity.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopNameApplyEntity implements Parcelable {


    /**
     * 1 审核中
     * 3 成功
     * 4 error
     */
    public static final int STATUS_IN_AUDIT = 1;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_ERROR = 4;
    /**
     * Compared against the STATUS_ constants above; it stays 0 when the JSON lacks the key, and 0
     * matches none of them.
     */
    private int status;
    @SerializedName(value = "change")
    private String changeName;
    @SerializedName(value = "auditmemo")
    private String auditMemo;
    @SerializedName(value = "createtime")
    private String createTime;
    @SerializedName(value = "audittime")
    private String auditTime;

    public int getStatus() {
        return status;
    }

    public String getChangeName() {
        return changeName;
    }

    public String getAuditMemo() {
        return auditMemo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: one int, then four strings. The Parcel constructor
        // reads them back in the same sequence, so reordering only one side shifts every later
        // field.
        dest.writeInt(this.status);
        dest.writeString(this.changeName);
        dest.writeString(this.auditMemo);
        dest.writeString(this.createTime);
        dest.writeString(this.auditTime);
    }

    protected ShopNameApplyEntity(Parcel in) {
        this.status = in.readInt();
        this.changeName = in.readString();
        this.auditMemo = in.readString();
        this.createTime = in.readString();
        this.auditTime = in.readString();
    }

    public static final Creator<ShopNameApplyEntity> CREATOR = new Creator<ShopNameApplyEntity>() {
        @Override
        public ShopNameApplyEntity createFromParcel(Parcel source) {
            return createEntityFromParcel(source);
        }

        @Override
        public ShopNameApplyEntity[] newArray(int size) {
            return createEntityArray(size);
        }

        public ShopNameApplyEntity createEntityFromParcel(Parcel source) {
            return new ShopNameApplyEntity(source);
        }

        public ShopNameApplyEntity[] createEntityArray(int size) {
            return new ShopNameApplyEntity[size];
        }
    };
}
