/*
 * Logic-view contract for a preview screen: it renders the notice model being created and a list
 * of PreShow preview entries.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;

import java.util.List;

public interface ShopNoticePreView extends BaseLogicView {

    void renderPreData(ShopNoticeCreateModel model);

    void renderPreShow(List<NotifyCouponPreEntity.PreShow> list);
}
