/*
 * Pairs a numeric banktype with a name; banktype reads 0 when unset.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardAccountTypeEntity {
    private int banktype;
    private String name;

    public int getBanktype() {
        return banktype;
    }

    public String getName() {
        return name;
    }
}
