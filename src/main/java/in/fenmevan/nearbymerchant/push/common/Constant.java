/*
 * Gathers the push connection settings used across the push package: client identity fields,
 * server addresses, retry counts, intervals and timeouts, printer defaults, broadcast action names
 * and the keys for stored settings. The fields without final can be reassigned at runtime, so code
 * reading them gets the latest value rather than a fixed constant.
 */
package in.fenmevan.nearbymerchant.push.common;

import android.os.Build;

public class Constant {

  public static String platform = "android";
  /**
   * Read once, when the class is loaded.
   */
  public static String platform_ver = Build.VERSION.RELEASE;
  public static String sdk = "pushcore";
  public static String app_type = "601";
  public static String secret_key = "123456";

  /**
   * Not final, and it starts with the same value as ONLINE_URL.
   */
  public static String URL = "ws://push.merchant-service.example";

  public static final String DEFAULT_PRINTER_IP = "";
  /**
   * Kept as a string to match how the printer port is stored under SPKey.STRING_PRINTER_PORT.
   */
  public static final String DEFAULT_PRINTER_PORT = "9100";

  public static final String SUN_MI_IDENTIFY = "nearmcht:sunmi-printer";

  public static String printer_device_id = "";
  public static final String PRINT_ORDER_CACHE_FILE_NAME = "merchant_cache_print_order.data";

  public static final int DEFAULT_RECONNECT_COUNT = 10;//心跳未响应 重新连接次数
  public static final int DEFAULT_TIMEOUT = 90000;//DEFAULT_REQ_RES_TIMEOUT
  public static final int DEFAULT_RECONNECT_INTERVAL = 10000;
  public static final int DEFAULT_RESEND_COUNT = 3;
  public static final int DEFAULT_HEARTBEAT_INTERVAL = 50000;
  public static final int DEFAULT_CONNECT_TIMEOUT = 20000;//连接时长超出
  public static final int DEFAULT_PRINTER_RECONNECT_COUNT = 5;//打印机重新连接次数
  public static final int DEFAULT_RECONNECT_PRINTER_INTERVAL = 1000;

  public static final String TEST_URL = "ws://203.0.113.106:9997";
  public static final String ONLINE_URL = "ws://push.merchant-service.example";
  public static final String QA_URL = "ws://203.0.113.107:9992";

  /**
   * Negative so they cannot collide with real non-negative result codes.
   */
  public static final int REQUEST_TIMEOUT = -1;
  public static final int REQUEST_SHUTDOWN = -2;

  public static final String QA_APP_SECRET = "123456";
  public static final String QA_APP_TYPE = "123456";

  /**
   * All four actions share the app package prefix, which keeps them apart from other apps'
   * broadcasts.
   */
  public final static String ACTION_BROADCAST_CONNECT_FAILED = "in.fenmevan.nearbymerchant.ACTION_PRINTER_CONNECT_FAILED";
  public final static String ACTION_BROADCAST_CONNECT_SUCCESS = "in.fenmevan.nearbymerchant.ACTION_PRINTER_CONNECT_SUCCESS";
  public final static String ACTION_BROADCAST_PRINTER_ERROR = "in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR";
  public final static String ACTION_BROADCAST_DISCONNECT_PRINTER = "in.fenmevan.nearbymerchant.ACTION_PRINTER_DISCONNECT";

  public static final int MAX_QUERY_PRINTER_STATUS_TIMEOUT = 5000;
  /**
   * The default query timeout of 2000 stays below the 5000 maximum.
   */
  public static final int DEFAULT_QUERY_PRINTER_STATUS_TIMEOUT = 2000;


  /**
   * Key names for stored settings. The prefix of each constant names the stored type, for example
   * LONG_, INT_, STRING_ or BOOLEAN_, and getters must read each key with the same type.
   */
  public final static class SPKey {
    public static final String LONG_HEARTBEAT_INTERVAL = "heartbeat_interval";
    public static final String LONG_RECONNECT_INTERVAL = "reconnect_interval";
    public static final String LONG_MSG_RESENT_INTERVAL = "msg_resend_interval";
    public static final String INT_RECONNECT_COUNT = "reconnect_count";
    public static final String INT_RESEND_COUNT = "msg_resend_count";
    public static final String INT_MSG_TIMEOUT = "msg_timeout";

    public static final String STRING_SUNMI_PRINTER_DEVICE_ID = "sunmi_printer_device_id";
    public static final String STRING_ETHERNET_PRINTER_DEVICE_ID = "printer_device_id";
    public static final String STRING_BIND_BLUETOOTH_PRINTER_DEVICE_ID = "string_bind_printer_address";
    public static final String STRING_TEMP_BLUETOOTH_PRINTER_MAC = "string_temp_printer_address";
    public static final String STRING_PRINTER_DEVICE_NAME = "printer_device_name";

    public static final String STRING_PUSH_URL = "push_url";
    public static final String STRING_PRINTER_IP = "printer_ip";
    public static final String STRING_PRINTER_PORT = "printer_port";
    public static final String STRING_TEMP_PRINTER_IP = "temp_printer_ip";
    public static final String STRING_TEMP_PRINTER_PORT = "temp_printer_port";
    /**
     * The only key without final, so it can be reassigned.
     */
    public static String BOOLEAN_BLUETOOTH_PRINTER_PUSH_OPEN = "bluetooth_printer_push_open";
    public static final String INTEGER_PRINTER_PLAN = "int_printer_plan";
  }

  /**
   * Two fixed printer ids: 1 for the default printer and 2 for the Bluetooth one.
   */
  public static class PrinterId {
    public final static int DEFAULT_PRINTER_ID = 1;
    public final static int DEFAULT_BLUETOOTH_PRINTER_ID = 2;
  }


}
