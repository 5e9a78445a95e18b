/*
 * Runs a card-reader balance query and passes the reader's events on to a GetBalanceListener.
 * execute chooses one of two reader managers by the length of authCode and gives it the shared
 * callback field. That callback passes progress events straight through. It turns a server
 * response into onSuccess or onFailure depending on its respcd, and passes reader-side failures on
 * as onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;

public class OfflineGetBanalceTask {


    /**
     * The context, channel and clientSn are handed unchanged to whichever reader manager execute
     * builds.
     */
    private Context context;
    private int channel;
    private String authCode;
    private String clientSn;

    GetBalanceListener listener;

    public OfflineGetBanalceTask(Context context, int channel, String authCode, String clientSn, GetBalanceListener listener) {
        this.listener = listener;
        this.clientSn = clientSn;
        this.authCode = authCode;
        this.context = context;
        this.channel = channel;
    }

    public void execute() {
        // authCode must not be null. A 16-character code goes to QFLianDiManager, and any other
        // length, for example 18, goes to QFQposManager.
        if (authCode.length() == 16) {
            new QFLianDiManager(context, channel, clientSn, callback).startLiandiTask();
        } else {
            new QFQposManager(context, channel, clientSn, callback).startQPOSTask();
        }
    }

    /**
     * Built when the object is created and reads listener only when an event arrives, so a manager
     * started in execute always sees the listener set by the constructor.
     */
    OffinePOSCallback callback = new OffinePOSCallback() {
        /**
         * 刷卡器开始获取pos信息
         */
        @Override
        public void startSettingPos() {
           listener.startSettingPos();
        }

        /**
         * 等待用户插卡或者刷卡
         */
        @Override
        public void waitUserSwipeCard() {
           listener.waitUserSwipeCard();
        }

        /**
         * 等待用户签名
         */
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
        }

        /**
         * 服务器应答的结果
         *
         * @param result 应答结果，respcd 为 0000 时成功
         */
        @Override
        public void onResponse(ResultInfo result) {
            // Only the exact string "0000" counts as success, so a null respcd would throw here.
            if (result.getRespcd().equals("0000")) {
               listener.onSuccess(result);
            } else {
                // The listener's onFailure takes only a code and a message, so the ResultInfo
                // itself is not passed on.
                listener.onFailure(result.getRespcd(), result.getRespMsg());
            }

        }

        /**
         * 当交易进行中 错误消息
         */
        @Override
        public void onDoing(String errMsg) {
            listener.onDoing(errMsg);
        }

        /**
         * 当交易失败 返回错误消息
         */
        @Override
        public void onFailure(String code, String errMsg, ResultInfo result) {
            // Reader-side failures reach the listener the same way as server rejections, without
            // the ResultInfo.
            listener.onFailure(code, errMsg);
        }
    };
}
