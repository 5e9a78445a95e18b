/*
 * Carries one operator account between screens: id, name, mobile, the mobile of the owning
 * merchant account, a status code, a display text for that status, and a refund permission code.
 * Being Parcelable, it can be placed in an Intent or Bundle. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An operator (cashier) account of the merchant. Status 1 is active; refund status 1 allows
 * refunds.
 */
public class OperatorModel implements Parcelable {
    private String id;
    private String name;
    private String mobile;
    private String belongAccountMobile;
    /**
     * Only the raw code is stored, with no getter. isActive() compares it to 1, so every other
     * code reads as inactive.
     */
    private int status;
    private String statusDesc;
    private int refundStatus;

    public OperatorModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBelongAccountMobile() {
        return belongAccountMobile;
    }

    public void setBelongAccountMobile(String belongAccountMobile) {
        this.belongAccountMobile = belongAccountMobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isActive() {
        return status == 1;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Package-private; OperatorModelMapper fills it from string resources after the status is set.
     */
    void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    @Override
    public String toString() {
        // statusDesc is left out of this text, while both raw codes, status and refundStatus, are
        // included.
        return "OperatorModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", belongAccountMobile='" + belongAccountMobile + '\'' +
                ", status=" + status +
                ", refundStatus=" + refundStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private constructor exactly. A new
        // field has to be added at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.belongAccountMobile);
        dest.writeInt(this.status);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.refundStatus);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A Parcel stores no field names, so any
     * mismatch gives fields the wrong values.
     */
    private OperatorModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.belongAccountMobile = in.readString();
        this.status = in.readInt();
        this.statusDesc = in.readString();
        this.refundStatus = in.readInt();
    }

    public static final Creator<OperatorModel> CREATOR = new Creator<OperatorModel>() {
        @Override
        public OperatorModel createFromParcel(Parcel source) {
            return new OperatorModel(source);
        }

        @Override
        public OperatorModel[] newArray(int size) {
            return new OperatorModel[size];
        }
    };
}
