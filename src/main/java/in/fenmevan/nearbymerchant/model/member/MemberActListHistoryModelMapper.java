/*
 * Turns an activity-list entity into a MemberActListHistoryModel by copying the header values and
 * converting each activity entity into a display row. Each row gets a date range formatted for
 * display, counts copied as strings, and three styled texts. The public span helpers build these
 * texts by joining string resources around a variable middle part and marking that part. The
 * injected Context supplies those resources and colours, so it must be able to resolve them.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberActListHistoryModelMapper {

    private Context context;

    @Inject
    public MemberActListHistoryModelMapper(Context context) {
        this.context = context;
    }

    /**
     * getActivities() must not be null; an empty list yields an empty row list, and rows keep the
     * entity order.
     */
    public MemberActListHistoryModel map(MemberActListEntity memberActListEntity) {
        MemberActListHistoryModel model = new MemberActListHistoryModel();
        model.setServerTime(memberActListEntity.getNow());
        model.setTotalActCount(memberActListEntity.getTotal_num());
        // Presized to the activity count, since exactly one row is added per entity.
        List<MemberActListHistoryModel.MemberActHistoryModel> actHistoryModelList = new ArrayList<>(memberActListEntity.getActivities().size());
        for (MemberActEntity entity : memberActListEntity.getActivities()) {
            actHistoryModelList.add(toActHistoryModel(entity));
        }
        model.setActHistoryModels(actHistoryModelList);
        return model;
    }

    private MemberActListHistoryModel.MemberActHistoryModel toActHistoryModel(MemberActEntity entity) {
        MemberActListHistoryModel.MemberActHistoryModel model = new MemberActListHistoryModel.MemberActHistoryModel();
        // Start and expire times are parsed as yyyy-MM-dd HH:mm:ss timestamps, reformatted to a
        // year-month-day pattern, then joined with " - ".
        model.setActDuration(DateUtil.transferFormat(entity.getStart_time(), "yyyy-MM-dd HH:mm:ss", "y年M月d日") + " - " + DateUtil.transferFormat(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "y年M月d日"));
        model.setSendCardCount(getCardSendCountSSP(context, entity.getCustomer_num()));
        model.setCollectPointCount(entity.getTotal_pt());
        model.setExchangedCount(entity.getExchange_num());
        // The obtain amount goes through MoneyUtil before the currency unit string is appended, so
        // the highlighted part includes that unit.
        model.setCollectPointCondition(getCollectPointConditionSSB(context, MoneyUtil.convertFromUnitPrice(entity.getObtain_amt(), context) + context.getString(R.string.common_yuan)));
        // The exchange points followed by the dot string form the middle segment that
        // getActGiftSSB highlights.
        model.setActGift(getActGiftSSB(context, entity.getExchange_pt() + context.getString(R.string.dot), entity.getGoods_name()));
        // Only an exact "0" counts as gathering multiple points; the ternary just yields the
        // result of equals.
        model.setGatherMultiplePoints(("0").equals(entity.getObtain_limit()) ? true : false);
        return model;
    }

    /**
     * The styled range is [total.length(), length minus unit.length()), which covers exactly the
     * count. Example: with a 2-char prefix, count "15" and a 1-char unit, the 5-char text gets
     * size 18, palette_black and a StrokeSpan on characters 2 to 3.
     */
    public SpannableStringBuilder getCardSendCountSSP(Context context, String count) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.member_total);
        String unit = context.getString(R.string.member_count_take);
        builder.append(total).append(count).append(unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        // The true flag makes 18 a size in density-independent pixels.
        ssb.setSpan(new AbsoluteSizeSpan(18, true), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Same prefix, value and suffix layout as getCardSendCountSSP, but the value only gets the
     * royal purple colour, with no size or stroke span.
     */
    public SpannableStringBuilder getCollectPointConditionSSB(Context context, String money) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.wx_pay_linit);
        String unit = context.getString(R.string.accumulative_one_point);
        builder.append(total).append(money).append(unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Colours two ranges: the money between prefix and unit, and the gift name at the end; the
     * unit between them stays plain. Example: a 2-char prefix, a 4-char money segment, a 3-char
     * unit and gift "Tea" give a 12-char text with spans [2,6) and [9,12).
     */
    public SpannableStringBuilder getActGiftSSB(Context context, String money, String giftName) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.common_condition);
        String unit = context.getString(R.string.can_get);
        builder.append(total).append(money).append(unit).append(giftName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)), total.length(), builder.length() - unit.length() - giftName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)), builder.length() - giftName.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
