/*
 * Converts an AccountPayStateEntity into an AccountPayStateModel for display. map turns the
 * entity's status and overdue flags into a string pay-state code. It then reads that code back
 * from the model to decide whether the account counts as expired, which tip to build, whether the
 * tip shows, and which pay button label to use. All text and colors come from resources on the
 * injected Context. Any exception raised while mapping is rethrown as ParseDomainDataException
 * carrying the original message.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import javax.inject.Inject;

public class AccountPayStateModelMapper {

    /**
     * Used only to resolve string and color resources for the tip and the button text.
     */
    private Context context;

    @Inject
    public AccountPayStateModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Example: status 1 with overdue 1 gives code "3", which counts as expired. The tip is then
     * shown whatever left_warn holds, uses the expired text, and the button reads common_open_now.
     */
    public AccountPayStateModel map(AccountPayStateEntity entity) {
        AccountPayStateModel accountPayStateModel = new AccountPayStateModel();
        try {
            int status = entity.getStatus();
            int overdue = entity.getOverdue();
            // Status 0 gives code "1". That code is not expired and gets an empty button label.
            if (status == 0) {
                accountPayStateModel.setAccountPayState("1");
            }

            if (status == 1) {
                if (overdue == 0) {
                    accountPayStateModel.setAccountPayState("2");
                } else {
                    accountPayStateModel.setAccountPayState("3");
                }
            }

            if (status == 2) {
                if (overdue == 0) {
                    accountPayStateModel.setAccountPayState("4");
                } else {
                    accountPayStateModel.setAccountPayState("5");
                }
            }


            accountPayStateModel.setExpireTime(entity.getExpire_time());
            // The tip shows when the entity sets left_warn to 1 or when the code is "3" or "5".
            accountPayStateModel.setShowExpireTip(entity.getLeft_warn() == 1 || isAccountExpired(accountPayStateModel.getAccountPayState()));
            // Expired codes get a fixed message. Any other code gets a countdown built from
            // left_day.
            if (isAccountExpired(accountPayStateModel.getAccountPayState())) {
                accountPayStateModel.setExpireTip(getExpiredTip(accountPayStateModel.getAccountPayState()));
            } else {
                accountPayStateModel.setExpireTip(getSurplusFreeDaysSSB(accountPayStateModel.getAccountPayState(), entity.getLeft_day()));
            }
            accountPayStateModel.setFree(entity.getFree());
            accountPayStateModel.setLoseMemberNum(entity.getMember_num());
            accountPayStateModel.setPayBtnText(getPayBtnText(accountPayStateModel.getAccountPayState()));
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }
        return accountPayStateModel;
    }

    /**
     * 获取format过的过期时间提醒
     *
     * @return SpannableStringBuilder
     */
    protected SpannableStringBuilder getSurplusFreeDaysSSB(String status, int expireDay) {
        // The text is built as prefix + middle + suffix. Only the middle part is styled later, so
        // each part's length must be known.
        StringBuilder sb = new StringBuilder();
        String char1;
        String char2;
        String char3;
        // Zero days left uses the "today" wording as the middle part. Any other value uses the
        // number of days followed by the day unit.
        if (expireDay == 0) {
            // The free-trial prefix is used only for code "2". Every other code gets the
            // member-service prefix.
            char1 = status.equals("2") ? context.getString(R.string.free_trail_will) : context.getString(R.string.member_service);
            char2 = context.getString(R.string.today);
            char3 = context.getString(R.string.expire);
            sb.append(char1)
                    .append(char2)
                    .append(char3);
        } else {
            char1 = status.equals("2") ? context.getString(R.string.free_trail_will) : context.getString(R.string.member_service);
            char2 = expireDay + context.getString(R.string.common_day);
            char3 = context.getString(R.string.after_to_expire);
            sb.append(char1)
                    .append(char2)
                    .append(char3);
        }
        SpannableStringBuilder styledSSB = new SpannableStringBuilder(sb);
        // The span starts where char1 ends and stops where char3 begins. Example: char1 length 4,
        // char2 "3"+day of length 2, char3 length 3 gives sb length 9 and a span over [4, 6). The
        // size is 16 dip because the second argument is true.
        styledSSB.setSpan(new AbsoluteSizeSpan(16, true), char1.length(), sb.length() - char3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same middle range orange, so the day count or "today" stands out from the
        // surrounding text.
        styledSSB.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)), char1.length(), sb.length() - char3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledSSB;
    }


    /**
     * Code "3" gets the free-trial expired tip. Any other code, in practice "5", gets the
     * member-service expired text.
     */
    private SpannableStringBuilder getExpiredTip(String status) {
        if (status.equals("3")) {
            return new SpannableStringBuilder(context.getString(R.string.member_card_account_free_expire_tip));
        } else {
            return new SpannableStringBuilder(context.getString(R.string.common_member_service_has_expired));
        }
    }

    /**
     * Codes "2" and "3" read "open now", and "4" and "5" read "buy now". Any other code, such as
     * "1", gets an empty string rather than null.
     */
    protected String getPayBtnText(String accountPayState) {
        if (accountPayState.equals("2") || accountPayState.equals("3")) {
            return context.getString(R.string.common_open_now);
        } else if (accountPayState.equals("4") || accountPayState.equals("5")) {
            return context.getString(R.string.common_buy_now);
        }
        return "";
    }

    /**
     * Only codes "3" and "5" count as expired. A null status would throw here.
     */
    protected boolean isAccountExpired(String status) {
        return status.equals("3") || status.equals("5");
    }

}
