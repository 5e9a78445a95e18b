/*
 * Builds the refund result page model from either of two refund answer types. Both public
 * overloads read the same three fields, serial number, amount and business code, and pass them to
 * one private builder. The builder formats the amount with the context's currency symbol and a
 * leading minus sign, and looks up the pay type name for the business code in the app config
 * cache.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.pay.BaiduRefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

/**
 * Maps a successful refund answer to the result page model; the money reads like "-¥12.00".
 */
public class RefundResultModelMapper {

    public static RefundResultModel transfer(RefundEntity entity, Context context, AppConfigModelCache appConfigModelCache) {
        return transfer(entity.getSyssn(), entity.getTxamt(), entity.getBusicd(), context, appConfigModelCache);
    }

    public static RefundResultModel transfer(BaiduRefundEntity entity, Context context, AppConfigModelCache appConfigModelCache) {
        return transfer(entity.getSyssn(), entity.getTxamt(), entity.getBusicd(), context, appConfigModelCache);
    }

    /**
     * Every model built here is marked successful. The minus sign and currency symbol are joined
     * as plain text in front of whatever MoneyUtil returns for the amount.
     */
    private static RefundResultModel transfer(String syssn, String txamt, String busicd, Context context,
                                              AppConfigModelCache appConfigModelCache) {
        RefundResultModel model = new RefundResultModel();
        model.setSuccess(true);
        model.setOrderId(syssn);
        model.setRefundMoney("-" + MoneyUtil.getCurrencySymbol(context) + MoneyUtil.convertFromUnitPrice(txamt, context));
        // The business code is looked up as given; this method adds no fallback name.
        model.setPayTypeName(appConfigModelCache.getTradeTypeNameByBusinessCode(busicd));
        return model;
    }
}
