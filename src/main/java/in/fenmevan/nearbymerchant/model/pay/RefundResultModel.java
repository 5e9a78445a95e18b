/*
 * Result of one refund attempt, carried to the result page as a Parcelable. It holds a success
 * flag, an error message for failures, and the refunded money, order id and pay type name for
 * display. Only success and errorMessage have public setters; the display fields are set from
 * within this package.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a refund shown on the refund result page.
 */
public class RefundResultModel implements Parcelable {
    private boolean success;
    private String errorMessage;
    private String refundMoney;
    private String orderId;
    private String payTypeName;

    public RefundResultModel() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMessage);
        dest.writeString(this.refundMoney);
        dest.writeString(this.orderId);
        dest.writeString(this.payTypeName);
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one must be added at the same
     * spot in the other, or the later strings shift into the wrong fields.
     */
    private RefundResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.errorMessage = in.readString();
        this.refundMoney = in.readString();
        this.orderId = in.readString();
        this.payTypeName = in.readString();
    }

    /**
     * Required by Parcelable; Android uses CREATOR to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<RefundResultModel> CREATOR = new Creator<RefundResultModel>() {
        @Override
        public RefundResultModel createFromParcel(Parcel source) {
            return new RefundResultModel(source);
        }

        @Override
        public RefundResultModel[] newArray(int size) {
            return new RefundResultModel[size];
        }
    };
}
