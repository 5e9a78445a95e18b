/*
 * Room entity for the cyrabex_push_order table, one row per id, holding an order string, its order
 * data, a printed flag, a long timestamp and a receipt flag. Room reads and writes rows through
 * the no-argument constructor and the getters and setters. The @Ignore constructors are only for
 * code that builds rows itself.
 */
package in.fenmevan.nearbymerchant.data.database.room.table;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "cyrabex_push_order")
public class OrderPushDbEntity {

    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo
    private String order;

    @ColumnInfo
    private String order_data;

    /**
     * Reads false on the no-argument path until Room or setPrinted assigns it.
     */
    @ColumnInfo
    private boolean printed;

    @ColumnInfo
    private long time_stamp;

    @ColumnInfo
    private boolean is_receipt;//到账通知单

    @Ignore
    public OrderPushDbEntity(String id, String order, String orderData, boolean printed, long timeStamp, boolean isReceipt) {
        this.id = id;
        this.order = order;
        this.order_data = orderData;
        this.printed = printed;
        this.time_stamp = timeStamp;
        this.is_receipt = isReceipt;
    }

    public OrderPushDbEntity() {
    }

    /**
     * The shorter constructor leaves order_data null and is_receipt false, so rows built here
     * carry no order data and are not receipts unless the setters are called afterwards.
     */
    @Ignore
    public OrderPushDbEntity(String id, String order, boolean printed, long timeStamp) {
        this.id = id;
        this.order = order;
        this.printed = printed;
        this.time_stamp = timeStamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }

    public boolean is_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(boolean is_receipt) {
        this.is_receipt = is_receipt;
    }

    /**
     * Prints every column, including both raw strings, so its length grows with the size of order
     * and order_data.
     */
    @Override
    public String toString() {
        return "OrderPushDbEntity{" +
                "id='" + id + '\'' +
                ", order='" + order + '\'' +
                ", order_data='" + order_data + '\'' +
                ", printed=" + printed +
                ", time_stamp=" + time_stamp +
                ", is_receipt=" + is_receipt +
                '}';
    }
}
