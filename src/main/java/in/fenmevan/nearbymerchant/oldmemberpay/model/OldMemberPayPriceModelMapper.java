/*
 * Converts the membership goods entity from the network layer into OldMemberPayModel for the
 * purchase screen, and offers a fixed mock model. transfer reads only the first goods entry, maps
 * each of its prices to an OldMemberPayPriceModel and each service to a DescriptionModel. It turns
 * missing data into a NearNetWorkException carrying a retry message. The injected Context supplies
 * the strings.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class OldMemberPayPriceModelMapper {
    private Context context;

    @Inject
    public OldMemberPayPriceModelMapper(Context context){
        this.context = context;
    }

    public OldMemberPayModel transfer(OldMemberPayEntity entity){
        OldMemberPayModel model = new OldMemberPayModel();

        List<OldMemberPayEntity.GoodsEntity> goodsLists = entity.getGoods();

        // An empty goods list is rejected before the try block; a null list throws
        // NullPointerException here, outside the catch below.
        if (goodsLists.size() <= 0){
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }

        // A NullPointerException from any missing field or list in this block is logged and
        // rethrown as the same retry error, so callers see one exception type for bad data.
        try {
            // Only the first goods entry is used; any later entries are ignored.
            OldMemberPayEntity.GoodsEntity goodsEntity = goodsLists.get(0);
            model.setDescription(goodsEntity.getDesc());
            model.setGoodsName(goodsEntity.getName());
            model.setGoodsCode(goodsEntity.getCode());

            List<OldMemberPayPriceModel> payPriceModels = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.PriceEntity> pices = goodsEntity.getPrice();
            for (int i = 0; i < pices.size(); i++) {
                OldMemberPayEntity.GoodsEntity.PriceEntity price = pices.get(i);

                OldMemberPayPriceModel payPriceModel = new OldMemberPayPriceModel();
                payPriceModel.setPriceLevelCode(price.getCode());
                payPriceModel.setPriceTitle(price.getGoods_name());
                payPriceModel.setPriceSubTitle(price.getDesc());
                payPriceModel.setAdviceNote(price.getNote());
                // The converted amount is stored twice: plain, and with the yuan string appended
                // as display text.
                String priceMoney = MoneyUtil.convertFromUnitPrice(price.getAmt(), context);
                payPriceModel.setPriceMoney(priceMoney);
                payPriceModel.setPriceValueHtmlStr(
                        priceMoney + context.getString(R.string.common_yuan));
                // The validity key and unit become the purchase period; a null validity object
                // throws and ends in the catch below.
                payPriceModel.setPurchaseTimeCount(price.getAlidity().getKey());
                payPriceModel.setPurchaseTimeUnit(price.getAlidity().getUnit());
                payPriceModels.add(payPriceModel);
            }
            model.setPriceInfoList(payPriceModels);

            List<OldMemberPayModel.DescriptionModel> models = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.ServicesEntity> services = goodsEntity.getServices();
            for (int i = 0; i < services.size(); i++) {
                OldMemberPayModel.DescriptionModel descriptionModel = new OldMemberPayModel.DescriptionModel();
                descriptionModel.setDescription(services.get(i).getDesc());
                descriptionModel.setTitle(services.get(i).getTitle());
                models.add(descriptionModel);
            }
            model.setDescriptionModelList(models);
        }catch (NullPointerException e){
            NearLogger.log(e);
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
        return model;
    }

    /**
     * Builds a model without any entity: a description and two price entries, with no goods name,
     * code, level code, purchase period or services.
     */
    public OldMemberPayModel mock(){
        OldMemberPayModel model = new OldMemberPayModel();
        model.setDescription("3元");

        LinkedList<OldMemberPayPriceModel> list = new LinkedList<>();
        OldMemberPayPriceModel valueModel = new OldMemberPayPriceModel();
        valueModel.setPriceTitle("12月示例尊享");
        valueModel.setPriceSubTitle("每月75元");
        valueModel.setPriceMoney("900");
        valueModel.setPriceValueHtmlStr("900元");
        valueModel.setAdviceNote("建议");
        // The same instance is added twice, so both list entries refer to one object and a change
        // through either shows in both.
        for (int i = 0; i < 2; i++) {
            list.add(valueModel);
        }
        model.setPriceInfoList(list);
        return model;
    }
}
