/*
 * Display values for the pay result page: origin and actual amounts, the optional merchant
 * discount, coupon and stored-value lines, an optional confirm id, print options and the customer
 * id. Each optional line has a flag that says whether to show it. The setters are package-private
 * and set each flag together with its text, so PayResultModelMapper fills the whole model and
 * views only read it.
 */
package in.fenmevan.nearbymerchant.model.pay;

/**
 * What the pay result page shows of a trade; money fields are display strings with the currency
 * symbol.
 */
public class PayResultModel {
    private String originPayMoney;
    private String actualPayMoney;
    /**
     * Set as a pair with the text by setMerchantDiscountInfo. The mapper fills the text even when
     * the flag is false, so the text alone does not show whether a discount exists.
     */
    private boolean hasMerchantDiscount;
    private String merchantDiscountInfo;
    private boolean hasMerchantCoupon;
    private String merchantCouponInfo;
    /**
     * The mapper puts the actual paid amount into storedValueConsume; storedValuePay decides
     * whether that line applies.
     */
    private boolean storedValuePay;
    private String storedValueConsume;
    private boolean showPayConfirmId;
    private String orderConfirmId;
    /**
     * supportPrint is already false for a failed payment. autoPrintOpen is the raw setting and
     * ignores the pay result.
     */
    private boolean supportPrint;
    private boolean autoPrintOpen;
    private String customerId;

    public String getOriginPayMoney() {
        return originPayMoney;
    }

    public String getActualPayMoney() {
        return actualPayMoney;
    }

    public boolean isHasMerchantDiscount() {
        return hasMerchantDiscount;
    }

    public String getMerchantDiscountInfo() {
        return merchantDiscountInfo;
    }

    public boolean isHasMerchantCoupon() {
        return hasMerchantCoupon;
    }

    public String getMerchantCouponInfo() {
        return merchantCouponInfo;
    }

    public boolean isStoredValuePay() {
        return storedValuePay;
    }

    public String getStoredValueConsume() {
        return storedValueConsume;
    }

    public boolean isShowPayConfirmId() {
        return showPayConfirmId;
    }

    public String getOrderConfirmId() {
        return orderConfirmId;
    }

    public boolean isSupportPrint() {
        return supportPrint;
    }

    public boolean isAutoPrintOpen() {
        return autoPrintOpen;
    }

    public String getCustomerId() {
        return customerId;
    }

    void setOriginPayMoney(String originPayMoney) {
        this.originPayMoney = originPayMoney;
    }

    void setActualPayMoney(String actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    void setMerchantDiscountInfo(boolean hasMerchantDiscount, String merchantDiscountInfo) {
        this.hasMerchantDiscount = hasMerchantDiscount;
        this.merchantDiscountInfo = merchantDiscountInfo;
    }

    void setMerchantCouponInfo(boolean hasMerchantCoupon, String merchantCouponInfo) {
        this.hasMerchantCoupon = hasMerchantCoupon;
        this.merchantCouponInfo = merchantCouponInfo;
    }

    void setStoredValueConsume(boolean storedValuePay, String storedValueConsume) {
        this.storedValuePay = storedValuePay;
        this.storedValueConsume = storedValueConsume;
    }

    void setOrderConfirmId(boolean showPayConfirmId, String orderConfirmId) {
        this.showPayConfirmId = showPayConfirmId;
        this.orderConfirmId = orderConfirmId;
    }

    void setPrint(boolean supportPrint, boolean autoPrintOpen) {
        this.supportPrint = supportPrint;
        this.autoPrintOpen = autoPrintOpen;
    }

    void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        // The four show flags are left out of this text, so two models can print the same text
        // while showing different lines.
        return "PayResultModel{" +
                "originPayMoney='" + originPayMoney + '\'' +
                ", actualPayMoney='" + actualPayMoney + '\'' +
                ", merchantDiscountInfo='" + merchantDiscountInfo + '\'' +
                ", merchantCouponInfo='" + merchantCouponInfo + '\'' +
                ", storedValueConsume='" + storedValueConsume + '\'' +
                ", orderConfirmId='" + orderConfirmId + '\'' +
                ", supportPrint=" + supportPrint +
                ", autoPrintOpen=" + autoPrintOpen +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
