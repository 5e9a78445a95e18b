/*
 * Turns server coupon-activity entities into display models for a coupon list, including styled
 * amount text, an envelope drawable, a date range and an expiry warning. The list map first copies
 * the response's warning-day threshold and server time into fields, then maps each item through
 * the item map, whose expiry tip reads those fields. Calling the item map on its own therefore
 * uses whatever the last list map stored, or null and zero before any list map. Each item map logs
 * any exception and rethrows it as ParamsMappingException.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityListItemEntity;
import in.fenmevan.nearbymerchant.data.exception.ParamsMappingException;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CouponsModelMapper {
    private Context context;
    /**
     * Server time string from the most recent list response; buildExpireText counts the remaining
     * days from it.
     */
    private String nowTime;
    /**
     * Warning window in days: an expiry tip is built only when the days left are at or below this
     * value, so while it is zero only activities ending today or earlier get one.
     */
    private int leftWarnDay;

    @Inject
    public CouponsModelMapper(Context context) {
        this.context = context;
    }

    /**
     * The fields are set before the loop because each item's expiry tip depends on them; state is
     * passed unchanged to every item, and only the value 1 marks items as under way.
     */
    public CouponActivityListModel map(ActivitiesEntity entity, int state) {
        CouponActivityListModel couponActivityListModel = new CouponActivityListModel();
        List<CouponModel> couponModelList = new ArrayList<>();
        leftWarnDay = entity.left_warn_day;
        nowTime = entity.now;

        for (ActivityListItemEntity activityListItemEntity : entity.activities) {
            couponModelList.add(map(activityListItemEntity, state));
        }

        // The same server time string is also parsed to milliseconds here for the list model.
        couponActivityListModel.setCurrentSystemTime(DateUtil.strToLong(entity.now, "yyyy-MM-dd HH:mm:ss"));
        couponActivityListModel.setCouponViewModelList(couponModelList);
        couponActivityListModel.setTotalCouponCount(entity.act_num);
        couponActivityListModel.setCurrentPayCouponCount(entity.sponsor_act_num);
        couponActivityListModel.setCurrentShareCouponCount(entity.share_act_num);

        return couponActivityListModel;
    }

    /**
     * Any exception raised here, such as a non-numeric amount in getCouponCountText or an
     * unparsable date, is logged and rethrown as ParamsMappingException, so callers only need to
     * handle that one type.
     */
    public CouponModel map(ActivityListItemEntity entity, int state) {
        CouponModel couponModel = new CouponModel();
        try {
            if (state == 1) {
                couponModel.setUnderWay(true);
            } else {
                couponModel.setUnderWay(false);
            }
            couponModel.setActivityId(entity.getId());

            couponModel.setCouponName(entity.getTitle());

            String couponTotalCount = getCouponCountText(entity);

            couponModel.setCouponTotalCount(couponTotalCount);

            couponModel.setUsedCouponCount(String.valueOf(entity.getUse_num()));

            couponModel.setCouponActMaterialUrl(entity.getPromotion_url());

            // The date text is year.month.day of the start, then the coupon_tv_to string, then
            // year.month.day of the expiry, using the DateUtil getters on both calendars.
            Calendar startCalendar = DateUtil.getCalendar(DateUtil.strToDate(entity.getStart_time(), "yyyy-MM-dd HH:mm:ss"));
            Calendar endCalendar = DateUtil.getCalendar(DateUtil.strToDate(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));

            couponModel.setActivityDate(DateUtil.getYearOfTime(startCalendar) + "." + DateUtil.getMonthOfTime(startCalendar) + "." + DateUtil.getDayOfTime(startCalendar)
                    + context.getString(R.string.coupon_tv_to)
                    + DateUtil.getYearOfTime(endCalendar) + "." + DateUtil.getMonthOfTime(endCalendar) + "." + DateUtil.getDayOfTime(endCalendar));

            // Unused count is obtained minus used, for example 10 obtained and 4 used gives "6".
            couponModel.setUnusedCouponCount(String.valueOf(entity.getObtain_num() - entity.getUse_num()));

            // Type 20 keeps "20" and shows award_num as the received count; any other type is
            // stored as "21" and shows obtain_num.
            if (String.valueOf(entity.getType()).equals("20")) {
                couponModel.setCouponType("20");
                couponModel.setCouponReceiveCount(String.valueOf(entity.getAward_num()));
            } else {
                couponModel.setCouponType("21");
                couponModel.setCouponReceiveCount(String.valueOf(entity.getObtain_num()));
            }

            // A range means the min and max amount strings differ; this decides both the amount
            // text layout and whether the _rand or the _default drawables are used.
            boolean isRange = !entity.getCoupon_amt_min().equals(entity.getCoupon_amt_max());
            String couponType = couponModel.getCouponType();
            boolean isUnderWay = couponModel.isUnderWay();

            // The text is min, newline, the to string, newline, max, each converted and suffixed;
            // buildAmountRangeSpan locates its spans by this exact layout.
            if (isRange) {
                //coupon amount text
                couponModel.setCouponMoneySpan(buildAmountRangeSpan(MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(entity.getCoupon_amt_min(), context)) + "\n" + context.getString(R.string.to) + "\n" + MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(entity.getCoupon_amt_max(), context)), isUnderWay));

                //coupon bg image
                if (isUnderWay) {
                    // While under way, type "20" gets the red envelope and any other type the
                    // yellow one; items not under way always get the gray one.
                    if ("20".equals(couponType)) {
                        couponModel.setCouponImgResId(R.drawable.ic_red_env_rand);
                    } else {
                        couponModel.setCouponImgResId(R.drawable.ic_yellow_env_rand);
                    }
                } else {
                    couponModel.setCouponImgResId(R.drawable.ic_gray_env_rand);
                }
            } else {
                //coupon amount text
                couponModel.setCouponMoneySpan(buildSingleAmountSpan(MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(entity.getCoupon_amt_min(), context))));

                //coupon bg image
                if (isUnderWay) {
                    if ("20".equals(couponType)) {
                        couponModel.setCouponImgResId(R.drawable.ic_red_env_default);
                    } else {
                        couponModel.setCouponImgResId(R.drawable.ic_yellow_env_default);
                    }
                } else {
                    couponModel.setCouponImgResId(R.drawable.ic_gray_env_default);
                }
            }
            // The tip is null when more than leftWarnDay days remain.
            couponModel.setCouponExpireTip(buildExpireText(entity.getExpire_time(), String.valueOf(entity.getType())));
            // Only a big_create value of exactly 1 becomes true.
            couponModel.setBigMerchantCreate(entity.getBig_create() == 1);

            return couponModel;
        } catch (Exception e) {
            NearLogger.log(e);
            throw new ParamsMappingException(context);
        }
    }

    /**
     * Returns null outside the warning window; otherwise the text is activity_will, then the day
     * part, then a suffix. With 3 days left and a threshold of 7 it is the prefix plus "3" plus
     * the days string plus end_after_and_attention, and at 0 days the today string replaces the
     * count and end_and_attention replaces the suffix.
     */
    private SpannableStringBuilder buildExpireText(String end, String type) {
        SpannableStringBuilder spannableStringBuilder;
        // The day count is cast to int and compared against the threshold set by the list map.
        int days = (int) DateUtil.getDaysOfDates(nowTime, end, "yyyy-MM-dd HH:mm:ss");

        if (days > leftWarnDay) {
            return null;
        } else {
            StringBuilder text = new StringBuilder();
            String prefix = context.getString(R.string.activity_will);
            String subDay;
            String suffix = context.getString(R.string.end_after_and_attention);

            if (days == 0) {
                subDay = context.getString(R.string.today);
                suffix = context.getString(R.string.end_and_attention);
            } else {
                subDay = days + context.getString(R.string.days);
            }

            text.append(prefix).append(subDay).append(suffix);

            spannableStringBuilder = new SpannableStringBuilder(text);

            // The span range from prefix.length() to text.length() minus suffix.length() covers
            // exactly the day part; type "20" colours it red and other types orange, and both add
            // a StrokeSpan.
            if (type.equals("20")) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_red)), prefix.length(), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StrokeSpan(context), prefix.length(), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_orange)), prefix.length(), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StrokeSpan(context), prefix.length(), text.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    /**
     * Sizes are in dip because the second AbsoluteSizeSpan argument is true. The min amount before
     * the first "元" is 15, that character 12, the to part 10, the max amount 15 and the final
     * character 12. The to range runs from one character before the to string to two after its
     * start, which covers the newline on each side only when the to string is one character long.
     */
    private SpannableString buildAmountRangeSpan(String text, boolean isUnderWay) {
        SpannableString spannableString;

        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            int yuanLocation = text.indexOf("元");
            int toLocation = text.indexOf(context.getString(R.string.to));
            int yellowColor = context.getResources().getColor(R.color.palette_yellow2);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, yuanLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), yuanLocation, yuanLocation + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), toLocation - 1, toLocation + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The to part is coloured yellow only while the activity is under way.
            if (isUnderWay) {
                spannableString.setSpan(new ForegroundColorSpan(yellowColor), toLocation - 1, toLocation + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), toLocation + 2, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Every character except the last is drawn at 20 dip and the last one, the suffix added by
     * moneyAddSuffix, at 15 dip; empty input yields an empty span.
     */
    private SpannableString buildSingleAmountSpan(String text) {
        SpannableString spannableString;

        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * All three values are parsed as ints, so a non-numeric value throws and reaches the catch in
     * map. Differing min and max amounts get a count from calculateCouponCount with the total, min
     * and max, while equal amounts reuse the entity's num.
     */
    private String getCouponCountText(ActivityListItemEntity activityListItemEntity) {
        int couponAmountMax = Integer.parseInt(activityListItemEntity.getCoupon_amt_max());
        int couponAmountMin = Integer.parseInt(activityListItemEntity.getCoupon_amt_min());
        int totalPrice = Integer.parseInt(activityListItemEntity.getTotal_amt());

        if (couponAmountMax != couponAmountMin) {
            return CouponCreateFormPresenter.calculateCouponCount(totalPrice, couponAmountMin, couponAmountMax);
        } else {
            return String.valueOf(activityListItemEntity.getNum());
        }
    }
}
