/*
 * Public id, nickname and avatar strings, read and written directly without accessors.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class CustomerEntity {
    public String id;
    public String nickname;
    public String avatar;
}
