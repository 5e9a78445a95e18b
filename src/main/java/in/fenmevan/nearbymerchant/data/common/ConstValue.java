/*
 * Holds server base URLs and shared numeric and string constants. The URL fields are mutable
 * statics. Each starts from the online or test constant that IS_STORE_ENV selects when the class
 * loads. The three change methods later overwrite them with the online, QA or offline debug set
 * taken from the nested URL groups. Code that reads a field after a switch sees the new server, so
 * a switch must run before any request meant to use it. The remaining constants are fixed codes
 * for pay modes, coupon states, paging, intervals and trade types.
 */
package in.fenmevan.nearbymerchant.data.common;

public class ConstValue {

  /* basic config */
  //正式环境 true ,测试环境false
  public static boolean IS_STORE_ENV = Boolean.TRUE;
  //是否是mock模式，不是mock模式就走真实服务器
  public static boolean MOCK_MODE = Boolean.FALSE;

  /**
   * Evaluated once when the class initializes, so assigning IS_STORE_ENV later does not change
   * this URL or the other initialized ones.
   */
  public static String SERVER_BY_FENMEVAN_URL =
      IS_STORE_ENV ? URL.SERVER_BY_FENMEVAN.ON_LINE : URL.SERVER_BY_FENMEVAN.ON_LINE_TEST;

  public static String SERVER_BY_FENMEVAN_URL2 =
      IS_STORE_ENV ? URL.SERVER_BY_FENMEVAN.ON_LINE : URL.SERVER_BY_FENMEVAN.ON_LINE_TEST;

  /**
   * Both branches choose the same constant, so this URL is the real online domain whatever
   * IS_STORE_ENV holds.
   */
  public static String SERVER_BY_FENMEVAN_URL_REAL =
      IS_STORE_ENV ? URL.SERVER_BY_FENMEVAN_REAL.ON_LINE : URL.SERVER_BY_FENMEVAN_REAL.ON_LINE;

  public static String SERVER_BY_QT_URL =
      IS_STORE_ENV ? URL.SERVER_BY_QT.ON_LINE : URL.SERVER_BY_QT.ON_LINE_TEST;

  public static String PAY_URL = IS_STORE_ENV ? URL.PAY.ON_LINE : URL.PAY.ON_LINE_TEST;
  public static String GOODS_MANAGE_URL =
      IS_STORE_ENV ? URL.SERVER_GOODS_MANAGE.ON_LINE : URL.SERVER_GOODS_MANAGE.ON_LINE_TEST;

  public static String PAY_TRADE_QUERY_URL =
      IS_STORE_ENV ? URL.PAY_QUERY.ON_LINE : URL.PAY_QUERY.ON_LINE_TEST;

  public static String SERVER_HOT_FIX_URL =
      IS_STORE_ENV ? URL.SERVER_HOTFIX.ON_LINE : URL.SERVER_HOTFIX.ON_LINE_TEST;

  /**
   * 切换环境
   */
  public static void changeEnvToOffLineDebug() {
    // The switch methods reassign every mutable URL except SERVER_BY_FENMEVAN_URL_REAL, so callers
    // that copied a URL earlier keep the old value.
    SERVER_BY_FENMEVAN_URL = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG;
    SERVER_BY_FENMEVAN_URL2 = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG2;
    SERVER_BY_QT_URL = URL.SERVER_BY_QT.OFF_LINE_DEBUG;
    PAY_URL = URL.PAY.OFF_LINE_DEBUG;
    PAY_TRADE_QUERY_URL = URL.PAY_QUERY.OFF_LINE_DEBUG;
    GOODS_MANAGE_URL = URL.SERVER_GOODS_MANAGE.OFF_LINE_DEBUG;
    SERVER_HOT_FIX_URL = URL.SERVER_HOTFIX.OFF_LINE_DEBUG;
  }

  /**
   * QA mode uses the debug servers for both Fenmevan URLs but the test servers for everything else.
   */
  public static void changeEvnToQA() {

    SERVER_BY_FENMEVAN_URL = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG;
    SERVER_BY_FENMEVAN_URL2 = URL.SERVER_BY_FENMEVAN.OFF_LINE_DEBUG2;
    SERVER_BY_QT_URL = URL.SERVER_BY_QT.ON_LINE_TEST;
    PAY_URL = URL.PAY.ON_LINE_TEST;
    PAY_TRADE_QUERY_URL = URL.PAY_QUERY.ON_LINE_TEST;
    GOODS_MANAGE_URL = URL.SERVER_GOODS_MANAGE.ON_LINE_TEST;
    SERVER_HOT_FIX_URL = URL.SERVER_HOTFIX.ON_LINE_TEST;
  }

  /**
   * 切换环境
   */
  public static void changeEvnToOnline() {
    // Puts back exactly the values the initializers choose when IS_STORE_ENV is true, including
    // SERVER_BY_FENMEVAN_URL2 taking the same ON_LINE constant as SERVER_BY_FENMEVAN_URL.
    SERVER_BY_FENMEVAN_URL = URL.SERVER_BY_FENMEVAN.ON_LINE;
    SERVER_BY_FENMEVAN_URL2 = URL.SERVER_BY_FENMEVAN.ON_LINE;
    SERVER_BY_QT_URL = URL.SERVER_BY_QT.ON_LINE;
    PAY_URL = URL.PAY.ON_LINE;
    PAY_TRADE_QUERY_URL = URL.PAY_QUERY.ON_LINE;
    GOODS_MANAGE_URL = URL.SERVER_GOODS_MANAGE.ON_LINE;
    SERVER_HOT_FIX_URL = URL.SERVER_HOTFIX.ON_LINE;
  }

  public static class OperatorPermission {

    public static String REFUND = "refund";
  }

  public static class RESPOND_CODE {

    // 正确
    public final static String RESPCD_SUCCESS = "0000";

    // 未登录 2002
    public final static String RESPCD_NO_LOGIN = "2002";

    // 账号被踢出
    public final static String RESPCD_LOGIN_ERROR = "2100";

    public final static String RESPCD_LOGIN_ERROR2 = "1117";
  }

  /**
   * Each nested group lists one service's base addresses per environment; only the mutable fields
   * above change at runtime, never these constants.
   */
  public static class URL {

    public class PAY {

      public static final String ON_LINE = "https://api.paysvc.example";
      public static final String ON_LINE_TEST = "https://api.qa.paysvc-test.example";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.3:8022";
    }

    public class PAY_QUERY {

      public static final String ON_LINE = "https://o2.paysvc.example";
      public static final String ON_LINE_TEST = "https://o2.qa.paysvc-test.example";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.4:9020";
    }

    public class SERVER_BY_QT {

      public static final String ON_LINE = "https://o.paysvc.example/";
      public static final String ON_LINE_TEST = "https://o.qa.paysvc-test.example";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.2:6200";
    }

    public class SERVER_BY_FENMEVAN {

      public static final String ON_LINE = "https://wx.paysvc.example";
      /**
       * Same string as OFF_LINE_DEBUG, so when IS_STORE_ENV is false the initial Fenmevan URL
       * already points at the debug server.
       */
      public static final String ON_LINE_TEST = "http://203.0.113.1:6202";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.1:6202";
      /**
       * Aliases OFF_LINE_DEBUG, so SERVER_BY_FENMEVAN_URL2 ends up equal to SERVER_BY_FENMEVAN_URL in
       * debug and QA modes.
       */
      public static final String OFF_LINE_DEBUG2 = OFF_LINE_DEBUG;
    }

    /**
     * Holds only an online address, which both branches of the SERVER_BY_FENMEVAN_URL_REAL
     * initializer use.
     */
    public class SERVER_BY_FENMEVAN_REAL {

      /**
       * 正式域名
       */
      public static final String ON_LINE = "https://api.localshop.example";
    }

    public class SERVER_GOODS_MANAGE {

      public static final String ON_LINE = "https://sh.paysvc.example";
      public static final String ON_LINE_TEST = "http://203.0.113.6:9091";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.3:9099";
    }

    public class SERVER_APP_INIT {

      public static final String ON_LINE = "https://init.paysvc.example";
      public static final String ON_LINE_TEST = "http://203.0.113.6:9100";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.7:6201";
    }

    public class SERVER_HOTFIX {

      public static final String ON_LINE = "https://o.paysvc.example";
      public static final String ON_LINE_TEST = "http://203.0.113.6:9180";
      public static final String OFF_LINE_DEBUG = "http://203.0.113.5:9181";
    }

    /**
     * Fixed addresses with no test or debug variant, so no environment switch changes them.
     */
    public class SERVER_SWIPE_CARD {

      public static final String TRADE_API = "https://api.paysvc.example/";
      public static final String OPEN_API = "https://0.openapi2.paysvc.example/";
    }
  }

  /**
   * Scan is 1 and QR code is 2 here, while PayStyle numbers them the other way (PAY_QR_CODE 1,
   * PAY_SCAN 2), so values from the two sets must not be mixed.
   */
  public final static int SCAN_PAY_MODE = 1;
  public final static int QRCODE_PAY_MODE = 2;

  public final static int COUPON_ACTIVITY_STAT_UNDER_WAY = 1;//进行中
  public final static int COUPON_ACTIVITY_STAT_FINISH = 2;//已结束

  /**
   * Odd codes are card swipe and even codes are QR, with WeChat at 1 and 2 and Alipay at 3 and 4.
   */
  public final static int WE_CHAT_SWING_CARD_PAY = 1;
  public final static int WE_CHAT_QRCODE_PAY = 2;
  public final static int ALIPAY_SWING_CARD_PAY = 3;
  public final static int ALIPAY_QRCODE_PAY = 4;

  public final static String QINIU_FUNC = "near-merchant";
  public static final String MODE_OPUSER = "opuser";
  public static final String MODE_MANAGE = "manage";

  //===============分页查询==============//

  // 页码
  public static final int PAGE_NUM_INIT = 0;

  // 页尺寸
  public static final int PAGE_SIZE = 10;

  public static final int PAGE_SIZE_20 = 20;

  public static final String PIC_SIZE_MIDDLE = "_320";

  /**
   * Seven days in milliseconds: 7 × 24 × 3600 = 604800 seconds, times 1000l gives 604,800,000 as a
   * long; the update intervals below use the same form, with three days being 259,200,000.
   */
  public static final long FEEDBACK_DIALOG_SHOW_INTERVAL_DURATION = 7 * 24 * 3600 * 1000l;

  /**
   * 第一次更新弹窗提示时间
   */
  public static final long APP_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_FIRST_SHOW = 3 * 24 * 3600 * 1000l;
  /**
   * 第二次更新弹窗提示时间（线上）
   */
  public static final long APP_UPDATE_DIALOG_SHOW_INTERVAL_AFTER_SECOND_SHOW =
      7 * 24 * 3600 * 1000l;

  /**
   * Joins the two trade types with a comma using the same strings as TRADE_TYPE_PAYMENT and
   * TRADE_TYPE_REFUND, so changing either of those means changing this too.
   */
  public static final String TRADE_TYPE_ALL = "payment,refund";
  public static final String TRADE_TYPE_PAYMENT = "payment";
  public static final String TRADE_TYPE_REFUND = "refund";
}
