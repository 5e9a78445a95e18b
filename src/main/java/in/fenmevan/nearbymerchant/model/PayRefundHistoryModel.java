/*
 * Display row for one pay or refund history entry: trade code and time, business code, amount,
 * operator name and a pay type name. PayRefundHistoryModelMapper fills every field, taking the pay
 * type name from a lookup by business code rather than from the entry.
 */
package in.fenmevan.nearbymerchant.model;

public class PayRefundHistoryModel {
    private String tradeCode;
    private String tradeTime;
    private String bussinessCode;
    /**
     * Copied unchanged from the history item, with no sign or unit conversion.
     */
    private long amount;
    private String operatorName;
    private String payTypeName;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getBussinessCode() {
        return bussinessCode;
    }

    public void setBussinessCode(String bussinessCode) {
        this.bussinessCode = bussinessCode;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
