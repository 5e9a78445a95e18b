/*
 * Holds timeouts, intervals, endpoints and the SDK version string; KEEP_ALIVE_TIME sets the
 * heartbeat period, and SDK_VERSION goes into every packet the push controller builds.
 */
package cyrabex.pushlibrary;

/**
 * 常量
 */
public class PushConstant {

    public static int Connect_TimeOut = 20000;//连接timeout,默认20秒
    public static int R_W_TimeOut = 90000;//读取时间，默认90秒
    public static int KEEP_ALIVE_TIME = 60000;  //默认保持心跳间隔为 60秒
    public static String TAG = "PSDK_LOG";
    /**
     * socket连接及发送数据的超时时间
     **/
    public static final int RESEND_TIME = 30000; //数据发送超时时间为30秒
    public static final int RECONNECT_TIME = 20000; //重连时间20秒
    public static final String BASE_URL = "wss://push.example";
    public static final String SDK_VERSION = "v1.0.14";
    public static final String GET_ADDRESS_URL = "https://push.example/pushapi/v1/getservice";

}
