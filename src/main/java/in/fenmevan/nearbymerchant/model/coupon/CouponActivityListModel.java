/*
 * Groups the coupon models for a list of coupon activities with a system time and three coupon
 * counts. It extends BaseModel. The setters are package-private, so only code in this package can
 * fill it, while callers outside read it through the public getters.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class CouponActivityListModel extends BaseModel {
    private List<CouponModel> couponViewModelList;
    /**
     * A long value stored beside the list. Nothing here sets its unit or fills it.
     */
    private long currentSystemTime;
    private int totalCouponCount;
    /**
     * The pay and share counts are stored separately from the total. Nothing here checks that they
     * add up to it.
     */
    private int currentPayCouponCount;
    private int currentShareCouponCount;

    public List<CouponModel> getCouponViewModelList() {
        return couponViewModelList;
    }

    public long getCurrentSystemTime() {
        return currentSystemTime;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }

    public int getCurrentPayCouponCount() {
        return currentPayCouponCount;
    }

    public int getCurrentShareCouponCount() {
        return currentShareCouponCount;
    }

    void setCurrentPayCouponCount(int currentPayCouponCount) {
        this.currentPayCouponCount = currentPayCouponCount;
    }

    /**
     * Stores the caller's list reference. The getter returns that same list, so changes to it show
     * through this model.
     */
    void setCouponViewModelList(List<CouponModel> couponViewModelList) {
        this.couponViewModelList = couponViewModelList;
    }

    void setCurrentSystemTime(long currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    void setTotalCouponCount(int totalCouponCount) {
        this.totalCouponCount = totalCouponCount;
    }

    void setCurrentShareCouponCount(int currentShareCouponCount) {
        this.currentShareCouponCount = currentShareCouponCount;
    }
}
