/*
 * Holds items as one string, not as a list.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardChangeConfirmEntity {
    private String items;

    public String getItems() {
        return items;
    }
}
