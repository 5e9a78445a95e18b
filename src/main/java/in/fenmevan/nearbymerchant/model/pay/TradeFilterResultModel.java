/*
 * Carries filtered trade statistics and can travel through an Android Parcel. It holds an overall
 * count and two amount totals, plus an optional breakdown with one SingleTypeStat row per shop or
 * per operator. The outer model writes its three longs and then the breakdown list. Each row
 * writes its own fields in a fixed order, so the write and read sides must stay in step.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class TradeFilterResultModel extends BaseModel implements
        Parcelable {

    /**
     * Totals for the whole filter; all three stay 0 when the mapper receives no summary.
     */
    private long totalNum;
    private long orderAmt;
    private long totalAmt;
    /**
     * Null when there are neither shop nor operator rows; otherwise shop rows come before operator
     * rows, as TradeFilterResultModelMapper builds them.
     */
    private List<SingleTypeStat> singleTypeStatList;

    public List<SingleTypeStat> getSingleTypeStatList() {
        return singleTypeStatList;
    }

    public void setSingleTypeStatList(List<SingleTypeStat> singleTypeStatList) {
        this.singleTypeStatList = singleTypeStatList;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public TradeFilterResultModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order on the wire is totalNum, totalAmt, orderAmt, which differs from the field
        // declaration order. The Parcel constructor reads in exactly this order, so reordering
        // only one side would silently swap the two amounts.
        dest.writeLong(this.totalNum);
        dest.writeLong(this.totalAmt);
        dest.writeLong(this.orderAmt);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so a missing breakdown survives the round trip as null.
        dest.writeTypedList(this.singleTypeStatList);
    }

    protected TradeFilterResultModel(Parcel in) {
        this.totalNum = in.readLong();
        this.totalAmt = in.readLong();
        this.orderAmt = in.readLong();
        this.singleTypeStatList = in.createTypedArrayList(SingleTypeStat.CREATOR);
    }

    /**
     * The Android framework looks up this static CREATOR to rebuild the object from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<TradeFilterResultModel> CREATOR = new Parcelable.Creator<TradeFilterResultModel>() {
        @Override
        public TradeFilterResultModel createFromParcel(Parcel source) {
            return new TradeFilterResultModel(source);
        }

        @Override
        public TradeFilterResultModel[] newArray(int size) {
            return new TradeFilterResultModel[size];
        }
    };

    /**
     * One row of the breakdown, either a shop or an operator, told apart by itemType.
     */
    public static class SingleTypeStat implements Parcelable {
        /**
         * Values for itemType. A row from the no-arg constructor starts with itemType 0, so it
         * counts as a shop until set otherwise.
         */
        public static final int TYPE_SHOP = 0;
        public static final int TYPE_OPERATOR = 1;
        private String name;
        private String itemId;
        private long totalNum;
        private long orderAmt;
        private long totalAmt;
        private int itemType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        public long getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(long totalAmt) {
            this.totalAmt = totalAmt;
        }

        public long getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(long orderAmt) {
            this.orderAmt = orderAmt;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * The text covers name, itemId and the three numbers; itemType is not included.
         */
        @Override
        public String toString() {
            return "SingleTypeStat{" +
                    "name='" + name + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", totalNum=" + totalNum +
                    ", totalAmt=" + totalAmt +
                    ", orderAmt=" + orderAmt +
                    '}';
        }

        public SingleTypeStat() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out as name, itemId, totalNum, totalAmt, orderAmt, itemType, and the
            // Parcel constructor below reads them back in this same sequence.
            dest.writeString(this.name);
            dest.writeString(this.itemId);
            dest.writeLong(this.totalNum);
            dest.writeLong(this.totalAmt);
            dest.writeLong(this.orderAmt);
            dest.writeInt(itemType);
        }

        protected SingleTypeStat(Parcel in) {
            this.name = in.readString();
            this.itemId = in.readString();
            this.totalNum = in.readLong();
            this.totalAmt = in.readLong();
            this.orderAmt = in.readLong();
            this.itemType = in.readInt();
        }

        public static final Parcelable.Creator<SingleTypeStat> CREATOR = new Parcelable.Creator<SingleTypeStat>() {
            @Override
            public SingleTypeStat createFromParcel(Parcel source) {
                return new SingleTypeStat(source);
            }

            @Override
            public SingleTypeStat[] newArray(int size) {
                return new SingleTypeStat[size];
            }
        };
    }
}
