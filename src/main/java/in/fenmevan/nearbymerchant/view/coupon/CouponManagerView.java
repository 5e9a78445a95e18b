/*
 * Marker interface with no members and no parent type.
 */
package in.fenmevan.nearbymerchant.view.coupon;

public interface CouponManagerView {
}
