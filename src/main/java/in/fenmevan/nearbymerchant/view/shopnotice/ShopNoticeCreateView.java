/*
 * Logic-view contract for composing a notice. The presenter pushes start date, end date and
 * content text, and renders the ShopNoticeRule that applies. It can offer a cached
 * ShopNoticeCreateEntity through a confirm dialog and open a date picker.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;

import java.util.Date;

public interface ShopNoticeCreateView extends BaseLogicView {

    void setStartDate(String text);

    void setEndDate(String text);

    void setContent(String text);

    void renderRule(ShopNoticeRule rule);

    void showCacheConfirmDialog(ShopNoticeCreateEntity entity);

    /**
     * minDate and maxDate bound the picker's range, and date is the value shown first.
     */
    void showDatePick(long minDate, long maxDate, Date date);

}
