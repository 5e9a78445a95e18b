/*
 * Runs a card refund on the POS device and relays the device's events to an OfflineTradeCallback.
 * execute chooses QFA8Manager for POS type "A8POS" and QFQ2Manager for any other value, and both
 * get the same callback field. That callback forwards prompts, extra commands and signature
 * requests unchanged. It decides success or failure of a device response by its respcd.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.QFQ2Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

public class A8RefundTask {
    private OfflineTradeCallback listener;
    private Context context;

    public A8RefundTask(Context context, OfflineTradeCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    public void execute() {
        // A new manager is created on each call, so nothing from an earlier refund is reused here.
        if (CyrabexManager.POS_TYPE.equals("A8POS")) {
            new QFA8Manager(context, callback).refundTrade();
        }else {
            new QFQ2Manager(context, callback).refundTrade();
        }

    }


    A8CallBack callback = new A8CallBack() {

        @Override
        public void startSettingPos() {
            listener.startSettingPos();

        }


        @Override
        public void waitUserSwipeCard() {
            listener.waitUserSwipeCard();
        }

        // Progress status text is dropped for refunds, and the listener is not told.
        @Override
        public void onDoing(String status) {
        }

        @Override
        public void otherCommond(String status, String content) {
            listener.otherCommond(status, content);
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack signCallback) {
            // The signature callback is handed on as is, so the listener receives the same object
            // the manager supplied.
            listener.waitingUserSignature(signCallback);
        }

        @Override
        public void onResponse(ResultInfo info) {
            // For example, respcd "0000" calls onSuccess, while any other code calls onFailure
            // with that code, respMsg and the full info, so the listener still sees the result.
            if (info.getRespcd().equals("0000")) {
                listener.onSuccess(info);
            } else {
                listener.onFailure(info.getRespcd(), info.getRespMsg(), info);
            }
        }

        @Override
        public void onFailure(String code, String msg, ResultInfo info) {
            // Failures raised by the device side arrive here directly and keep their own code,
            // message and result.
            listener.onFailure(code, msg, info);
        }

        @Override
        public void getCardInfoSucc(boolean isSucc) {
            listener.getCardInfoSucc(isSucc);
        }

    };

}
