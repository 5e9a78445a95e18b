/*
 * Builds intents for member payment, card-swipe payment and its cancellation, and customer
 * contact, choosing the target screen from stored flags. The payment builders are instance methods
 * reached through a lazily created singleton and return null instead of throwing when inputs are
 * missing; the contact builders are static.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.easeui.SwipeCardActivity;

import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.ui.activity.ContactUsActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.CustomerServiceActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;

import timber.log.Timber;

public final class IntentHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static IntentHelper instance;

    private IntentHelper() {
    }

    public static IntentHelper getInstance() {
        if (instance == null) {
            synchronized (IntentHelper.class) {
                if (instance == null) {
                    instance = new IntentHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取会员支付页Intent
     * @param context 环境上下文
     * @param isFromScan 是否扫一扫进入   true: 扫一扫进入   false: 其他方式进入
     * @return 返回意图
     */
    public Intent getMemberPayIntent(Context context,boolean isFromScan) {
        Intent intent = null;
        if (context == null) {
            intent = null;
            Timber.e("getMemberPayIntent: param context is null.");
        } else {
            // When is_qf_group is stored true, MemberPayActivity gets the scan flag; otherwise
            // OldMemberPayActivity opens without it. An unset flag counts as false.
            if (SpManager.getInstance(context).getBoolean("is_qf_group",false)) {
                intent = MemberPayActivity.getCallIntent(context,isFromScan);
            }else {
                intent = OldMemberPayActivity.getCallIntent(context);
            }
        }
        return intent;
    }

    public Intent getSwipeCardPayIntent(Context context, String txamt, String merchant) {
        Intent intent = null;
        // All three arguments are required; a failure is logged and null returned.
        if (context == null || TextUtils.isEmpty(txamt) || TextUtils.isEmpty(merchant)) {
            intent = null;
            Timber.e("getSwipeCardPay: param error! context is %s, payNum is W%s, merchantName is %s", context, txamt, merchant);
        } else {
            try {
                // The amount is converted through MoneyUtil.convertToUnitPrice before being passed
                // on; if conversion throws, the stack trace is printed and null returned.
                txamt = MoneyUtil.convertToUnitPrice(txamt,context);
            } catch (Exception e) {
                e.printStackTrace();
                return intent;
            }
            intent = new Intent(context, SwipeCardActivity.class);
            intent.putExtra("txamt", txamt);
            intent.putExtra("merchant", merchant);
            // SwipeCardActivity receives operate_id 5100 here and 5101 from
            // getSwipeCardCancelIntent.
            intent.putExtra("operate_id", 5100);
        }
        return intent;
    }

    public Intent getSwipeCardCancelIntent(Context context, String busicd, String clisn, String txdtm, String syssn, String txamt, String merchant) {
        Intent intent;
        // All seven arguments must be non-empty; unlike the pay intent, txamt is passed on
        // unconverted.
        if (context == null || TextUtils.isEmpty(busicd) || TextUtils.isEmpty(clisn) || TextUtils.isEmpty(txdtm) || TextUtils.isEmpty(syssn) || TextUtils.isEmpty(txamt) || TextUtils.isEmpty(merchant)) {
            intent = null;
            Timber.e("getSwipeCardPay: param error! context is %s, busicd is %s, clisn is %s, txdtm is %s, syssn is %s, txamt is %s, merchantName is %s", context, busicd, clisn, txdtm, syssn, txamt, merchant);
        } else {
            intent = new Intent(context, SwipeCardActivity.class);
            intent.putExtra("busicd", busicd);
            intent.putExtra("clisn", clisn);
            intent.putExtra("txdtm", txdtm);
            intent.putExtra("busicd", busicd);
            intent.putExtra("syssn", syssn);
            intent.putExtra("txamt", txamt);
            intent.putExtra("merchant", merchant);
            intent.putExtra("operate_id", 5101);
        }
        return intent;
    }

    public static Intent getContactCustomerIntent(Context context) {
        return getContactCustomerIntent(context, null);
    }

    public static Intent getContactCustomerIntent(Context ctx, String url) {
        // Builds carrying BGGROUP_ID meta-data open ContactUsActivity and ignore url; others open
        // CustomerServiceActivity with url, which the one-argument overload passes as null.
        return CommonUtils.isBggroup(ctx) ? ContactUsActivity.getCallIntent(ctx)
                : CustomerServiceActivity.getCallingIntent(ctx,url);
    }

}
