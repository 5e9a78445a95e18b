/*
 * Declares the calls that fill a coupon-creation screen with rule strings, preformatted defaults
 * and a member count, all given as strings.
 */
package in.fenmevan.nearbymerchant.view.notify;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import java.util.List;

public interface NotifyCouponCreateView extends BaseLogicView {
    void setRules(List<String> rules);
    void setDefaultValidateDays(String validateDays);
    void setDefaultUsedConditionMoney(String usedConditionMoney);
    void setNotifyMemberCount(String count);
}
