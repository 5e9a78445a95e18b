/*
 * Maps special sale server data into display models through three public entry points: a list
 * entity into SpecialSaleListModel, a summary into SpecialSaleSummaryModel, and a detail entity
 * into SpecialSaleModel. The list path formats counts, money and dates into text with unit strings
 * from resources, and asks buildShopState for each row's drawable, text and color. The detail path
 * copies the sale item fields, collects buyer avatars, and adds shop details from UserCache.
 * Context supplies every string and color and the user cache.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecialSaleModelMapper {
    private Context context;

    @Inject
    public SpecialSaleModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Expects a non-null activity list; each bean becomes one row, kept in server order.
     */
    public SpecialSaleListModel transfer(SpecialSaleList specialSaleList) {
        SpecialSaleListModel model = new SpecialSaleListModel();
        model.setAllowCreate(specialSaleList.isAllow_create());
        List<SpecialSaleList.ActivityListBean> activityList = specialSaleList.getActivity_list();
        ArrayList<SpecialSaleItemModel> models = new ArrayList<>();
        for (SpecialSaleList.ActivityListBean bean : activityList) {
            SpecialSaleItemModel itemModel = new SpecialSaleItemModel();
            itemModel.setId(String.valueOf(bean.getActivity_id()));
            itemModel.setGoodsName(bean.getGoods_title());
            // A sales count of -1 leaves the purchase text empty; otherwise sales 3 and total 10
            // give "3/10" followed by the R.string.part text.
            if (-1 == bean.getSales_count()) {
                itemModel.setPurchaseCount("");
            } else {
                itemModel.setPurchaseCount(bean.getSales_count() + "/" + bean.getTotal_count() + context.getString(R.string.part));
            }
            itemModel.setExchangeCount(bean.getBuy_count() + context.getString(R.string.part));
            // The payment amount passes through MoneyUtil.convertFromUnitPrice and then gets the
            // R.string.yuan text appended.
            itemModel.setConsume(MoneyUtil.convertFromUnitPrice(bean.getPayment_count(), context) + context.getString(R.string.yuan));
            itemModel.setExchangeTime(bean.getRedeem_start_date() + "~" + bean.getRedeem_end_date());
            // Only a non-empty image string is parsed, so shopImage stays null otherwise.
            if (!TextUtils.isEmpty(bean.getImg())) {
                itemModel.setShopImage(Uri.parse(bean.getImg()));
            }
            // seeCount is set only for a non-null total query value; otherwise it stays null.
            if (bean.getTotal_query() != null && !TextUtils.isEmpty(bean.getTotal_query() + "")) {
                itemModel.setSeeCount(bean.getTotal_query() + context.getString(R.string.once));
            }
            itemModel.setState(bean.getState());
            // The row stores both the raw state and the visuals built from it.
            itemModel.setShopState(buildShopState(bean.getState()));
            itemModel.setCheckErrorInfo(bean.getAudit_info());
            models.add(itemModel);
        }
        model.setItemModels(models);
        return model;
    }

    /**
     * Left text is the transaction count and right text is the converted payment amount, both as
     * plain strings without unit suffixes.
     */
    public SpecialSaleSummaryModel transfer(SpecialSaleSummary summary) {
        SpecialSaleSummaryModel model = new SpecialSaleSummaryModel();
        model.setLeftText(String.valueOf(summary.getTx_count()));
        model.setRightText(String.valueOf(MoneyUtil.convertFromUnitPrice(summary.getPayment_count(), context)));
        return model;
    }

    /**
     * Any exception while mapping, for example from a null sale item, sale info or buyer list, is
     * printed and makes the result null, so callers must handle a null model.
     */
    public SpecialSaleModel mapper(SpecialSaleEntity specialSaleEntity) {
        SpecialSaleModel model = null;
        try {
            model = new SpecialSaleModel();

            SpecialSaleEntity.SaleItem saleItem = specialSaleEntity.getSale_item();

            model.setId(saleItem.getActivity_id());
            model.setGoods_title(saleItem.getTitle());
            model.setGoods_image(saleItem.getHead_image());
            model.setOrigin_price(saleItem.getOrigin_price());
            model.setDiscount_price(saleItem.getPrice());
            model.setAct_desc(saleItem.getDescribe());
            model.setBuyCount(saleItem.getSale_info().getBuyer_count());
            model.setQuantity(saleItem.getQuantity());

            model.setServer_time(saleItem.getServer_time());
            model.setStart_time(saleItem.getStart_time());
            model.setEnd_time(saleItem.getEnd_time());

            model.setRedeem_start_time(saleItem.getRedeem_start_time());
            model.setRedeem_end_time(saleItem.getRedeem_end_time());

            // couldClose is true only for sale item state 1.
            model.setCouldClose(saleItem.getState() == 1);

            List<SpecialSaleEntity.Buyer> buyers = saleItem.getSale_info().getBuyers();
            List<String> urls = new ArrayList<>();

            // Avatars are collected in buyer order; a null avatar is added as null.
            for (SpecialSaleEntity.Buyer buyer : buyers) {
                urls.add(buyer.getAvatar());
            }

            model.setBuyerAvatars(urls);

            // Shop name, address and head image come from the cached user, not from the sale
            // entity.
            UserCache userCache = UserCache.getInstance(context);
            model.setShopName(userCache.getShopName());
            model.setShopAddress(userCache.getShopAddress());
            model.setShopImageUrl(userCache.getHeadUrl());

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            model = null;
        }

        return model;
    }

    /**
     * Chooses row visuals by state. States 1, 2 and 4 share the detail text, the black arrow and
     * the black text color, and differ only in the status drawable. State 3 uses the check-error
     * text with an orange arrow and color. Any other value falls back to the same visuals as state
     * 2. The color field receives the value already resolved by getColor.
     */
    private SpecialSaleItemModel.SpecialSaleShopState buildShopState(int state) {

        SpecialSaleItemModel.SpecialSaleShopState model = new SpecialSaleItemModel.SpecialSaleShopState();

        switch (state) {
            //售卖中
            case 1:
                model.setShopStatusResourceId(R.drawable.ic_status_buying);
                model.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                model.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                model.setItemDetailTextColorResId(context.getResources().getColor(R.color
                        .palette_black));
                break;
            //结束
            case 2:
                model.setShopStatusResourceId(R.drawable.ic_status_overed);
                model.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                model.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                model.setItemDetailTextColorResId(context.getResources().getColor(R.color
                        .palette_black));
                break;

            // 审核失败
            case 3:
                model.setShopStatusResourceId(R.drawable.ic_status_check_failed);
                model.setItemDetailText(context.getString(R.string.special_sale_check_error));
                model.setItemDetailArrowResId(R.drawable.ic_arrow_orange);
                model.setItemDetailTextColorResId(context.getResources().getColor(R.color
                        .palette_orange));
                break;
            //售卖中--暂停
            case 4:
                model.setShopStatusResourceId(R.drawable.ic_status_stoped);
                model.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                model.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                model.setItemDetailTextColorResId(context.getResources().getColor(R.color
                        .palette_black));
                break;
            default:
                model.setShopStatusResourceId(R.drawable.ic_status_overed);
                model.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                model.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                model.setItemDetailTextColorResId(context.getResources().getColor(R.color
                        .palette_black));
                break;
        }
        return model;
    }
}
