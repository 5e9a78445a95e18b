/*
 * String names for the service-expiry modes: coupon, member card, member list, notify and notify
 * coupon. Three of them are marked for use by the settings page.
 */
package in.fenmevan.nearbymerchant.common;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceExpireMode {

    //优惠(主动) 设置页用
    public static final String MODE_COUPON = "coupon";

    //会员卡  设置页用
    public static final String MODE_MEMBER_CARD = "member_card";

    //会员列表
    public static final String MODE_MEMBER_LIST = "member_list";

    //通知(主动)  设置页用
    public static final String MODE_NOTIFY = "notify";

    //通知优惠(被动)
    public static final String MODE_NOTIFY_COUPON = "notify_coupon";

    /**
     * Only two of the five modes are listed, so an annotated value may take just notify_coupon or
     * member_list.
     */
    @StringDef({MODE_NOTIFY_COUPON, MODE_MEMBER_LIST})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ServiceExpireModeDef {

    }
}
