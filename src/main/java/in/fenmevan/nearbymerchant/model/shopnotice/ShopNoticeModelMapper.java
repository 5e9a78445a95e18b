/*
 * Turns notice entities from the data layer into display models, using the injected Context for
 * localized strings, format patterns and resource ids. Three transfer overloads handle a summary,
 * a list and a created notice. The list path builds one ShopNoticeItemModel per promotion and
 * derives its theme from the numeric state through createItemTheme. Money amounts go through
 * MoneyUtil.convertFromUnitPrice with the same Context, and the dates of a created notice are
 * reformatted by DateUtil. Instances come from ShopNoticeModelMapper_Factory, which supplies the
 * Context.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.content.Context;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopNoticeModelMapper {

    /**
     * Every string lookup and money conversion uses this Context, so it has to be non-null before
     * any transfer call.
     */
    private Context context;

    @Inject
    ShopNoticeModelMapper(Context context) {
        this.context = context;
    }

    public ShopNoticeSummaryModel transfer(ShopNoticeSummary shopNoticeSummary) {
        ShopNoticeSummaryModel shopNoticeSummaryModel = new ShopNoticeSummaryModel();
        // The member count is copied as its plain text, while the pay amount is first converted by
        // MoneyUtil; neither gets a unit suffix here, unlike the list items.
        shopNoticeSummaryModel.setMemberCount(String.valueOf(shopNoticeSummary.getMember_count()));
        shopNoticeSummaryModel.setPayCount(String.valueOf(MoneyUtil.convertFromUnitPrice(shopNoticeSummary.getPayment_count(), context)));
        return shopNoticeSummaryModel;
    }

    public ShopNoticeListModel transfer(ShopNoticeList shopNoticeList) {
        ShopNoticeListModel shopNoticeListModel = new ShopNoticeListModel();
        // A null promotion list makes the loop below throw, while an empty one yields an empty
        // item list.
        shopNoticeListModel.setAllowCreate(shopNoticeList.isAllow_create());
        List<ShopNoticeList.PromotionListBean> promotionListBeanList = shopNoticeList.getPromotion_list();
        List<ShopNoticeItemModel> models = new ArrayList<>();
        for (ShopNoticeList.PromotionListBean bean : promotionListBeanList) {
            ShopNoticeItemModel shopNoticeItemModel = new ShopNoticeItemModel();
            shopNoticeItemModel.setId(String.valueOf(bean.getId()));
            shopNoticeItemModel.setNotifyContent(bean.getContent());
            // Start A and end B become "A~B", which is then inserted into the notify_market_valid
            // pattern; a null end produces "A~null" through string concatenation.
            String dateText = bean.getStart_time() + "~" + bean.getEnd_time();
            shopNoticeItemModel.setValidTime(String.format(context.getString(R.string.notify_market_valid), dateText));
            shopNoticeItemModel.setFailReason(bean.getAudit_info());
            // Counts get a localized unit appended; for example, a member count of 5 becomes "5"
            // followed by the common_person text.
            shopNoticeItemModel.setMemberCount(bean.getMember_count() + context.getString(R.string.common_person));
            shopNoticeItemModel.setTradeCount(bean.getTransaction_count() + context.getString(R.string.common_bi));
            // The payment count is converted by MoneyUtil before the yuan suffix is added.
            shopNoticeItemModel.setPayCount(MoneyUtil.convertFromUnitPrice(bean.getPayment_count(), context) + context.getString(R.string.common_yuan));
            shopNoticeItemModel.setCreateTime(String.format(context.getString(R.string.notify_market_time), bean.getCtime()));
            // State is both stored and themed; a state outside 1 to 4 is kept here while the theme
            // below becomes null.
            shopNoticeItemModel.setState(bean.getState());
            shopNoticeItemModel.setItemTheme(createItemTheme(bean.getState()));
            models.add(shopNoticeItemModel);
        }
        shopNoticeListModel.setMarketItemModels(models);
        return shopNoticeListModel;
    }

    public ShopNoticeCreateModel transfer(ShopNoticeCreateEntity entity) {
        ShopNoticeCreateModel model = new ShopNoticeCreateModel();
        model.setContent(entity.getContent());
        model.setNotifyTime(entity.getNotity_time());
        // Each date is converted from the yyyy-MM-dd pattern to yyyy.M.d and the two are joined
        // with "~"; the notify time is copied as given.
        model.setValidTime(DateUtil.transferFormat(entity.getStart_time(), "yyyy-MM-dd", "yyyy.M.d") 
            + "~" + DateUtil.transferFormat(entity.getEnd_time(), "yyyy-MM-dd", "yyyy.M.d"));
        return model;
    }

    //显示状态(1 进行中 2 已结束 3审核未通过 4已叫停)
    private ShopNoticeItemModel.ItemTheme createItemTheme(int state) {
        // Every handled case sets all five theme fields, so a non-null theme is fully populated.
        ShopNoticeItemModel.ItemTheme itemTheme = new ShopNoticeItemModel.ItemTheme();
        switch (state) {
            case 1:
                itemTheme.setStatusText(context.getString(R.string.coupon_underway));
                itemTheme.setNotifyIconId(R.drawable.ic_member_notify_send);
                itemTheme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_notified_corner);
                itemTheme.setNotifyTimeColorId(R.color.palette_purple_royal);
                itemTheme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_notified_bg);
                break;
            case 2:
                itemTheme.setStatusText(context.getString(R.string.notify_over));
                itemTheme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                itemTheme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                itemTheme.setNotifyTimeColorId(R.color.palette_black_light);
                itemTheme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;
            case 3:
                itemTheme.setStatusText(context.getString(R.string.common_audit_failure));
                itemTheme.setNotifyIconId(R.drawable.ic_member_notify_fail);
                itemTheme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_fail_corner);
                itemTheme.setNotifyTimeColorId(R.color.palette_red);
                itemTheme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_fail_bg);
                break;
            case 4:
                itemTheme.setStatusText(context.getString(R.string.notify_stop));
                itemTheme.setNotifyIconId(R.drawable.ic_member_notify_stop);
                itemTheme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_stop_corner);
                itemTheme.setNotifyTimeColorId(R.color.palette_notify_coupon_status_stop);
                itemTheme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_stop_bg);
                break;
            default:
                // Any state other than 1 to 4 yields a null theme, so readers of getItemTheme must
                // allow for null.
                itemTheme = null;
        }
        return itemTheme;
    }
}
