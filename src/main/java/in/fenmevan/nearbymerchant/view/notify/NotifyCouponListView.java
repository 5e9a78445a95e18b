/*
 * Declares a coupon notification list view with row insertion and removal by position, summary
 * setters and two dialogs. Navigation goes through the nested InteractionListener rather than
 * through the view.
 */
package in.fenmevan.nearbymerchant.view.notify;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface NotifyCouponListView extends BaseListView {
    interface InteractionListener extends Interaction {
        void gotoCouponCreate();
        /**
         * The position is passed along with the id, in the same terms as the position arguments of
         * addItem and delItem.
         */
        void gotoCouponDetail(String couponId, int position);
    }

    void addItem(CouponNotifyItemModel notifyItemModel, int position);
    void delItem(int position);
    void setTotalSendCouponCount(String count);
    void setTotalSimulateConsume(String value);
    /**
     * Visibility and usability are separate flags, so the create button can be shown but disabled.
     */
    void setCreateBtnVisible(boolean visible);
    void setCreateBtnUsable(boolean usable);
    void showExpireDialog();
    void showRepeatCreateTipDialog();
    void renderList(List<CouponNotifyItemModel> data);
}
