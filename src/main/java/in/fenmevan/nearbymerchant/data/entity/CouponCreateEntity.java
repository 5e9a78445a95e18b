/*
 * Holds a single long id, which reads as 0 when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class CouponCreateEntity {
    private long id;

    public long getId() {
        return id;
    }
}
