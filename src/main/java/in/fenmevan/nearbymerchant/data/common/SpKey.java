/*
 * Key strings, each naming one saved setting, flag, counter, timestamp or cached value. A lookup
 * matches the string value, not the constant name. So no two constants may share a value, and a
 * value cannot be edited without leaving data saved under the old string behind. Most constant
 * names start with the type the entry holds, such as BOOLEAN_, INT_, LONG_ or STRING_, but the
 * values follow no single style.
 */
package in.fenmevan.nearbymerchant.data.common;

public class SpKey {

  /**
   * A different key from OP_REMEMBER_PW_CHECKED, so the operator's remember-password choice is
   * stored apart from this one.
   */
  public static final String REMEMBER_PASS_CHECKED = "remember_pass_checked";
  public static final String INT_AUDIT_STATE = "int_audit_state";
  public static final String STRING_AUDIT_TITLE = "string_audit_title";
  public static final String BOOLEAN_CLICK_AUDIT_KNOW = "boolean_click_audit_know";
  /**
   * The value drops the BOOLEAN_ prefix, as many here do; code must pass the constant, because
   * "boolean_is_qf_group" would be a different key.
   */
  public static final String BOOLEAN_IS_QF_GROUP = "is_qf_group";
  public static final String BOOLEAN_IS_JOINT = "boolean_is_joint";

  public static final String BOOLEAN_NEED_UPDATE = "need_update";
  public static final String STRING_APK_FILE_PATH = "apk_file_path";
  public static final String STRING_APP_VERSION = "app_version";
  public static final String BOOLEAN_SETTING_PRINTER_PUSH_SWITCH = "setting_printer_push_switch";
  public static final String BOOLEAN_SUNMI_PRINTER_PUSH_SWITCH = "sunmi_printer_push_switch";
  /**
   * Values are case-sensitive, and this one and the next two are camelCase, unlike the snake_case
   * keys around them.
   */
  public static final String BOOLEAN_SETTING_BOOLEAN_PRINT_SWITCH = "settingPrintSwitch";
  public static final String BOOLEAN_IS_DEVICE_SUPPORT_PRINT = "isDeviceSupportPrint";
  public static final String BOOLEAN_IS_PAY_SUCCESS = "isPaySuccess";
  /**
   * Three first-use flags with distinct values; each is its own entry, so setting one leaves the
   * other two unchanged.
   */
  public static final String FIRST_USE_WX_QRCODE = "first_use_wx_qrcode";
  public static final String FIRST_USE_WX_CODE = "first_use_wx_code";
  public static final String FIRST_USE_STORED_VALUE_CODE = "first_use_stored_value_code";
  public static final String STRING_APP_SHARE_INFO = "app_share_info";
  public static final String BOOLEAN_FIRST_COUPON_TEMPLATE = "boolean_first_coupon_template";
  public static final String STRING_COUPON_GUIDE_VIDEO_URL = "coupon_guide_video_url";
  public static final String STRING_COUPON_GUIDE_VIDEO_URL_DOWNLOAD =
      "coupon_guide_video_url_download";
  public static final String STRING_COUPON_GUIDE_VIDEO_PATH = "coupon_guide_video_path";
  public static final String BOOLEAN_SHOW_PREPAY_TRADE = "boolean_show_prepay_trade";
  /**
   * The value is the constant name itself in upper case, so a lowercase spelling of the same words
   * is a different key.
   */
  public static final String BOOLEAN_SHOW_SKIP_BUTTON = "BOOLEAN_SHOW_SKIP_BUTTON";
  /**
   * The value reads as a first-use key rather than matching the constant name; the string shown is
   * the one that is stored.
   */
  public static final String BOOLEAN_SHOW_SCAN_ALIPAY_GUIDE = "first_use_alipay_scan_pay";
  /**
   * 第一次使用支付宝扫码枪支付
   */
  public static final String BOOLEAN_FIRST_USE_ALIPAY_QRCODE = "first_use_alipay_qrcode";
  /**
   * 微信支付的类型 微信记录上次是刷卡还是扫码的方式 Setting 之前保存变成这个
   */
  public static final String INT_WECHAT_PAY_TYPE = "wechat_pay_type";
  /**
   * 支付宝支付的类型 支付宝记录上次是刷卡还是扫码的方式 Setting 之前保存变成这个
   */
  public static final String INT_ALIPAY_TYPE = "alipay_type";

  public static final String LONG_UPDATE_DIALOG_NEXT_SHOW_TM = "long_update_dialog_next_show_tm";
  public static final String USERNAME = "username";
  public static final String STRING_USER_QRCODE_BG_URL = "user_qrcode_bg_url";
  public static final String STRING_CACHE_APP_INIT = "cache_app_init_notify_change";
  /**
   * The value ends in a numeric suffix; a key with another suffix is a different entry, so data
   * saved under another suffix is not read through this one.
   */
  public static final String STRING_CACHE_APP_CONFIG = "cacheAppConfig_4_3_1";
  public static final String STRING_INIT_SIGNUP_CONTROL = "signup_control";

  public static final String BOOLEAN_SHOW_FEEDBACK_DIALOG = "boolean_show_feedback_dialog";
  public static final String LONG_FEEDBACK_DIALOG_SHOW_INTERVAL =
      "long_feedback_dialog_show_interval";
  /**
   * The next two constants also carry the INT_ prefix, and their values, such as
   * "start_page_skip_time", do not repeat the constant names.
   */
  public static final String INT_PATCH_UPDATE_TYPE = "patch_update_type";
  public static final String INT_PATCH_UPDATE_DESC = "patch_update_desc";
  public static final String INT_START_PAGE_SHOW_TIME = "start_page_skip_time";

  public static final String BOOLEAN_HAS_SHOWED_KEEP_LIVE_PERMISSION_SET_DIALOG =
      "boolean_has_showed_keep_live_permission_set_dialog";
  public static final String BOOLEAN_IS_SHOW_CREATE_COUPON_ACT_SUCCESS_TIP =
      "is_show_create_coupon_act_success_tip";
  public static final String BOOLEAN_IS_SHOW_COUPON_RECOMMEND = "is_show_coupon_recommend";
  public static final String BOOLEAN_IS_FIRST_GOODENTRY = "is_first_goodentry";
  public static final String BOOLEAN_CONFIG_FILTER_POST_FORM = "config_filter_post_form";

  /**
   * The value spells out "timestamp" where the constant name ends in TM.
   */
  public static final String LONG_APP_INSTALL_OR_UPDATE_TM =
      "long_app_install_or_update_timestamp";
  /**
   * Four server-URL keys in camelCase; the value of STRING_FENMEVAN_SERVER_URL2 does not follow
   * the pattern of STRING_FENMEVAN_SERVER_URL, so neither key can be derived from the other.
   */
  public static final String STRING_QT_SERVER_URL = "qtServerUrl";
  public static final String STRING_BIG_MERCHANT_SERVER_URL = "bigMerchantServerUrl";
  public static final String STRING_FENMEVAN_SERVER_URL = "fenmevanServerUrl";
  public static final String STRING_FENMEVAN_SERVER_URL2 = "haojinServerUrl2";
  public static final String BOOLEAN_VERIFY_HTTPS_CERTIFICATE = "verify_https_certificate";
  //热修复 供线下使用
  public static final String OFFLINE_DEV = "offline_dev";
  //热修复 更新反馈开关
  public static final String BOOLEAN_INIT_UPLOAD_CLIENT_LOG = "upload_client_log";
  public static final String STRING_HOT_FIX_SERVER_URL = "hotfixServerUrl";

  public static final String STRING_PUSH_SDK_TYPE = "push_sdk_type";
  public static final String STRING_SETTING_PUSH_CLIENT_ID = "settingPushClientId";
  /**
   * The constant name has a doubled underscore, but its value is plain camelCase; refer to it by
   * the constant exactly as spelled.
   */
  public static final String BOOLEAN_SETTING__VOICE_SWITCH = "settingPushVoiceSwitch";

  public static final String STRING_HYBRID_UPDATE_ZIP_TAG = "hybrid_update_zip_tag";

  public static final String STRING_TRADE_LIST_NOTIFY_ID = "trade_list_notify_id";

  // 会员中心：用户手动修改或删除的活动
  // 用于活动创建中上报当前创建的活动ID，手机端保存，等待初始化服务器返回最新活动，如果二者一致，就进行提示
  public static final String BOOLEAN_IS_SHOW_MEMBER_POPUP_TIP = "is_show_member_popup_tip";
  public static final String STRING_UPDATED_MEMBER_CARD_ACT_ID = "updated_member_card_act_id";
  public static final String STRING_SERVICE_TIP_ID = "string_service_tip_id";
  /**
   * Both values here are spelled differently from their constant names, and lookups need the
   * values exactly as written.
   */
  public static final String STRING_ENCRYPT = "encrpt";
  public static final String STRING_ENV_TYPE = "evn_type";

  public static final String BOOLEAN_SHOWED_MEMBER_ACT_EXPIRE = "showed_member_act_expire";
  public static final String BOOLEAN_SHOWED_MEMBER_CARD_FREE_EXPIRE = "showed_member_card_free_expire";
  public static final String BOOLEAN_SHOWED_COUPON_FREE_EXPIRE = "showed_coupon_free_expire";
  /**
   * The value starts with is_show although the constant has the STRING_ prefix.
   */
  public static final String STRING_INIT_TRADELIST_STATISTIC = "is_show_tradelist_statistic";
  public static final String BOOLEAN_SHOW_BALANCE = "show_balance";
  public static final String BOOLEAN_SCREEN_STAY_LIT = "boolean_screen_stay_lit";

  /**
   * 操作员是否勾选记住密码
   */
  public static final String OP_REMEMBER_PW_CHECKED = "operator_remember_pw_checked";

  /**
   * 显示过报名页
   */
  public static final String BOOLEAN_HAS_SHOWED_SPECIAL_SALE_EXPLAIN_DIALOG =
      "has_showed_special_sale_explain_dialog";

  public static final String BOOLEAN_SHOWED_MEMBER_CREATE_ACT_SUC_GUIDE =
      "showed_member_create_act_suc_guide";
  /**
   * 未读客服消息数
   */
  public static final String INT_UNREAD_CUSTOMER_SERVICE_MSG_COUNT =
      "unread_customer_service_count";

  /**
   * 第一次收款成功导流活动信息，h5 消息
   */
  public static final String STRING_OUTREACH_ACTIVITY_CACHE_MSG = "outreach_activity_cache_msg";
  // 判断是否显示高亮汽车红包msg
  public static final String BOOLEAN_SHOWED_BUS_KING_NEW_TAG = "boolean_showed_bus_king_new_tag";
  // 用于MainActivity左上角MsgCenter的未读和已读图标显示,最后一次请求系统信息的时间戳
  public static final String LONG_TIMESTAMP_LATEST_SYSTEM_MSG = "long_timestamp_latest_system_msg";
  // 用于MainActivity底部CustomerService
  // 的未读和已读图标显示,最后一次,请求数据id对应的最终消息条目的时间戳（数据id和数据消息条目任意值变化,都可以视为版本余同步状态）。数据id是最近3个月的最后一天的时间戳。
  public static final String LONG_TIMESTAMP_LATEST_DATA_MSG = "long_timestamp_latest_data_msg";

  /**
   * 是否第一次设置收款方式，如果是第一次，判定第一次设为微信收款，打标记到本地
   */
  public static final String INT_LAST_CASH_COLLECTION_MODE = "last_cash_collection_mode";

  public static final String LONG_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_FIRST =
      "long_update_dialog_show_interval_after_first";
  public static final String LONG_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_SECOND =
      "long_update_dialog_show_interval_after_second";
  //崩溃强制升级临时不升级计数器
  public static final String INT_TEMPORARY_NO_UPDATE_COUNT = "int_temporary_no_update_count";

  /**
   * 是否显示过应用引导
   */
  public static final String BOOLEAN_HAS_SHOWED_APP_GUIDE = "hasShowedAppGuide";

  /**
   * 是否显示过交易引导
   */
  public static final String BOOLEAN_HAS_SHOWED_TRADE_GUIDE = "BOOLEAN_HAS_SHOWED_TRADE_GUIDE";

  public static final String STRING_HOME_SERVICES = "string_home_services";
  public static final String INT_LAST_LOGIN_WAY = "last_login_way";

  public static final String BOOLEAN_HAS_NEW_READY_PATCH = "has_new_ready_patch";

  /**
   * 缓存权限
   */
  public static final String PERMISSION_SALES = "PERMISSION_SALES";
  /**
   * Like PERMISSION_SALES above, each value here equals its constant name in upper case, so these
   * cannot collide with the lowercase keys.
   */
  public static final String PERMISSION_REFUND = "PERMISSION_REFUND";
  public static final String PERMISSION_COUPON = "PERMISSION_COUPON";
  public static final String PERMISSION_MEMBER = "PERMISSION_MEMBER";
  public static final String PERMISSION_SHOP_NOTICE = "PERMISSION_SHOP_NOTICE";
  public static final String PERMISSION_PREPAID = "PERMISSION_PREPAID";
  public static final String PERMISSION_CARD = "PERMISSION_CARD";


  /**
   * 时间差
   */
  public static final String LONG_TIME_DIFFER_WITH_SERVER = "time_differ_with_server";

  /**
   * The value shortens the name's JSONSTRING to jsonstr.
   */
  public static final String STRING_HYBRID_UPDATE_MAP_JSONSTRING =
      "hybrid_update_map_jsonstr";
  /**
   * 显示现金收款引导
   */
  public static final String BOOLEAN_HAS_SHOWED_CASH_COLLECTION_GUIDE =
      "has_showed_cash_collection_guide";

}
