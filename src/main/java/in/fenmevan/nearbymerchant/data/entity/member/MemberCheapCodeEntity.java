/*
 * Carries a single int amt, exposed by a getter, that reads 0 when never set.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberCheapCodeEntity {
    private int amt;

    public int getAmt() {
        return amt;
    }
}
