/*
 * Declares the calls for a coupon detail screen: each value arrives as a formatted string, and the
 * explanation entries arrive as NotifyCouponPreEntity.PreShow items.
 */
package in.fenmevan.nearbymerchant.view.notify;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;

import java.util.List;

public interface NotifyCouponDetailView extends BaseLogicView {
    void setCouponMoney(String couponMoney);
    void setUseCondition(String usedConditionMoney);
    void setValidateDays(String validateDays);
    void setNotifyTime(String notifyTime);
    void setNotifyCount(String notifyCount);
    void showSomeExplain(List<NotifyCouponPreEntity.PreShow> data);
    /**
     * Takes no arguments, so the caller decides whether the delete button should appear before
     * calling this.
     */
    void showDelBtn();
}
