/*
 * Sends an online balance inquiry for a card read on the device, building the request from a
 * TradeInfo and reporting the server reply to a NetRequestCallback. execute builds the body
 * through setNewParams and then starts doTask with the callback field. The shared
 * Constant.CARD_TYPE decides which chip fields are added: 1 adds the IC fields, 3 adds them plus a
 * contactless flag, and any other value sends only track, PIN and MAC data. A "0000" respcd means
 * success, and any other code or a request error goes to onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * @Description: 发送查询余额请求
 */
public class NetGetBalanceTask extends AbsHttpTask {
    private NetRequestCallback listener;
    /**
     * Holds the client serial from the last setNewParams call and stays empty until that call.
     */
    private String clisn = "";

    public NetGetBalanceTask(Context context, NetRequestCallback callback) {
        super(context);
        // The listener is fixed at construction, unlike the other Net tasks, which take it in
        // execute.
        this.listener = callback;
    }

    /**
     * May be called directly, but execute calls it again with CyrabexManager.tradeInfo, which
     * overwrites the same keys with that object's values.
     */
    public void setNewParams(TradeInfo info) {
        try {
            clisn = info.getClisn();
            mJsonObject.put("busicd", "300000");
            mJsonObject.put("terminalid", info.getTerminalID());
            mJsonObject.put("psamid", info.getPsamID());
            // opuid and contact are always sent as fixed values and are not taken from info.
            mJsonObject.put("opuid", "0");
            mJsonObject.put("trackdata", info.getTrackData());
            mJsonObject.put("cardpin", info.getPinBlock());
            mJsonObject.put("mac", info.getMacString());
            mJsonObject.put("clisn", clisn);
            mJsonObject.put("txdtm", info.getTxdtm());
            mJsonObject.put("clitm", QFUtils.getTime());
            mJsonObject.put("contact", "");
            // CARD_TYPE is a shared static that is read when the request is built, so it must
            // already match the card that produced info.
            if (Constant.CARD_TYPE == 1) {
                mJsonObject.put("cardseqnum", info.getCardseqnum());
                mJsonObject.put("iccdata", info.getIccdata());
                mJsonObject.put("icccondcode", info.getIcccondcode());
            }
            // Type 3 sends the same chip fields as type 1 and adds contactless_mode "1".
            if (Constant.CARD_TYPE == 3) {
                mJsonObject.put("cardseqnum", info.getCardseqnum());
                mJsonObject.put("iccdata", info.getIccdata());
                mJsonObject.put("icccondcode", info.getIcccondcode());
                mJsonObject.put("contactless_mode", "1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void execute() {
        // Reads the shared CyrabexManager.tradeInfo on every call, so it must be filled in before
        // execute. A null value throws inside setNewParams.
        setNewParams(CyrabexManager.tradeInfo);
        T.w("getbalanceTask", "getbalance times");
        doTask("getbalance", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_BALANCE, callback, 1);

    }

     ResultCallback<QFBalanceInfo> callback = new ResultCallback<QFBalanceInfo>() {
        @Override
        public void onResponse(QFBalanceInfo info) {
            handleResult(info);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Any request exception is reported as 5003 with a general network-error message.
            listener.onFailure("5003", "网络请求异常");
        }

        public void handleResult(QFBalanceInfo info) {
            // respcd is compared without a null check, so the parsed info must carry one.
            if (info.getRespcd().equals("0000")) {
                listener.onSuccess(info);
            } else {
                listener.onFailure(info.getRespcd(), info.getResperr());
            }

        }
    };

}
