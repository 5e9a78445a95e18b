/*
 * Holds the display data for one coupon notification row, along with a theme of Android resource
 * ids chosen by status. CouponNotifyListModelMapper fills it through its package-private setters.
 * The count fields are already localized strings with units, not numbers, so views show them
 * directly. The nested theme keeps the status label plus drawable and color resource ids, which
 * the view must resolve itself.
 */
package in.fenmevan.nearbymerchant.model.notify;

import in.fenmevan.nearbymerchant.common.NotifyCouponStatus;

public class CouponNotifyItemModel {
    private String couponId;
    private String notifyTime;
    /**
     * Raw status code; the setter restricts callers to the values allowed by the
     * NotifyCouponStatus annotation.
     */
    private int status;
    /**
     * Built from the coupon count and localized with a person unit.
     */
    private String notifyMemberCount;
    private String couponUsedCount;
    /**
     * Formatted money text for the spending the coupon drove, or the empty placeholder before any
     * effect exists.
     */
    private String stimulateConsume;
    private String returnMemberCount;

    /**
     * Picked from the status code, so it must be set together with the status to stay consistent.
     */
    private CouponTheme couponTheme;

    public String getCouponId() {
        return couponId;
    }

    void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(@NotifyCouponStatus.NotifyCouponStatusDef int status) {
        this.status = status;
    }

    public String getNotifyMemberCount() {
        return notifyMemberCount;
    }

    void setNotifyMemberCount(String notifyMemberCount) {
        this.notifyMemberCount = notifyMemberCount;
    }

    public String getCouponUsedCount() {
        return couponUsedCount;
    }

    void setCouponUsedCount(String couponUsedCount) {
        this.couponUsedCount = couponUsedCount;
    }

    public String getStimulateConsume() {
        return stimulateConsume;
    }

    void setStimulateConsume(String stimulateConsume) {
        this.stimulateConsume = stimulateConsume;
    }

    public String getReturnMemberCount() {
        return returnMemberCount;
    }

    void setReturnMemberCount(String returnMemberCount) {
        this.returnMemberCount = returnMemberCount;
    }

    public CouponTheme getCouponTheme() {
        return couponTheme;
    }

    void setCouponTheme(CouponTheme couponTheme) {
        this.couponTheme = couponTheme;
    }

    /**
     * Visual style for one status: a label string and four resource ids. The int fields are
     * R.drawable or R.color identifiers, not resolved colors or bitmaps.
     */
    public static class CouponTheme {
        private String statusText;
        private int notifyIconId;
        /**
         * A color resource id, which must be resolved through the Context before use.
         */
        private int notifyTimeColorId;
        private int notifyStatusTextBgId;
        private int notifyTitleBgId;

        public String getStatusText() {
            return statusText;
        }

        /**
         * Public while the id setters are package-private, so outside code may relabel a status
         * but not restyle it.
         */
        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getNotifyIconId() {
            return notifyIconId;
        }

        void setNotifyIconId(int notifyIconId) {
            this.notifyIconId = notifyIconId;
        }

        public int getNotifyTimeColorId() {
            return notifyTimeColorId;
        }

        void setNotifyTimeColorId(int notifyTimeColorId) {
            this.notifyTimeColorId = notifyTimeColorId;
        }

        public int getNotifyStatusTextBgId() {
            return notifyStatusTextBgId;
        }

        void setNotifyStatusTextBgId(int notifyStatusTextBgId) {
            this.notifyStatusTextBgId = notifyStatusTextBgId;
        }

        public int getNotifyTitleBgId() {
            return notifyTitleBgId;
        }

        void setNotifyTitleBgId(int notifyTitleBgId) {
            this.notifyTitleBgId = notifyTitleBgId;
        }
    }
}
