/*
 * Runs a card-reader payment and passes the reader's events on to an OfflineTradeCallback. execute
 * picks one of two reader managers by the length of authCode and gives it the callback field. Each
 * event handler first calls T.d with the task's name and the event. It then passes the event to
 * tradeCallback, except for onDoing. A server response is split into onSuccess or onFailure by its
 * respcd.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;
import com.telnora.lib.trade.utils.T;

public class OfflineTradeTask {
    private Context context;
    private int channel;
    private String clientSn;
    private String authCode;
    /**
     * Gets every event passed on from the reader manager, and must be set before execute runs.
     */
    private OfflineTradeCallback tradeCallback;

    public OfflineTradeTask(Context context, int channel, String authCode, String clientSn,  OfflineTradeCallback listener) {
        this.context = context;
        this.channel = channel;
        this.clientSn = clientSn;
        this.authCode = authCode;
        this.tradeCallback = listener;
    }

    public void execute() {
        // authCode must not be null. A length of exactly 16 picks QFLianDiManager, and every other
        // length picks QFQposManager.
        if (authCode.length() == 16) {
            new QFLianDiManager(context, channel, clientSn, callback).startLiandiTask();
        } else {
            new QFQposManager(context, channel, clientSn, callback).startQPOSTask();
        }
    }

    /**
     * Created once per task and reused by whichever manager execute starts, so its handlers always
     * reach this task's tradeCallback.
     */
    OffinePOSCallback callback = new OffinePOSCallback() {
        /**
         * 刷卡器开始获取pos信息
         */
        @Override
        public void startSettingPos() {
            T.d("OfflineTradeTask","startSettingPos: ");
            tradeCallback.startSettingPos();
        }

        /**
         * 等待用户插卡或者刷卡
         */
        @Override
        public void waitUserSwipeCard() {
            T.d("OfflineTradeTask","waitUserSwipeCard: ");
            tradeCallback.waitUserSwipeCard();
        }

        /**
         * 等待用户签名
         */
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
            T.d("OfflineTradeTask","waitingUserSignature: ");
            // The signature callback is passed on unchanged. The caller uses it to finish the
            // signature step the reader is waiting on.
            tradeCallback.waitingUserSignature(offineSignatureCallBack);
        }

        /**
         * 服务器应答的结果
         *
         * @param result 应答结果，respcd 为 0000 时成功
         */
        @Override
        public void onResponse(ResultInfo result) {
            T.d("OfflineTradeTask","onResponse: ");
            // Success depends on respcd being exactly "0000". Any other code, for example "1005",
            // goes to onFailure together with the response message and the full result.
            if (result.getRespcd().equals("0000")) {
                tradeCallback.onSuccess(result);
            } else {
                tradeCallback.onFailure(result.getRespcd(), result.getRespMsg(), result);
            }

        }

        /**
         * 当交易进行中 错误消息
         */
        @Override
        public void onDoing(String errMsg) {
            T.d("OfflineTradeTask","onDoing: ");
        }

        /**
         * 当交易失败 返回错误消息
         */
        @Override
        public void onFailure(String code, String errMsg, ResultInfo result) {

            T.d("OfflineTradeTask","onFailure: ");
            // Reader failures keep their ResultInfo, so the caller handles them the same way as
            // server rejections.
            tradeCallback.onFailure(code, errMsg, result);
        }
    };
}
