/*
 * Holds cheapMoney as a string, readable through its getter only.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberCheapCodeModel {
    private String cheapMoney;

    public String getCheapMoney() {
        return cheapMoney;
    }
}
