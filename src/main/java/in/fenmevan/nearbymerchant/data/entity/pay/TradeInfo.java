/*
 * Maps one trade record between JSON and Java with Gson. Each @SerializedName gives the JSON key
 * for a field whose Java name is spelled out; for example, the key txamt fills txAmt. Apart from
 * toString, every method gets or sets one field, and toString prints most of them.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

public class TradeInfo {
    /**
     * Gson reads and writes this field under the key respcd; renaming the Java field leaves the
     * JSON mapping intact, but changing the annotation value breaks it.
     */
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
    /**
     * This is a primitive long, so a response without txamt leaves it at 0 rather than null; the
     * same holds for cancel, prepayAmt and allowRefundAmt.
     */
    @SerializedName("txamt")
    private long txAmt;
    @SerializedName("cancel")
    private int cancel;
    @SerializedName("prepay_amt")
    private long prepayAmt;
    /**
     * userid and opuid go to the separate strings userId and operatorId, and opuser fills
     * operator.
     */
    @SerializedName("userid")
    private String userId;
    @SerializedName("opuid")
    private String operatorId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("opuser")
    private String operator;
    /**
     * A missing allow_refund key leaves this false, which reads the same as an explicit false.
     */
    @SerializedName("allow_refund")
    private boolean allowRefund;
    @SerializedName("refund_busicd")
    private String refundBusinessCode;
    @SerializedName("desc")
    private String description;
    @SerializedName("allow_refund_amt")
    private long allowRefundAmt;
    /**
     * The coupon amounts here and in unionCouponAmt arrive as strings, while txAmt, prepayAmt and
     * allowRefundAmt are long, so any arithmetic mixing them needs the strings parsed first.
     */
    @SerializedName("mchnt_coupon_amt")
    private String shopCouponAmt;
    @SerializedName("qf_coupon_amt")
    private String qfCouponAmt;
    @SerializedName("settle_memo")
    private String settleMemo;
    /**
     * clisn and chnlsn are identifiers kept apart from syssn, held as strings in clientSn and
     * channelSn.
     */
    @SerializedName("clisn")
    private String clientSn;
    @SerializedName("chnlsn")
    private String channelSn;
    /**
     * origssn lands in refundSourceTradeCode, which has a getter and a setter but is left out of
     * toString.
     */
    @SerializedName("origssn")
    private String refundSourceTradeCode;
    @SerializedName("union_coupon_amt")
    private String unionCouponAmt;

    private String note;

    public String getNote() {
        return note;
    }

    public String getShopCouponAmt() {
        return shopCouponAmt;
    }

    public void setShopCouponAmt(String shopCouponAmt) {
        this.shopCouponAmt = shopCouponAmt;
    }

    public String getQfCouponAmt() {
        return qfCouponAmt;
    }

    public void setQfCouponAmt(String qfCouponAmt) {
        this.qfCouponAmt = qfCouponAmt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Returns the respcd value exactly as received; this class does no check on it, so callers
     * decide what a given code means.
     */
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

    /**
     * Returns the amount as parsed from txamt, with no unit conversion or scaling in this class.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public boolean isAllowRefund() {
        return allowRefund;
    }

    /**
     * Only changes this object; nothing here keeps allowRefund consistent with allowRefundAmt, so
     * setting true leaves the amount at whatever was parsed.
     */
    public void setAllowRefund(boolean allowRefund) {
        this.allowRefund = allowRefund;
    }

    public String getRefundBusinessCode() {
        return refundBusinessCode;
    }

    public void setRefundBusinessCode(String refundBusinessCode) {
        this.refundBusinessCode = refundBusinessCode;
    }

    public String getClientSn() {
        return clientSn;
    }

    public void setClientSn(String clientSn) {
        this.clientSn = clientSn;
    }

    public String getChannelSn() {
        return channelSn;
    }

    public void setChannelSn(String channelSn) {
        this.channelSn = channelSn;
    }

    public String getSettleMemo() {
        return settleMemo;
    }

    public void setSettleMemo(String settleMemo) {
        this.settleMemo = settleMemo;
    }

    /**
     * allowRefundAmt, like unionCouponAmt below, has no setter, so other classes can only read it.
     */
    public long getAllowRefundAmt() {
        return allowRefundAmt;
    }

    public String getUnionCouponAmt() {
        return unionCouponAmt;
    }

    public String getRefundSourceTradeCode() {
        return refundSourceTradeCode;
    }

    public void setRefundSourceTradeCode(String refundSourceTradeCode) {
        this.refundSourceTradeCode = refundSourceTradeCode;
    }

    /**
     * Prints respCode through channelSn but skips note, allowRefundAmt, refundSourceTradeCode and
     * unionCouponAmt, so those values never appear in the output.
     */
    @Override
    public String toString() {
        return "TradeInfo{" +
                "respCode='" + respCode + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", systemTime='" + systemTime + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", customerId='" + customerId + '\'' +
                ", txAmt=" + txAmt +
                ", cancel=" + cancel +
                ", prepayAmt=" + prepayAmt +
                ", userId='" + userId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", operator='" + operator + '\'' +
                ", allowRefund=" + allowRefund +
                ", refundBusinessCode='" + refundBusinessCode + '\'' +
                ", description='" + description + '\'' +
                ", shopCouponAmt='" + shopCouponAmt + '\'' +
                ", qfCouponAmt='" + qfCouponAmt + '\'' +
                ", settleMemo='" + settleMemo + '\'' +
                ", clientSn='" + clientSn + '\'' +
                ", channelSn='" + channelSn + '\'' +
                '}';
    }
}
