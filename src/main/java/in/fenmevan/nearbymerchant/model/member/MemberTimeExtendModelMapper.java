/*
 * Turns an account pay-state record into a membership renewal model. The record's status code and
 * the comparison of its expiry time against the server's "now" are folded into a single string pay
 * status from "1" to "5". The expiry date is reformatted for display, but only for the success and
 * in-progress states.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;

import javax.inject.Inject;

public class MemberTimeExtendModelMapper {
    /**
     * Used only to read the localized error text when the record is missing.
     */
    private Context context;

    @Inject
    public MemberTimeExtendModelMapper(Context mContext) {
        this.context = mContext;
    }

    public MemberTimeExtendModel transfer(AccountPayStateEntity payStateEntity) {
        MemberTimeExtendModel model = new MemberTimeExtendModel();

        // A null record surfaces as a network-style exception carrying a "please retry" message,
        // so callers handle it like a failed request rather than an empty model.
        if (payStateEntity == null) {
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }

        model.setServiceTitle(payStateEntity.getGoods_name());

        // Both times are compared as text in "yyyy-MM-dd HH:mm:ss" form, so the server must send
        // them in exactly that pattern.
        String now = payStateEntity.getNow();
        String expire_time = payStateEntity.getExpire_time();

        // With no expiry time the member is treated as never having joined, which gives status "1"
        // and leaves the expiry field unset.
        if (!TextUtils.isEmpty(expire_time)) {
            if (1 == payStateEntity.getStatus()) {
                if (DateUtil.compareTime(expire_time, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                    //成功，过期时间大于现在时间，会员有效
                    model.setPayStatus("2");
                } else {
                    //成功，过期时间小于现在时间，会员过期
                    model.setPayStatus("3");
                }
            } else if (2 == payStateEntity.getStatus()) {
                if (DateUtil.compareTime(expire_time, now, "yyyy-MM-dd HH:mm:ss") > 0) {
                    //处理中，过期时间大于现在时间，状态处理中
                    model.setPayStatus("4");
                } else {
                    //处理中，过期时间小于现在时间，会员过期
                    model.setPayStatus("5");
                }
            } else {
                //失败，1.尚未开通会员；2.开通会员失败
                model.setPayStatus("1");
                // Returns early so that a failed or unknown status never gets a formatted expiry
                // time.
                return model;
            }
            // Shortens the timestamp to a dotted date-only form, dropping the time of day.
            model.setServiceExpireTime(DateUtil.transferFormat(payStateEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        } else {
            model.setPayStatus("1");
        }

        return model;
    }
}
