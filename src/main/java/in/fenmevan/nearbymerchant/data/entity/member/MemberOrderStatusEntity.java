/*
 * Carries one int status, exposed by a getter, that reads 0 when never set.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberOrderStatusEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
