/*
 * Intent action strings that the app's components send and listen for, each under the
 * in.fenmevan.action. prefix, plus extra key names in a nested class. Sender and receiver must use
 * the same constant, since an action only matches the exact same string.
 */
package in.fenmevan.nearbymerchant.common;

public class IntentActionConstant {

    public static final String ACTION_SHOP_NAME_CHANGE_SUCCESS = "in.fenmevan.action.shop_name_change_success";
    public static final String ACTION_SET_NEW_MESSAGE_NUMBER_CHANGE = "in.fenmevan.action.new_message_num_change";
    public static final String ACTION_SET_NEW_TRADE = "in.fenmevan.action.new_trade";
    public static final String ACTION_MEMBER_PAY_SUCCESS = "in.fenmevan.action.member_pay_success";
    public static final String ACTION_MEMBER_FREE_TRAIL = "in.fenmevan.action.member_free_trail";

    //用于刷新消息中心列表
    public static final String ACTION_MSG_PAGE_REFRESH = "in.fenmevan.action.msg_page_refreshs";

    /**
     * Create, update and delete actions come in sets of three for each of the hb, jd, tz and tm
     * prefixes; the suffix of each value names its operation.
     */
    public static final String ACTION_HB_CREATE = "in.fenmevan.action.hb_create";
    public static final String ACTION_HB_UPDATE = "in.fenmevan.action.hb_update";
    public static final String ACTION_HB_DEL = "in.fenmevan.action.hb_delete";
    public static final String ACTION_JD_CREATE = "in.fenmevan.action.jd_create";
    public static final String ACTION_JD_UPDATE = "in.fenmevan.action.jd_update";
    public static final String ACTION_JD_DEL = "in.fenmevan.action.jd_delete";
    public static final String ACTION_TZ_CREATE = "in.fenmevan.action.tz_create";
    public static final String ACTION_TZ_UPDATE = "in.fenmevan.action.tz_update";
    public static final String ACTION_TZ_DEL = "in.fenmevan.action.tz_delete";
    public static final String ACTION_TM_CREATE = "in.fenmevan.action.tm_create";
    public static final String ACTION_TM_UPDATE = "in.fenmevan.action.tm_update";
    public static final String ACTION_TM_DEL = "in.fenmevan.action.tm_delete";


    /**
     * Extra key names; a receiver must read each key with the same value type that the sender put
     * under it.
     */
    public static class IntentActionExtraKey {
        public static final String EXTRA_NEW_MSG_CHANGE_NUM = "new_msg_change_num";
        public static final String EXTRA_NEW_MSG_TYPE = "new_msg_type";

    }
}
