/*
 * Converts a CouponTemplateEntity into a CouponTemplateModel of display strings, formatting money
 * amounts with MoneyUtil and choosing the effect time text from string resources.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * 优惠券模板模型转换
 */

public class CouponTemplateModelMapper {
    private Context mContext;

    @Inject
    public CouponTemplateModelMapper(Context context) {
        mContext = context;
    }

    public CouponTemplateModel transfer(CouponTemplateEntity couponTemplateEntity) {
        // A null entity yields null, so callers must check the result.
        CouponTemplateModel couponTemplateModel = null;
        if (couponTemplateEntity != null) {
            couponTemplateModel = new CouponTemplateModel();
            couponTemplateModel.setBudgetAll(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getTotal_amt(), mContext));

            couponTemplateModel.setCouponCount(couponTemplateEntity.getNum()+"");

            // Offsets 0 and 1 map to the now and next-day texts; any other offset leaves the
            // effect time unset.
            if (couponTemplateEntity.getCoupon_offset() == 0) {
                couponTemplateModel.setEffectTime(mContext.getString(R.string.active_right_now));
            } else if (couponTemplateEntity.getCoupon_offset() == 1) {
                couponTemplateModel.setEffectTime(mContext.getString(R.string.active_next_day));
            }

            couponTemplateModel.setGetCondition(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getObtain_limit_amt(), mContext));
            couponTemplateModel.setUseCondition(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getUse_limit_amt(), mContext));
            couponTemplateModel.setMaxMoney(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getAmt_max(), mContext));
            couponTemplateModel.setMinMoney(MoneyUtil.convertFromUnitPrice(couponTemplateEntity.getAmt_min(), mContext));
            // The lifetime is stored as plain number text with no unit added.
            couponTemplateModel.setValidDay(couponTemplateEntity.getCoupon_lifetime() + "");
        }
        return couponTemplateModel;
    }
}
