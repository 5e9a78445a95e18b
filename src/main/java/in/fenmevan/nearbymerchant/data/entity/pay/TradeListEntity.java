/*
 * Maps a trade list response between JSON and Java with Gson: the key list fills tradeItems and
 * stat fills statItems. The nested TradeItem, Tag and StatItem classes also implement Android's
 * Parcelable, so they can be passed between components in a Parcel. Each one writes its fields in
 * a fixed order and reads them back in the same order through a Parcel constructor, with a CREATOR
 * that the platform uses to rebuild instances. A TradeItem nests its Tag list inside its own
 * parcel.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer class is not Parcelable; only its nested item classes are, so a whole TradeListEntity
 * cannot go into a Parcel as is.
 */
public class TradeListEntity {
    /**
     * Both lists stay null when the JSON lacks list or stat, so callers must handle null as well
     * as empty lists.
     */
    @SerializedName("list")
    private List<TradeItem> tradeItems;
    @SerializedName("stat")
    private List<StatItem> statItems;

    public List<TradeItem> getTradeItems() {
        return tradeItems;
    }

    public void setTradeItems(List<TradeItem> tradeItems) {
        this.tradeItems = tradeItems;
    }

    public List<StatItem> getStatItems() {
        return statItems;
    }

    public void setStatItems(List<StatItem> statItems) {
        this.statItems = statItems;
    }

    @Override
    public String toString() {
        return "TradeListEntity{" +
                "tradeItems=" + tradeItems +
                ", statItems=" + statItems +
                '}';
    }

    /**
     * Carries a subset of the keys TradeInfo uses, such as respcd, syssn and txamt, plus tradetp
     * and tags, which TradeInfo lacks.
     */
    public static class TradeItem implements Parcelable {
        @SerializedName("respcd")
        private String respCode;
        @SerializedName("busicd")
        private String businessCode;
        @SerializedName("busitp")
        private String businessType;
        @SerializedName("sysdtm")
        private String systemTime;
        @SerializedName("syssn")
        private String tradeCode;
        @SerializedName("customer_id")
        private String customerId;
        @SerializedName("txamt")
        private long txAmt;
        @SerializedName("cancel")
        private int cancel;
        @SerializedName("prepay_amt")
        private long prepayAmt;
        @SerializedName("desc")
        private String description;
        @SerializedName("tradetp")
        private String tradeType;
        @SerializedName("tags")
        private List<Tag> tags;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRespCode() {
            return respCode;
        }

        public void setRespCode(String respCode) {
            this.respCode = respCode;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public long getTxAmt() {
            return txAmt;
        }

        public void setTxAmt(long txAmt) {
            this.txAmt = txAmt;
        }

        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public long getPrepayAmt() {
            return prepayAmt;
        }

        public void setPrepayAmt(long prepayAmt) {
            this.prepayAmt = prepayAmt;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public void setTags(List<Tag> tags) {
            this.tags = tags;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getTradeType() {
            return tradeType;
        }

        /**
         * Leaves tradeType out of the output even though it is parcelled.
         */
        @Override
        public String toString() {
            return "TradeItem{" +
                    "respCode='" + respCode + '\'' +
                    ", businessCode='" + businessCode + '\'' +
                    ", businessType='" + businessType + '\'' +
                    ", systemTime='" + systemTime + '\'' +
                    ", tradeCode='" + tradeCode + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", txAmt=" + txAmt +
                    ", cancel=" + cancel +
                    ", prepayAmt=" + prepayAmt +
                    ", tags=" + tags +
                    ", description='" + description + '\'' +
                    '}';
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only case
         * describeContents flags.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in this exact sequence: six strings, then txAmt, cancel and prepayAmt,
         * then tags, description and tradeType. The Parcel constructor must read them back in the
         * same order and with matching types. Swapping two writes, or adding a field on one side
         * only, shifts every later read; for example, reading cancel with readLong would misread
         * the values that follow.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.respCode);
            dest.writeString(this.businessCode);
            dest.writeString(this.businessType);
            dest.writeString(this.systemTime);
            dest.writeString(this.tradeCode);
            dest.writeString(this.customerId);
            dest.writeLong(this.txAmt);
            dest.writeInt(this.cancel);
            dest.writeLong(this.prepayAmt);
            // writeTypedList records the list size before the elements, and -1 for a null list, so
            // createTypedArrayList below returns null in that case and a null tags list survives
            // the round trip.
            dest.writeTypedList(this.tags);
            dest.writeString(this.description);
            dest.writeString(this.tradeType);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this explicit one keeps new TradeItem() available.
         */
        public TradeItem() {
        }

        /**
         * Mirrors writeToParcel field for field; the platform reaches it through CREATOR.
         */
        protected TradeItem(Parcel in) {
            this.respCode = in.readString();
            this.businessCode = in.readString();
            this.businessType = in.readString();
            this.systemTime = in.readString();
            this.tradeCode = in.readString();
            this.customerId = in.readString();
            this.txAmt = in.readLong();
            this.cancel = in.readInt();
            this.prepayAmt = in.readLong();
            // Tag.CREATOR rebuilds each element, so Tag's own write and read order must also stay
            // in step.
            this.tags = in.createTypedArrayList(Tag.CREATOR);
            this.description = in.readString();
            this.tradeType = in.readString();
        }

        /**
         * Android looks up a public static field named CREATOR on a Parcelable class when
         * unparcelling, so this name and these modifiers must stay.
         */
        public static final Parcelable.Creator<TradeItem> CREATOR = new Parcelable.Creator<TradeItem>() {
            @Override
            public TradeItem createFromParcel(Parcel source) {
                return new TradeItem(source);
            }

            @Override
            public TradeItem[] newArray(int size) {
                return new TradeItem[size];
            }
        };
    }

    /**
     * A label with text and color; the color key matches the field name because that field has no
     * annotation.
     */
    public static class Tag implements Parcelable {
        /**
         * Gson accepts either tag or text as the JSON key for this field and writes it back under
         * tag.
         */
        @SerializedName(value = "tag", alternate = "text")
        private String text;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public String toString() {
            return "Tag{" +
                    "text='" + text + '\'' +
                    ", color='" + color + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes text then color, and the Parcel constructor reads them in that same order;
         * swapping them on one side would exchange the two values on the receiving side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.color);
        }

        public Tag() {
        }

        protected Tag(Parcel in) {
            this.text = in.readString();
            this.color = in.readString();
        }

        /**
         * This CREATOR is also what TradeItem passes to createTypedArrayList when rebuilding its
         * tags.
         */
        public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel source) {
                return new Tag(source);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };
    }

    /**
     * One statistics row keyed by a date string; its counts and amounts are int, unlike
     * TradeItem's long txAmt, so a total above Integer.MAX_VALUE (2147483647) cannot be held.
     */
    public static class StatItem implements Parcelable {
        private String date;
        @SerializedName("total_num")
        private int totalNum;
        @SerializedName("total_amt")
        private int totalAmt;
        @SerializedName("order_amt")
        private int orderAmt;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(int totalAmt) {
            this.totalAmt = totalAmt;
        }

        public int getOrderAmt() {
            return orderAmt;
        }

        public void setOrderAmt(int orderAmt) {
            this.orderAmt = orderAmt;
        }

        @Override
        public String toString() {
            return "StatItem{" +
                    "date='" + date + '\'' +
                    ", totalNum=" + totalNum +
                    ", totalAmt=" + totalAmt +
                    ", orderAmt=" + orderAmt +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes date, then three ints in the order totalNum, totalAmt, orderAmt, and the Parcel
         * constructor must read them in that order. Because all three are ints, a swap would not
         * fail but would quietly exchange values; for example, totalNum 3 and totalAmt 1500 would
         * come back as 1500 and 3.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeInt(this.totalNum);
            dest.writeInt(this.totalAmt);
            dest.writeInt(this.orderAmt);
        }

        public StatItem() {
        }

        protected StatItem(Parcel in) {
            this.date = in.readString();
            this.totalNum = in.readInt();
            this.totalAmt = in.readInt();
            this.orderAmt = in.readInt();
        }

        /**
         * This is StatItem's CREATOR, found by the same naming rule as TradeItem's.
         */
        public static final Parcelable.Creator<StatItem> CREATOR = new Parcelable.Creator<StatItem>() {
            @Override
            public StatItem createFromParcel(Parcel source) {
                return new StatItem(source);
            }

            @Override
            public StatItem[] newArray(int size) {
                return new StatItem[size];
            }
        };
    }
}
