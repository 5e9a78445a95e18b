/*
 * Starts a card balance query on the POS device and forwards progress and outcome to a
 * GetBalanceListener. The callback field is the only link between the device manager and the
 * listener. It passes on setup, swipe, progress and card-read events. It ignores extra commands
 * and signature requests.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.offline.QFA8Manager;
import com.telnora.lib.trade.offline.QFQ2Manager;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;

/**
 * Drives a balance query on the card device and relays device events to a GetBalanceListener.
 * Which manager runs it depends on CyrabexManager.POS_TYPE at the moment execute is called.
 */
public class A8GetBalanceTask {
    private GetBalanceListener listener;
    private Context context;

    public A8GetBalanceTask(Context context, GetBalanceListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void execute() {
        // The comparison is case-sensitive, and any value other than "A8POS" goes to the Q2
        // manager. A null POS_TYPE throws here, before any manager is created.
        if (CyrabexManager.POS_TYPE.equals("A8POS")) {
            new QFA8Manager(context, callback).getBalance();
        }else {
            new QFQ2Manager(context, callback).getBalance();
        }

    }

    /**
     * This field is initialized at construction, so it already exists when execute hands it to a
     * manager. It reads listener only when an event arrives.
     */
    A8CallBack callback = new A8CallBack() {

        @Override
        public void startSettingPos() {
            listener.startSettingPos();

        }


        @Override
        public void waitUserSwipeCard() {
            listener.waitUserSwipeCard();
        }

        @Override
        public void onDoing(String status) {
            listener.onDoing(status);
        }

        // Extra commands and signature requests are dropped for a balance query, and nothing
        // reaches the listener.
        @Override
        public void otherCommond(String status, String content) {

        }

        @Override
        public void waitingUserSignature(OffineSignatureCallBack signCallback) {

        }

        // Every device response is passed on as success whatever its respcd. The trade and refund
        // tasks check for "0000" at this point, but this one does not.
        @Override
        public void onResponse(ResultInfo info) {
            listener.onSuccess(info);
        }

        @Override
        public void onFailure(final String code, final String msg, final ResultInfo info) {
            // Only the code and message reach the listener, and the ResultInfo is discarded.
            listener.onFailure(code, msg);
        }

        @Override
        public void getCardInfoSucc(boolean isSucc) {
            listener.getCardInfoSucc(isSucc);
        }

    };

}
