/*
 * Holds only a message string, null when unset.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardChangeInfoSuccessEntity {
    private String message;

    public String getMessage() {
        return message;
    }
}
