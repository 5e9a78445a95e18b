/*
 * Runs a card sale on the POS device using a trade data string and relays the device's events to
 * an OfflineTradeCallback, logging each step through T.d. execute chooses QFA8Manager for POS type
 * "A8POS" and QFQ2Manager for any other value, then passes the stored tradeData to trade. The
 * callback forwards prompts, commands and signature requests, drops progress status, and splits
 * responses into success or failure by respcd.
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
import com.telnora.lib.trade.utils.T;

public class A8TradeTask {
    private OfflineTradeCallback listener;
    private Context context;
    /**
     * Passed unchanged to the manager's trade call, and not parsed or checked here.
     */
    private String tradeData;

    public A8TradeTask(Context context, String tradeData, OfflineTradeCallback listener) {
        this.listener = listener;
        this.context = context;
        this.tradeData = tradeData;
    }

    public void execute() {
        // A null POS_TYPE throws here. The comparison is exact, so a value such as "a8pos" goes to
        // the Q2 manager.
        if (CyrabexManager.POS_TYPE.equals("A8POS")) {
            new QFA8Manager(context, callback).trade(tradeData);
        }else{
            new QFQ2Manager(context, callback).trade(tradeData);
        }
    }


    A8CallBack callback = new A8CallBack() {

        @Override
        public void startSettingPos() {
            T.d("A8TradeTask", "startSettingPos");
            listener.startSettingPos();

        }


        @Override
        public void waitUserSwipeCard() {
            T.d("A8TradeTask", "waitUserSwipeCard");
            listener.waitUserSwipeCard();
        }

        @Override
        public void onDoing(String status) {
            // Only a fixed tag is logged, and the status text reaches neither the log nor the
            // listener.
            T.d("A8TradeTask", "onDoing");
        }

        @Override
        public void otherCommond(String status, String content) {

            T.d("A8TradeTask", "showMsg");

            // The status and content pass through unchanged after logging.
            listener.otherCommond(status, content);
        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack signCallback) {
            T.d("A8TradeTask", "waitingUserSignature");
            listener.waitingUserSignature(signCallback);
        }

        @Override
        public void onResponse(ResultInfo info) {

            // info must be non-null because its respcd is read for the log before the success
            // check.
            T.d("A8TradeTask", "onResponse: respcd ------------> " + info.getRespcd());
            // Only "0000" counts as success. Any other code goes to onFailure together with the
            // full info so the listener can inspect it.
            if (info.getRespcd().equals("0000")) {
                listener.onSuccess(info);
            } else {
                listener.onFailure(info.getRespcd(), info.getRespMsg(), info);
            }
        }

        @Override
        public void onFailure(String code, String msg, ResultInfo info) {
            // Logged as msg(code) before forwarding. The code, message and info reach the listener
            // unchanged.
            T.d("A8TradeTask", "onFailure: respcd ------------> " + msg + "(" + code + ")");
            listener.onFailure(code, msg, info);
        }

        @Override
        public void getCardInfoSucc(boolean isSucc) {
            listener.getCardInfoSucc(isSucc);
        }

    };

}
