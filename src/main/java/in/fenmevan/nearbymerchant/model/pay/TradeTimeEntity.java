/*
 * Describes a trade time filter, made of a kind (NORMAL, RECENT or MONTH) plus start and end
 * times, a month value and an originalTime string. It can travel through Android Parcels.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

public class TradeTimeEntity implements Parcelable {

    /**
     * IntDef lets lint flag an int other than 0, 1 or 2 passed where TimeType is expected; nothing
     * checks the value at run time.
     */
    @IntDef({NORMAL,RECENT,MONTH})
    public @interface TimeType {

    }
    public final static int NORMAL = 0;
    public final static int RECENT = 1;
    public final static int MONTH = 2;

    /**
     * Defaults to 0, which is NORMAL, when the object is built with the no-arg constructor.
     */
    private @TimeType int timeType;
    private String originalTime;
    private String startTime;
    private String endTime;
    private String monthTime;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(@TimeType int timeType) {
        this.timeType = timeType;
    }

    public String getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(String originalTime) {
        this.originalTime = originalTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings go out before the int type.
        dest.writeString(this.originalTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.monthTime);
        dest.writeInt(this.timeType);
    }

    public TradeTimeEntity() {
    }

    /**
     * Reads originalTime, startTime, endTime, monthTime, then timeType, matching writeToParcel.
     * Changing the order on one side only would put a time into the wrong field.
     */
    protected TradeTimeEntity(Parcel in) {
        this.originalTime = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.monthTime = in.readString();
        this.timeType = in.readInt();

    }

    public static final Parcelable.Creator<TradeTimeEntity> CREATOR = new Parcelable.Creator<TradeTimeEntity>() {
        @Override
        public TradeTimeEntity createFromParcel(Parcel source) {
            return new TradeTimeEntity(source);
        }

        @Override
        public TradeTimeEntity[] newArray(int size) {
            return new TradeTimeEntity[size];
        }
    };
}
