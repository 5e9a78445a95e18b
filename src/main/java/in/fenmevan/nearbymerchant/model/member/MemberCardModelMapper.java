/*
 * Builds a MemberCardModel from the member card detail response. transfer first copies the server
 * time and limits, then derives the account status and pay state from the card info's expiry and
 * status. Only when the account has an expiry and at least one activity exists does it fill the
 * activity part: status, counts, tips, avatars and styled texts. The private build helpers each
 * assemble a sentence from string resources around a variable value, then attach size, colour and
 * StrokeSpan styling to ranges computed from the pieces' lengths. The pay button text and
 * free-days tip come from the inherited AccountPayStateModelMapper and read the pay state set
 * earlier in transfer, so that state must be assigned first.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberCardModelMapper extends AccountPayStateModelMapper {

    /**
     * Supplies the shop name; the injected constructor takes the shared instance, while the second
     * constructor accepts one directly.
     */
    private UserCache userCache;
    private Context context;

    @Inject
    public MemberCardModelMapper(Context context) {
        super(context);
        this.context = context;
        userCache = UserCache.getInstance(context);
    }

    /**
     * Lets a caller pass its own UserCache instead of the one from UserCache.getInstance.
     */
    public MemberCardModelMapper(Context context, UserCache userCache) {
        super(context);
        this.context = context;
        this.userCache = userCache;
    }

    /**
     * getMchnt_info() must be non-null, and so must getActv_info() when total_num is 1 or more,
     * since their getters are called without checks.
     */
    public MemberCardModel transfer(MemberCardDetailEntity detailEntity) {
        try {
            MemberCardModel model = new MemberCardModel();
            MemberCardDetailEntity.CardInfo cardInfo = detailEntity.getMchnt_info();
            MemberActEntity act = detailEntity.getActv_info();

            // The same server "now" text is also the reference time for the expiry comparisons
            // below.
            model.setServerTime(DateUtil.strToLong(detailEntity.getNow(), "yyyy-MM-dd HH:mm:ss"));
            model.setHasCreatedActCount(detailEntity.getTotal_num());
            model.setActMaxDays(detailEntity.getMax_expire_day());
            model.setActStartDaysLimit(detailEntity.getMax_start_day());
            model.setAccountFreeDays(cardInfo.getFree());

            String now = detailEntity.getNow();
            String expireTime = cardInfo.getExpire_time();

            // An empty or null expiry means the card service was never opened; on this branch no
            // activity field is filled and actStatus stays 0.
            if (TextUtils.isEmpty(expireTime)) {
                model.setMemberAccountStatus(MemberCardModel.MEMBER_CARD_STATUS_NOT_OPEN);
                model.setAccountPayState("1");

            } else {
                // Status "1" maps to the free codes and "2" to the paid codes, with pay states "2"
                // to "5" in the same order; any other status sets neither the account status nor
                // the pay state. Example: status "2" with a positive expiry comparison gives
                // PAYMENT, pay state "4" and a paid-until label.
                if ("1".equals(cardInfo.getStatus())) {
                    // A positive result from comparing the expiry against now selects the
                    // not-expired branch.
                    if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                        model.setMemberAccountStatus(MemberCardModel.MEMBER_CARD_STATUS_FREE);
                        model.setAccountPayState("2");

                        model.setAccountExpireDate(context.getString(R.string.member_points_taste_duration_date) +
                                DateUtil.transferFormat(cardInfo.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
                    } else {
                        model.setMemberAccountStatus(MemberCardModel.MEMBER_CARD_STATUS_FREE_EXPIRE);
                        model.setAccountPayState("3");
                    }
                } else if ("2".equals(cardInfo.getStatus())) {
                    if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                        model.setMemberAccountStatus(MemberCardModel.MEMBER_CARD_STATUS_PAYMENT);
                        model.setAccountPayState("4");

                        model.setAccountExpireDate(context.getString(R.string.member_points_pay_duration_date) +
                                DateUtil.transferFormat(cardInfo.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
                    } else {
                        model.setMemberAccountStatus(MemberCardModel.MEMBER_CARD_STATUS_PAYMENT_EXPIRE);
                        model.setAccountPayState("5");
                    }
                }

                // With no activity created, the rest is skipped, including the shop name, pay
                // button text and customer counts.
                if (detailEntity.getTotal_num() < 1) {
                    model.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_NOT_CREATED);
                } else {
                    int status = act.getStatus();
                    // State 2 is checked first, so an activity with state 2 is OVER even when its
                    // status is also 2.
                    if (act.getState() == 2) {
                        model.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_OVER);
                    } else if (status == 2) {
                        model.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_CLOSE);
                    } else {
                        model.setActStatus(MemberCardModel.MEMBER_ACT_STATUS_UNDER_WAY);
                    }

                    model.setPayOnceGatherMultiplePoints(("0").equals(act.getObtain_limit()) ? true : false);
                    //活动
                    model.setActId(act.getId());
                    //会员卡
                    model.setShopName(userCache.getShopName());
                    // Must run after the pay state is set above, because the text is chosen from
                    // it.
                    model.setPayBtnText(getPayBtnText(model.getAccountPayState()));
                    if (isFreeLeftWarn(cardInfo)) {
                        // The tip is built only when the server flags the remaining free days.
                        model.setSurplusFreeDays(getSurplusFreeDaysSSB(model.getAccountPayState(), cardInfo.getFree_left_day()));
                    }
                    model.setCardSendCount(buildCustomerCountText(context, act.getCustomer_num()));
                    // The count unit string is appended to the lost count before styling, so the
                    // highlighted range covers both number and unit.
                    model.setLoseCustomerCount(buildLostCustomerText(context, act.getLost_customer_num() + context.getString(R.string.count_unit)));

                    if (isActLeftWarn(act)) {
                        // Set only when the server's left_warn flag is 1; left_day is passed as
                        // text, and "0" selects the ends-today sentence.
                        model.setActWillExpireTip(buildActEndingText(context, act.getLeft_day()));
                    }
                    // Unlike actExpiredTip, this keeps the expiry as a Date so callers can compute
                    // with it.
                    model.setActExpireDate(DateUtil.strToDate(act.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
                    model.setActExpiredTip(DateUtil.transferFormat(act.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd") + "-"
                            + DateUtil.transferFormat(act.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
                            + context.getString(R.string.member_card_act_end));

                    model.setCollectedPointCount(act.getTotal_pt());
                    model.setCompleteCount(act.getExchange_num());

                    // getCustomers() must be non-null; each avatar string becomes a Uri, in the
                    // same order.
                    List<Uri> memberAvatars = new ArrayList<>();
                    List<MemberEntity> members = act.getCustomers();
                    for (int i = 0, size = members.size(); i < size; i++) {
                        memberAvatars.add(Uri.parse(members.get(i).avatar));
                    }
                    model.setMemberAvatars(memberAvatars);

                    model.setCollectPointCondition(buildCollectPointConditionText(context, MoneyUtil.convertFromUnitPrice(act.getObtain_amt(), context) + context.getString(R.string.common_yuan)));
                    model.setActGift(buildActGiftText(context, act.getExchange_pt() + context.getString(R.string.dot), act.getGoods_name()));
                    // Both dates are reformatted to yyyy.MM.dd before buildActDurationRangeText
                    // styles them.
                    model.setActDuration(buildActDurationRangeText(context, DateUtil.transferFormat(act.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"), DateUtil.transferFormat(act.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")));
                    model.setActMaterialUrl(act.getPromotion_url());
                }
            }
            return model;
        } catch (ParseDomainDataException pdde) {
            throw new ParseDomainDataException(context);
        }
    }

    private boolean isFreeLeftWarn(MemberCardDetailEntity.CardInfo cardInfo) {
        return cardInfo.getFree_left_warn() == 1;  //剩余天数小于阈值时，1 是，0 否  服务端返回值
    }

    /**
     * As with isFreeLeftWarn, only the exact value 1 counts as a warning.
     */
    private boolean isActLeftWarn(MemberActEntity actEntity) {
        return actEntity.getLeft_warn() == 1;
    }

    /**
     * Same layout as the history mapper's card count text, but the count is sized 21 and coloured
     * orange. Example: a 2-char prefix, count "150" and a 1-char unit give a 6-char text styled on
     * characters 2 to 4.
     */
    private SpannableStringBuilder buildCustomerCountText(Context context, String count) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.member_total);
        String unit = context.getString(R.string.member_count_take);
        builder.append(total).append(count).append(unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new AbsoluteSizeSpan(21, true), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Only a StrokeSpan marks the money range here; no colour or size is applied.
     */
    private SpannableStringBuilder buildCollectPointConditionText(Context context, String money) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.wx_pay_linit);
        String unit = context.getString(R.string.accumulative_one_point);
        builder.append(total).append(money).append(unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new StrokeSpan(context), total.length(), builder.length() - unit.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The money and the gift name each get a StrokeSpan, and the unit between them stays plain;
     * both ranges are found by subtracting lengths from the end.
     */
    private SpannableStringBuilder buildActGiftText(Context context, String money, String giftName) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.common_condition);
        String unit = context.getString(R.string.can_get);
        builder.append(total).append(money).append(unit).append(giftName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new StrokeSpan(context), total.length(), builder.length() - unit.length() - giftName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), builder.length() - giftName.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * The connecting string sits between the two dates and stays unstyled. Example: two 10-char
     * dates and a 1-char connector give spans [0,10) and [11,21).
     */
    private SpannableStringBuilder buildActDurationRangeText(Context context, String startTime, String endTime) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.common_arrive);
        builder.append(startTime).append(total).append(endTime);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new StrokeSpan(context), 0, startTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), builder.length() - endTime.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Unlike the other helpers, the range end here is total.length() + count.length() instead of a
     * value measured back from the end; both give the same range for this layout.
     */
    private SpannableStringBuilder buildLostCustomerText(Context context, String count) {
        StringBuilder builder = new StringBuilder();
        String total = context.getString(R.string.cause_not_pay);
        String unit = context.getString(R.string.affect_member_count);
        builder.append(total).append(count).append(unit);
        SpannableStringBuilder ssb = new SpannableStringBuilder(builder);
        ssb.setSpan(new AbsoluteSizeSpan(18, true), total.length(), total.length() + count.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)), total.length(), total.length() + count.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), total.length(), total.length() + count.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * daysLeft must be non-null, because equals is called on it.
     */
    private SpannableStringBuilder buildActEndingText(Context context, String daysLeft) {
        StringBuilder builder = new StringBuilder();
        SpannableStringBuilder ssb;
        if (daysLeft.equals("0")) {
            builder.append(context.getString(R.string.member_act_end));
            ssb = new SpannableStringBuilder(builder);
            // The fixed offsets 9 to 12 style three characters of the member_act_end text whatever
            // its content; that text must be at least 12 characters long or setSpan throws.
            ssb.setSpan(new AbsoluteSizeSpan(17, true), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StrokeSpan(context), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String total = context.getString(R.string.member_act_will_end);
            // The day count and the day unit form one styled range. Example: a 4-char prefix with
            // daysLeft "3" and a 1-char day unit gives the range [4,6).
            String day = daysLeft + context.getString(R.string.common_day);
            String expired = context.getString(R.string.member_act_expired);
            String key = context.getString(R.string.member_card_click_update_act);
            String unit = context.getString(R.string.extend_member_act);
            builder.append(total).append(day).append(expired).append(key).append(unit);
            ssb = new SpannableStringBuilder(builder);
            ssb.setSpan(new AbsoluteSizeSpan(17, true), total.length(), total.length() + day.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StrokeSpan(context), total.length(), total.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)), total.length(), total.length() + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click-to-update text is found by measuring back from the end past the trailing
            // unit, so its range is [length minus unit minus key, length minus unit).
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_purple_royal)),
                    builder.length() - unit.length() - key.length(), builder.length() - unit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
