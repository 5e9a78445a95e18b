/*
 * Runs the push protocol over the WebSocket as a lazily created singleton. Socket callbacks drive
 * it: an open sends a bind packet, each message is parsed and dispatched on its pkg_type, and a
 * close notifies the app, stops the heartbeat and reconnects unless reconnection is disabled. A
 * successful bind reply starts the heartbeat timer, and pushed messages are de-duplicated by
 * msg_id, handed to MessageHandleManger and acknowledged with a receipt. The static
 * RECONNECT_FLAG, the packet counter id and the last receive time are shared across these paths,
 * and every outgoing packet goes through sendData to WebSocketClientImpl.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import cyrabex.pushlibrary.bean.WSInfo;

public class PushControlerIml {

    private static PushControlerIml mPushControl;
    private TimerIml rc_timer;
    /**
     * Non-null exactly while a heartbeat is scheduled; startHeartBeed and stopHeartBeed rely on
     * this to avoid starting a second timer.
     */
    private TimerIml heart_timer;
    /**
     * Starts true. It is cleared by unbind and by a bind attempt with missing ids, set by
     * setReconnectFlag, and read by onWebSocketclose to decide whether to reconnect.
     */
    private static boolean RECONNECT_FLAG = true;
    /**
     * Maps each seen msg_id to the whole message JSON; used by isMsgExist and emptied once it
     * holds 100 entries.
     */
    private HashMap<String, String> msgMap;
    /**
     * Sequence number for outgoing packets, reset to 0 on reconnect. Receipts, one-off packets and
     * unbind take the value before incrementing, and heartbeats take the value after, so right
     * after a reset a heartbeat sends 1 while a receipt sends 0.
     */
    private AtomicInteger id = new AtomicInteger(0);
    /**
     * Time of the most recent received message, sent in the receipt for a pushed message.
     */
    private long currentTimeMillis;

    public static PushControlerIml getInstance() {
        if (mPushControl == null) {
            mPushControl = new PushControlerIml();
        }
        return mPushControl;
    }

    private PushControlerIml() {
        msgMap = new HashMap<String, String>();
    }


    public void onWebSocketOpen() {
        sendBindData();
    }

    /**
     * 收到消息
     *
     * @param wsInfo
     */
    public void onWebSocketMessage(WSInfo wsInfo) {
        // Stamped before dispatch so that the receipt built for this same message carries its
        // receive time.
        currentTimeMillis = System.currentTimeMillis();
        String msg = wsInfo.getMessage();
        disPatchMsg(msg);
    }


    public void onWebSocketclose(WSInfo wsInfo) {
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCloseInfo(
                "-1003",
                "close",
                wsInfo.getCode(),
                wsInfo.getReason(),
                wsInfo.getRemote()));
        // The app gets the same -1003 close report that was logged, with the socket's code, reason
        // and remote flag.
        MessageHandleManger.getInstance().handleOtherMessage(
                WSManager.mContext,
                BuildSendDataUtils.getCloseInfo(
                        "-1003",
                        "close",
                        wsInfo.getCode(),
                        wsInfo.getReason(),
                        wsInfo.getRemote()));

        // Stopping also nulls the timer, so the next successful bind reply after reconnecting can
        // start a fresh heartbeat.
        stopHeartBeed();
        LogUtils.showLogInfo("PSDK_LOG", "onWebSocketclose---->" + RECONNECT_FLAG);
        if (RECONNECT_FLAG) { //断线重连
            reconnect();
        }
    }

    public void onWebSocketError(WSInfo wsInfo) {
        Exception ex = wsInfo.getE();
        // A WSInfo without an exception is ignored; otherwise the app gets a -1004 report and the
        // calling thread is blocked for 3 seconds.
        if (ex != null) {
            LogUtils.showLogInfo("PSDK_LOG", ex.toString());
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getExceptionInfo(
                    "-1004", "Error", ex.toString()));
            MessageHandleManger.getInstance().handleOtherMessage(
                    WSManager.mContext,
                    BuildSendDataUtils.getExceptionInfo("-1004",
                            "onWebSocketError", ex.toString()));


            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 消息处理分发
     *
     * @param msg
     */
    private void disPatchMsg(String msg) {

        LogUtils.showLogInfo("PSDK_LOG", "msg:" + msg);
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonOBJ = new JSONObject(msg);
                // A message without pkg_type is dropped silently, with no report to the server.
                if (jsonOBJ.has("pkg_type")) {

                    int respcd;
                    String type = jsonOBJ.getString("pkg_type");
                    if (type.equals("01")) {
                        if (jsonOBJ.has("respcd")) {
                            respcd = jsonOBJ.getInt("respcd");
                        }
                    } else if (type.equals("05")) {
                        // The app is told the bind succeeded as soon as a 05 reply arrives,
                        // whatever respcd says; only the heartbeat waits for respcd 0.
                        MessageHandleManger.getInstance().handleOtherMessage(
                                WSManager.mContext,
                                BuildSendDataUtils.getCommonInfo("0000", "绑定成功"));
                        LogUtils.showLogInfo("PSDK_LOG",
                                BuildSendDataUtils.getCommonInfo("0000", "绑定成功"));

                        if (jsonOBJ.has("respcd")) {
                            if (0 == jsonOBJ.getInt("respcd")) {
                                startHeartBeed();
                            }
                        }
                    } else if (type.equals("06")) {

                        if (jsonOBJ != null) {
                            // The receipt is sent even when dealPushMessage drops the message as a
                            // duplicate, so the server gets an answer to every delivery.
                            dealPushMessage(jsonOBJ.toString());
                            sendReturnInfo(jsonOBJ);
                        }

                    } else if (type.equals("09")) { //解绑完成
                        if (jsonOBJ.has("respcd")) {
                            if (0 == jsonOBJ.getInt("respcd")) {
                                // A 09 reply with respcd 0 only notifies the app through uninit;
                                // any other respcd is ignored.
                                uninit();
                            }
                        }
                    } else {
                        // Unknown types are reported back to the server with the raw text in a
                        // one-off keep-alive packet.
                        sendOtherInfo("pkg_type没有匹配项:" + msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (e != null) {
                    sendOtherInfo("数据解析异常:" + e.toString());
                }
            }
        } else {
            sendOtherInfo("获取消息为空");
        }
    }

    /**
     * 处理推送来的消息
     *
     * @param msgJsonStr
     */
    private void dealPushMessage(String msgJsonStr) {
        if (!TextUtils.isEmpty(msgJsonStr) && !isMsgExist(msgJsonStr)) {
            MessageHandleManger.getInstance().handlePushMessage(WSManager.mContext, msgJsonStr);
        }
    }

    /**
     * 判断消息是否已经在map中存在  消息去重
     *
     * @param msg
     * @return
     */
    private boolean isMsgExist(String msg) {
        boolean result = false;
        try {
            if (msgMap == null) {
                msgMap = new HashMap<String, String>();
            }

            // The map is cleared completely rather than trimmed: when message 101 arrives, the 100
            // stored ids are dropped and only its id is kept, so a resend of an older message is
            // forwarded again.
            if (msgMap.size() == 100) {
                msgMap.clear();
            }
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject != null) {
                // getString throws when msg_id is missing; the catch then returns false, so a
                // message without msg_id is always forwarded and never recorded.
                String msgId = jsonObject.getString("msg_id");
                if (!TextUtils.isEmpty(msgId)) {
                    String msgData = msgMap.get(msgId);
                    // The stored value is the full message text, so a non-empty entry marks the id
                    // as already seen.
                    if (TextUtils.isEmpty(msgData)) {
                        result = false;
                        msgMap.put(msgId, msg);
                    } else
                        result = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 推送消息回执
     *
     * @param messageObj
     */
    private void sendReturnInfo(JSONObject messageObj) {
        try {
            // Echoes the message's pkg_id and msg_id; if either is missing, the JSONException is
            // only printed and no receipt goes out.
            String result = BuildSendDataUtils.getPushReturnData(
                    DataManager.getInstance().getapptype(WSManager.mContext),
                    messageObj.getString("pkg_id"),
                    messageObj.getString("msg_id"),
                    id.getAndIncrement(),
                    currentTimeMillis,
                    NetTypeUtil.getNetType(WSManager.mContext),
                    PushConstant.SDK_VERSION,
                    Util.getVersion(),
                    Util.getAppMobileModel(),
                    DataManager.getInstance().getdeviceid(WSManager.mContext),
                    Util.getPackageName());
            LogUtils.showLogInfo("PSDK_LOG", "消息回执----->" + result);
            sendData(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendOtherInfo(String msg) {
        // Reports text to the server in a one-off keep-alive packet with type 00, sharing the id
        // sequence with all other packets.
        String result = BuildSendDataUtils.getOnceKeepAliveData(
                DataManager.getInstance().getapptype(WSManager.mContext),
                id.getAndIncrement() + "",
                "00",
                PushConstant.SDK_VERSION,
                msg,
                Util.getVersion(),
                NetTypeUtil.getNetType(WSManager.mContext),
                Util.getAppMobileModel(),
                DataManager.getInstance().getdeviceid(WSManager.mContext),
                Util.getPackageName());
        LogUtils.showLogInfo("PSDK_LOG", "发送单次消息----->" + result);
        sendData(result);
    }

    /**
     * 发送绑定包
     */
    private void sendBindData() {

        // Without both a device id and a user id, no bind is attempted: reconnection is turned
        // off, the app gets -1007 and the socket is closed, so the resulting close does not loop
        // back into reconnect.
        if (TextUtils.isEmpty(DataManager.getInstance().getdeviceid(WSManager.mContext)) || TextUtils.isEmpty(DataManager.getInstance().getUserid(WSManager.mContext))) {
            RECONNECT_FLAG = false; //userid没有或则devicid为null，停止重连
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1007", "信息异常，请重新绑定"));
            MessageHandleManger.getInstance().handleOtherMessage(
                    WSManager.mContext,
                    BuildSendDataUtils.getCommonInfo("-1007", "信息异常，请重新绑定"));
            if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
                WebSocketClientImpl.getInstance().getWebSocketClient().close();
            }
        } else {
            // reconne_state is the value that reconnect sets to -1 before reconnecting.
            String msg = BuildSendDataUtils.getBindData(
                    DataManager.getInstance().getapptype(WSManager.mContext),
                    DataManager.getInstance().getdeviceid(WSManager.mContext),
                    "1",
                    "04",
                    DataManager.getInstance().getUserid(WSManager.mContext),
                    "android",
                    WSManager.plarform_ver,
                    WSManager.sdk,
                    PushConstant.SDK_VERSION,
                    Util.getVersion(),
                    NetTypeUtil.getNetType(WSManager.mContext),
                    Util.getAppMobileModel(),
                    WSManager.reconne_state,
                    Util.getPackageName(),
                    Util.getBrandName(),
                    Util.getModel(),
                    Util.getManufacturer()
            );
            sendData(msg);

        }

    }

    /**
     * 发送消息
     *
     * @param data
     */
    private void sendData(String data) {
        LogUtils.showLogInfo("PSDK_LOG", "sendData");
        LogUtils.showLogInfo("PSDK_LOG", "发送数据进程：：：sendData:prcessid:" + android.os.Process.myPid());
        // Every packet the controller sends goes out here through the WebSocketClientImpl
        // singleton.
        WebSocketClientImpl.getInstance().sendData(data);
    }

    //开启心跳定时器
    public void startHeartBeed() {
        if (heart_timer == null) {
            heart_timer = new TimerIml();
            // The first beat comes after 1 second, then one every KEEP_ALIVE_TIME milliseconds,
            // 60000 by default.
            heart_timer.startTimerSchedule(new HeartBeedTimerTask(), 1000, PushConstant.KEEP_ALIVE_TIME);
        }
    }

    //停止心跳定时器
    public void stopHeartBeed() {
        if (heart_timer != null) {
            heart_timer.stopTimer();
            heart_timer = null;
        }
    }

    class HeartBeedTimerTask extends TimerTask {

        @Override
        public void run() {
            // Builds a fresh keep-alive on each tick, so the network type and device id are read
            // anew every time.
            String result = BuildSendDataUtils.getKeepAliveData(
                    DataManager.getInstance().getapptype(WSManager.mContext),
                    String.valueOf(id.incrementAndGet()),
                    "00",
                    PushConstant.SDK_VERSION,
                    Util.getVersion(),
                    NetTypeUtil.getNetType(WSManager.mContext),
                    Util.getAppMobileModel(),
                    DataManager.getInstance().getdeviceid(WSManager.mContext),
                    Util.getPackageName());
            LogUtils.showLogInfo("PSDK_LOG", "心跳包---->" + result);
            sendData(result);
        }
    }

    /**
     * 重新连接
     */
    public void reconnect() {

        // Restarts the packet sequence at 0 for the new connection and marks reconne_state -1,
        // which the next bind packet carries, before handing off to WSManager.
        id.set(0);
        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1002", "reconnect"));

        WSManager.reconne_state = "-1";
        WSManager.getInstance().doreconnect();


    }

    /**
     * 连接状态返回
     *
     * @return
     */
    public boolean getUnbindState() {

        // Returns true while reconnection is enabled, and false after unbind or a bind with
        // missing ids until setReconnectFlag(true) is called.
        return RECONNECT_FLAG;
    }

    /**
     * 解绑
     */
    public void unbind(String userid, String deviceid) {

        // Cleared before closing so that the close caused by closeConnect does not start a
        // reconnect; it is also cleared when not connected.
        RECONNECT_FLAG = false;

        if (WSManager.getInstance().getConnectState()) {
            String result = BuildSendDataUtils.getUnbindData(
                    DataManager.getInstance().getapptype(WSManager.mContext),
                    deviceid,
                    userid,
                    "android",
                    "pushcore",
                    id.getAndIncrement(),
                    "08",
                    PushConstant.SDK_VERSION,
                    Util.getVersion(),
                    NetTypeUtil.getNetType(WSManager.mContext),
                    Util.getAppMobileModel(),
                    Util.getPackageName());
            LogUtils.showLogInfo("PSDK_LOG", "解绑数据----->" + result);
            sendData(result);

            // Closing right after sending the unbind packet also clears the stored data through
            // closeConnect; when not connected, nothing is cleared and the app gets -1006.
            closeConnect();
        } else {
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1006", "未连接"));
            MessageHandleManger.getInstance().handleOtherMessage(
                    WSManager.mContext,
                    BuildSendDataUtils.getCommonInfo("-1006", "未连接"));
        }
    }

    /**
     * 解绑完成
     */
    public void uninit() {

        LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("0001", "解绑成功"));
        MessageHandleManger.getInstance().handleOtherMessage(
                WSManager.mContext,
                BuildSendDataUtils.getCommonInfo("0001", "解绑成功"));
    }

    public void closeConnect() {
        LogUtils.showLogInfo("PSDK_LOG", "closeConnect---->");
        //清空数据
        DataManager.getInstance().clearData(WSManager.mContext);
        if (WebSocketClientImpl.getInstance().getWebSocketClient() != null) {
            WebSocketClientImpl.getInstance().getWebSocketClient().close();
        }
    }

    public void setReconnectFlag(boolean isRecon) {
        // Lets the host turn reconnection back on after unbind or a bind with missing ids has
        // cleared it.
        RECONNECT_FLAG = isRecon;
    }

    class ReconnectTimerTask extends TimerTask {

        @Override
        public void run() {

            id.set(0);
            MessageHandleManger.getInstance().handleOtherMessage(
                    WSManager.mContext, BuildSendDataUtils.getCommonInfo("-1002", "正在重连"));
            LogUtils.showLogInfo("PSDK_LOG", BuildSendDataUtils.getCommonInfo("-1002", "正在重连"));
            WSManager.reconne_state = "-1";
            WSManager.getInstance().doreconnect();

        }
    }
}
