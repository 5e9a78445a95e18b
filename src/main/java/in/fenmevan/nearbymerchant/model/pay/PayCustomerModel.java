package in.fenmevan.nearbymerchant.model.pay;

/**
 * The paying customer block of the pay result page. payInfoHtmlStr and storedValueBalance are
 * HTML text; the balance is empty for customers without stored value.
 */
public class PayCustomerModel {
    private boolean loading;
    private String avatarUrl;
    private String userName;
    private String payInfoHtmlStr;
    private String storedValueBalance;

    PayCustomerModel(boolean loading, String avatarUrl, String userName, String payInfoHtmlStr,
                     String storedValueBalance) {
        this.loading = loading;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.payInfoHtmlStr = payInfoHtmlStr;
        this.storedValueBalance = storedValueBalance;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPayInfoHtmlStr() {
        return payInfoHtmlStr;
    }

    public String getStoredValueBalance() {
        return storedValueBalance;
    }
}
