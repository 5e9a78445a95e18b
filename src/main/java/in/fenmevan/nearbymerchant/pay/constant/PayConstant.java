package in.fenmevan.nearbymerchant.pay.constant;

/**
 * Settings and the shared result of the in-app WeChat payment.
 */
public class PayConstant {

    /**
     * Selects the QA checkout server; the app start sets it off for the online environment.
     */
    public static boolean DEBUG = false;

    /**
     * The app id registered with WeChat; none is configured for this build.
     */
    public static final String APP_ID_WX = "";

    public static final String PAY_RESULT_INIT = "init";
    public static final String PAY_RESULT_SUCCESS = "success";
    public static final String PAY_RESULT_ERROR = "error";

    /**
     * The result of the payment last sent to WeChat; reset to PAY_RESULT_INIT before each one.
     */
    public static String PAY_RESULT = PAY_RESULT_INIT;
}
