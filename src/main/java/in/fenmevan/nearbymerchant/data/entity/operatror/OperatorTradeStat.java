/*
 * Holds trade statistics that Gson maps from JSON, with each @SerializedName binding a lowercase
 * or snake_case key to a camelCase field.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import com.google.gson.annotations.SerializedName;

public class OperatorTradeStat {
    /**
     * Renaming a Java field leaves the mapping intact, but changing an annotation's string stops
     * that key from filling the field.
     */
    @SerializedName("starttime")
    private String startTime;
    @SerializedName("endtime")
    private String endTime;
    @SerializedName("total_amt")
    private long totalAmt;
    @SerializedName("order_amt")
    private long orderAmt;
    @SerializedName("total_num")
    private long totalNum;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public long getTotalNum() {
        return totalNum;
    }
}
