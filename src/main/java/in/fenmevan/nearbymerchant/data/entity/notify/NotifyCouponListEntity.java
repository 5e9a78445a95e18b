/*
 * Pairs a public allow_create flag, false by default, with a public list of
 * NotifyCouponEffectEntity items.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

import java.util.List;

public class NotifyCouponListEntity {
    public boolean allow_create;
    public List<NotifyCouponEffectEntity> coupon_list;
}
