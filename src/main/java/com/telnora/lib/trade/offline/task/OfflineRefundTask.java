/*
 * Runs a card-reader refund and passes the reader's events on to an OfflineTradeCallback. execute
 * picks a reader manager by the length of authCode and hands it the callback field. That callback
 * passes through the progress events and the signature request. It maps each server response to
 * onSuccess or onFailure by its respcd, and also passes reader failures on together with their
 * ResultInfo.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.QFQposManager;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

public class OfflineRefundTask {

    private Context context;
    private int channel;
    private String clientSn;
    private String authCode;
    /**
     * Receives every event the refund passes on, and must not be null when the reader reports.
     */
    private OfflineTradeCallback tradeCallback;

    public OfflineRefundTask(Context context, int channel, String authCode, String clientSn, OfflineTradeCallback listener) {
        this.context = context;
        this.channel = channel;
        this.clientSn = clientSn;
        this.authCode = authCode;
        this.tradeCallback = listener;
    }

    public void execute() {
        // A 16-character authCode selects QFLianDiManager. Any other length, for example 19,
        // selects QFQposManager. A null authCode throws before any reader starts.
        if (authCode.length() == 16) {
            new QFLianDiManager(context, channel, clientSn, callback).startLiandiTask();
        } else {
            new QFQposManager(context, channel, clientSn, callback).startQPOSTask();
        }
    }

    OffinePOSCallback callback = new OffinePOSCallback() {
        /**
         * 刷卡器开始获取pos信息
         */
        @Override
        public void startSettingPos() {
            tradeCallback.startSettingPos();
        }

        /**
         * 等待用户插卡或者刷卡
         */
        @Override
        public void waitUserSwipeCard() {
            tradeCallback.waitUserSwipeCard();
        }

        /**
         * 等待用户签名
         */
        @Override
        public void waitingUserSignature(OffineSignatureCallBack offineSignatureCallBack) {
            // The caller gets the reader's signature callback and uses it to move the refund past
            // the signature step.
            tradeCallback.waitingUserSignature(offineSignatureCallBack);
        }

        /**
         * 服务器应答的结果
         *
         * @param result 应答结果，respcd 为 0000 时成功
         */
        @Override
        public void onResponse(ResultInfo result) {
            // Success needs respcd to equal "0000" exactly. Any other value, for example "1001",
            // becomes onFailure, carrying that code, the message and the full result.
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
        }

        /**
         * 当交易失败 返回错误消息
         */
        @Override
        public void onFailure(String code, String errMsg, ResultInfo result) {
            // Reader-side failures keep their ResultInfo, so the caller can treat them like server
            // rejections.
            tradeCallback.onFailure(code, errMsg, result);
        }
    };
}
