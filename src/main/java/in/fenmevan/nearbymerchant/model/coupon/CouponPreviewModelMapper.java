/*
 * Turns a CouponCreateModel into a CouponPreviewModel in a single transfer call. Amounts and dates
 * are copied as text, templates come from string resources, and rule lines get HTML font or bold
 * tags through the two private wrappers. Shop name and address come from UserCache rather than
 * from the input. Coupon type "21" or "20" decides which rule and hint texts are used.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.FormatUtil;
import com.cyrabex.base.lib.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;

import javax.inject.Inject;

/**
 * 将CouponCreateModel 转换成 CouponPreviewModel 模型
 */

public class CouponPreviewModelMapper {

    /**
     * Used for string resources and for getting the UserCache instance.
     */
    private Context mContext;

    @Inject
    public CouponPreviewModelMapper(Context context) {
        mContext = context;
    }

    /**
     * Only reads the create model and changes none of its fields. Start and end times must be
     * yyyy-MM-dd text, because the card dates are parsed with that pattern.
     */
    public CouponPreviewModel transfer(CouponCreateModel couponCreateModel) {

        CouponPreviewModel couponPreviewModel = new CouponPreviewModel();
        couponPreviewModel.setCardCouponActivityTitle(couponCreateModel.getActivityName());

        couponPreviewModel.setCardCouponMoney(couponCreateModel.getCouponMoney() + "");
        // Money type "1" multiplies the fixed amount by the count, so 5.0 and 10 give "50.0"; any
        // other type uses the random bounds and the precomputed random budget.
        if("1".equals(couponCreateModel.getCouponMoneyType())) {
            couponPreviewModel.setCouponBudgetAll(couponCreateModel.getCouponMoney() * couponCreateModel.getCouponCount() + "");
        } else {
            couponPreviewModel.setCardCouponRandomMoneyMax(FormatUtil.subZeroAndDot(couponCreateModel.getRandomMax()));
            couponPreviewModel.setCardCouponRandomMoneyMin(FormatUtil.subZeroAndDot(couponCreateModel.getRandomMin()));
            couponPreviewModel.setCouponBudgetAll(couponCreateModel.getRandomBudgetAll() + "");
        }
        // The use-condition amount is formatted into the template here and also stored on its own
        // below.
        couponPreviewModel.setCardCouponUsableHint(String.format(mContext.getString(R.string.use_by_consume_above), couponCreateModel.getCouponUseConditionMoney()));
        couponPreviewModel.setCardCouponUsableMoney(couponCreateModel.getCouponUseConditionMoney() + "");
        UserCache userCache = UserCache.getInstance(mContext);
        couponPreviewModel.setCardShopAddress(userCache.getShopAddress());
        couponPreviewModel.setCardShopName(userCache.getShopName());
        String cardCouponEffectiveTime = mContext.getString(R.string.active_after_get_time, couponCreateModel.getCouponEffectTime());
        couponPreviewModel.setCardCouponEffectiveTime(cardCouponEffectiveTime);
        couponPreviewModel.setCardCouponGetableMoney(couponCreateModel.getCouponGetConditionMoney() + "");
        couponPreviewModel.setCouponActivityDuration(String.format(mContext.getString(R.string.placeholder_to_pllaceholder), couponCreateModel.getCouponStartTime(), couponCreateModel.getCouponEndTime()));
        // Parses the yyyy-MM-dd text and renders it again in the short dotted form used on the
        // card.
        couponPreviewModel.setCardCouponStartTime(DateUtil.dateToStr(DateUtil.strToDate(couponCreateModel.getCouponStartTime(), "yyyy-MM-dd"), "yyyy.M.d"));
        couponPreviewModel.setCardCouponEndTime(DateUtil.dateToStr(DateUtil.strToDate(couponCreateModel.getCouponEndTime(), "yyyy-MM-dd"), "yyyy.M.d"));
        couponPreviewModel.setCouponCount(couponCreateModel.getCouponCount() + "");
        couponPreviewModel.setCouponMoneyHtmlStr(String.format(mContext.getString(R.string.coupon_activity_budget), wrapRedFont(couponCreateModel.getCouponMoney() + "")));

        // A coupon amount of exactly 0 falls back to the random minimum as the sample amount for
        // the note.
        String usedCoupForConsumer = couponCreateModel.getCouponMoney() == 0 ? couponCreateModel.getRandomMin() : couponCreateModel.getCouponMoney() + "";
        usedCoupForConsumer =  FormatUtil.subZeroAndDot(usedCoupForConsumer);
        // The receivable amount in the example is the sample plus 15, with 15 as the received
        // part, so a sample of 5 shows 20.
        couponPreviewModel.setCouponAttentionNote("会员红包费用由商户承担，例如:应收" + wrapBold(" " + MathUtil.add(usedCoupForConsumer + "", "15")) + "元，顾客使用" +
                        wrapBold(usedCoupForConsumer) + "元自主红包，商户实收" + wrapBold(" 15")+ "元");

        // Types "21" and "20" pick different texts; any other type leaves rule one and the getable
        // hint null, and the checks below do the same for rules four and five.
        if ("21".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleOneHtmlStr(String.format(mContext.getString(R.string.consumer_get_coupon_by_weixin_share), wrapRedFont(couponCreateModel.getCouponGetConditionMoney() + "")));

            couponPreviewModel.setCardCouponGetableHint(mContext.getString(R.string.above_money_after_share_can_get));
        } else if ("20".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleOneHtmlStr(String.format(mContext.getString(R.string.consumer_get_coupon_by_weixin_pay_above), wrapRedFont(couponCreateModel.getCouponGetConditionMoney() + "")));

            couponPreviewModel.setCardCouponGetableHint(mContext.getString(R.string.above_money_can_get));
        }
        if ("21".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFourStr(mContext.getString(R.string.one_person_get_one_coupon_by_share));
        } else if ("20".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFourStr(mContext.getString(R.string.consumer_obtain_one_only));
        }

        // Rules two and three are filled for every type.
        couponPreviewModel.setCouponUseRuleTwoHtmlStr(String.format(mContext.getString(R.string.coupon_valide_day_by_after_today), wrapRedFont(couponCreateModel.getCouponEffectTime()), wrapRedFont(couponCreateModel.getCouponDayLimit() + "")));
        couponPreviewModel.setCouponUseRuleThreeHtmlStr(String.format(mContext.getString(R.string.consumer_get_money_by_weixin_pay_above), wrapRedFont(couponCreateModel.getCouponUseConditionMoney() + "")));

        if ("21".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFiveStr(String.format(mContext.getString(R.string.coupon_share_get_condition), wrapRedFont(couponCreateModel.getCouponGetConditionMoney() + "")));

        } else if ("20".equals(couponCreateModel.getCouponType())) {
            couponPreviewModel.setCouponUseRuleFiveStr(String.format(mContext.getString(R.string.coupon_above_get_condition), wrapRedFont(couponCreateModel.getCouponGetConditionMoney() + "")));
        }
        return couponPreviewModel;
    }

    @NonNull
    private String wrapRedFont(String money2) {
        return "<font color=\"#f04f46\">" + money2 + "</font>";
    }

    @NonNull
    private String wrapBold(String content) {
        return "<b>" + content + "</b>";
    }
}
