/*
 * Formats a TradeModel into a PayResultModel, putting the currency symbol in front of every
 * amount. Origin and actual money pass through MoneyUtil.convertFromUnitPrice, while merchant
 * discount and coupon are used unchanged. Print support also depends on whether the payment
 * succeeded.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

/**
 * Builds the pay result page model from a trade. Origin and actual money are in cents, merchant
 * discount and coupon already in yuan.
 */
public class PayResultModelMapper {
    private Context context;

    @Inject
    public PayResultModelMapper(Context context) {
        this.context = context;
    }

    public PayResultModel transfer(TradeModel trade, boolean paySuccess) {
        String symbol = MoneyUtil.getCurrencySymbol(context);
        PayResultModel model = new PayResultModel();
        model.setOriginPayMoney(symbol + MoneyUtil.convertFromUnitPrice(trade.getOriginMoney(), context));
        model.setActualPayMoney(symbol + MoneyUtil.convertFromUnitPrice(trade.getActualMoney(), context));
        // The discount and coupon texts are built even when the amount is empty; the
        // MoneyUtil.isEmpty flag decides whether the page shows them. For example, a discount of
        // "5.00" becomes "-", then the symbol, then "5.00".
        model.setMerchantDiscountInfo(!MoneyUtil.isEmpty(trade.getMerchantDiscount()),
                "-" + symbol + trade.getMerchantDiscount());
        model.setMerchantCouponInfo(!MoneyUtil.isEmpty(trade.getMerchantCoupon()),
                "-" + symbol + trade.getMerchantCoupon());
        // Reuses the converted actual amount; only the prepay flag sets this line apart from the
        // actual money line.
        model.setStoredValueConsume(trade.isHasPrepayTrade(),
                symbol + MoneyUtil.convertFromUnitPrice(trade.getActualMoney(), context));
        model.setOrderConfirmId(trade.isShowTradeFormatId(), trade.getTradeListFormatOrderId());
        // Only a successful trade is printed.
        model.setPrint(paySuccess && SettingConfigUtils.isSupportPrint(context),
                SettingConfigUtils.isAutoPrintOpen(context));
        model.setCustomerId(trade.getCustomerId());
        return model;
    }
}
