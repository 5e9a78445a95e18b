/*
 * Holds the SDK's process-wide binding state in static fields and starts connections. Callers set
 * the key and app type with setkey, then call bind. bind validates the stored values, marks the
 * attempt as a first connection and calls doconnect. doconnect saves the binding through
 * DataManager, turns on reconnection in PushControlerIml and asks WebSocketClientImpl to build and
 * open a client. doreconnect repeats only that last step, and connection state is read back from
 * the same WebSocketClientImpl singleton.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.text.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.WebSocket;

public class WSManager {
    /**
     * context
     */
    public static Context mContext;
    public static String userid;
    public static String deviceid;
    public static String plarform;
    public static String plarform_ver;
    public static String sdk;
    public static String KEY = "";
    public static String APP_TYPE = "";
    /**
     * Sent as a query parameter by WebSocketClientImpl.getAddressUrl. bind resets it to "1" before
     * each first connection, and doreconnect leaves it unchanged.
     */
    public static String reconne_state = "1";// 1 第一次进行连接操作
    @SuppressWarnings("rawtypes")
    public static Class MAIN_CLASS;
    public static int iconId;
    public static String PUSH_SERVIE_TYPE = "Background";// 默认后台跑 Background
    // 下面这两个变量是前台模式下，用户自定义通知栏展示的数据
    public static String PUSH_SERVICE_NOTIFY_TITLE;
    public static String PUSH_SERVICE_NOTIFY_CONTENT;
    private static WSManager mWebSocketManager;
    @SuppressWarnings("rawtypes")
    private Class service;

    /**
     * Creates the single instance lazily; its instance methods write the static fields above, so
     * every caller shares one binding.
     */
    public static WSManager getInstance() {
        if (mWebSocketManager == null) {
            mWebSocketManager = new WSManager();
        }
        return mWebSocketManager;
    }

    private WSManager() {
    }

    @SuppressWarnings("static-access")
    public void setkey(String key, String app_type) {
        // KEY and APP_TYPE are static, so this must run before bind, which rejects the binding
        // with code -1008 while either is empty.
        this.KEY = key;
        this.APP_TYPE = app_type;
    }

    public void test() {
        String test = null;
        System.out.print(test.toString());

    }

    /**
     * 配置主界面类和通知图标
     */
    @SuppressWarnings("rawtypes")
    public void config(Class mainactivity, int iconid) {
        this.MAIN_CLASS = mainactivity;
        this.iconId = iconid;
    }


    /**
     * 保存绑定信息并开始连接
     */
    @SuppressWarnings("static-access")
    public void bind(Context context, final String userid, final String deviceid, final String plarform, final String plarform_ver, final String sdk) {
        // All six values are stored before validation, so a bind rejected below still overwrites
        // the previous binding.
        this.mContext = context;
        this.userid = userid;
        this.deviceid = deviceid;
        this.plarform = plarform;
        this.plarform_ver = plarform_ver;
        this.sdk = sdk;
        /**
         * 判断key 是否设置
         */
        if (TextUtils.isEmpty(this.KEY)
                || TextUtils.isEmpty(this.APP_TYPE)) {
            // The key check runs before the argument check, so a call with both an empty key and
            // an empty userid reports only -1008. The error is logged and sent to
            // MessageHandleManger, and no connection is attempted.
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1008",
                    "设置的KEY或者APPTYPE为空"));
            MessageHandleManger.getInstance().handleOtherMessage(mContext,
                    BuildSendDataUtils.getCommonInfo("-1008",
                            "设置的KEY或者APPTYPE为空"));
            //如果KEY为空直接返回
            return;
        }

        /**
         * 判断各种参数  userid deviceod....等参数是否为空
         */


        if (TextUtils.isEmpty(userid)
                || TextUtils.isEmpty(deviceid)
                || TextUtils.isEmpty(plarform)
                || TextUtils.isEmpty(plarform_ver)
                || TextUtils.isEmpty(sdk)) {

            // TextUtils.isEmpty treats null and empty text alike, so any missing binding field
            // yields -1009 and stops here.
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1009",
                    "绑定信息不正确"));
            MessageHandleManger.getInstance().handleOtherMessage(mContext,
                    BuildSendDataUtils.getCommonInfo("-1009",
                            "绑定信息不正确"));

            return;
        }

        this.reconne_state = "1";// 第一次进行连接操作
        /**
         * 开始连接
         */
        doconnect();

    }

    private void startTimer() {
        new Timer().schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        LogUtils.showLogInfo("PSDK_LOG", "startTimer:prcessid:" + android.os.Process.myPid());
                        test();

                    }
                }, 10 * 1000, 15 * 1000);
    }

    /**
     * 连接
     */
    public void doconnect() {

        // Order matters: the binding is saved before the client is created, because getAddressUrl
        // reads app type, device id and user id back from DataManager rather than from these
        // fields.
        LogUtils.showLogInfo("PSDK_LOG", "WSManager-----doconnect---->: WSManager::::");
        LogUtils.showLogInfo("PSDK_LOG","doconnect:prcessid:" + android.os.Process.myPid());
        //首先保存绑定信息到本地
        DataManager.getInstance().savaBindInfo(mContext,userid,APP_TYPE,deviceid);
        /**
         * 开启重连标志
         */
        PushControlerIml.getInstance().setReconnectFlag(true);
        createAndconnect();

    }

    /**
     * 重连
     */
    public void doreconnect() {
        // Skips saving the binding and setting the reconnect flag, so it reuses what an earlier
        // doconnect stored.
        LogUtils.showLogInfo("PSDK_LOG", "doreconnect");
        createAndconnect();
    }

    private void createAndconnect() {
        // Exceptions thrown out of createWebSocketClient, such as one from building the lookup
        // URL, are reported with code -1014, and any client left from an earlier attempt is
        // closed.
        try {
            WebSocketClientImpl.getInstance().createWebSocketClient(new WSCallBackImpl());

        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "createAndconnect:exception---->" + e.toString());
            MessageHandleManger.getInstance().handleOtherMessage(mContext,
                    BuildSendDataUtils.getCommonInfo("-1014",
                            "createWebSocket 异常 ，异常信息：" + e.getMessage()));
            if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
                WebSocketClientImpl.getInstance().getWebSocketClient().close();
            }

        }


    }

    /**
     * 获取当前的链接状态
     *
     * @return
     */
    public boolean getConnectState() {
        // True only when a client exists, it has a connection, and that connection's ready state
        // is OPEN; connecting or closed states give false.
        boolean state = false;
        if (null != WebSocketClientImpl.getInstance().getWebSocketClient()) {
            WebSocket webSokct = WebSocketClientImpl.getInstance().getWebSocketClient().getConnection();
            if (null != webSokct) {
                if (webSokct.getReadyState() == WebSocket.READYSTATE.OPEN) {
                    state = true;
                }
            }

        }
        return state;

    }



    /**
     * 从业务层chuan传入一个intentservice
     */
    @SuppressWarnings("rawtypes")
    public void setIntentService(Class intentCls) {
        // A null class is logged and ignored, which keeps any previously set service.
        if (null == intentCls) {
            LogUtils.showLogInfo(PushConstant.TAG, "setIntentService Class not be null");
            return;
        }
        service = (Class) intentCls;
    }

    /**
     * 获取业务层传入的service
     *
     * @return
     */
    public Class getPushMessageService() {

        return service;
    }

}
