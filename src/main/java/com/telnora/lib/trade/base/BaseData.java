package com.telnora.lib.trade.base;

import java.util.List;

/**
 * Session values of the trade SDK, filled by login, init and device activation.
 */
public class BaseData {
    public static String userid;
    public static String opuid;
    public static String groupid;
    /** Session of the logged-in merchant, sent with every request as the "sessionid" cookie. */
    public static String sessionid;
    public static String appid;
    public static List<String> terminalIDs;
    public static byte[] ENCRYKEY;
    public static byte[] DES_KEY;
    public static int REVERSAL_TIMES = 3;
    public static int OFFINE_TIMEOUT = 20;
    public static int ONLINE_TIMEOUT = 50;
    /** Seconds by which local time is ahead of the server. */
    public static long timeStamp;
}
