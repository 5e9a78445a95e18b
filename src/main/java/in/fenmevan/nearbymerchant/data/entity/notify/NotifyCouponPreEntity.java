package in.fenmevan.nearbymerchant.data.entity.notify;

/**
 * Holder of the preview examples shown before a coupon or a shop notice is created.
 */
public class NotifyCouponPreEntity {
    public static class PreShow {
        public String content;
        public String img;
    }
}
