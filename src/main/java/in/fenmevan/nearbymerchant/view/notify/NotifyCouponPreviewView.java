/*
 * Declares the calls for a coupon preview screen, with setters like the detail view's, display
 * styles given as NotifyCouponPreEntity.PreShow entries, and no delete action.
 */
package in.fenmevan.nearbymerchant.view.notify;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;

import java.util.List;

public interface NotifyCouponPreviewView extends BaseLogicView {
    void setCouponMoney(String couponMoney);
    void setUseCondition(String usedCondition);
    void setValidateDays(String validateDays);
    void setNotifyCount(String notifyCount);
    void setNotifyTime(String notifyTime);
    void setShowStyle(List<NotifyCouponPreEntity.PreShow> styles);
}
