/*
 * Sends a code-scan payment, built from the customer's auth code and the amount, for channel 1 or
 * 2. It reports the result through a CallBackImpl. doTrade builds the request and sends it to the
 * channel's endpoint. handleResult copies the server reply into an OnlineTradeResultInfo. If the
 * reply says the customer must still enter a password, it starts a QueryTradeInfoTask for that
 * syssn and reports the interim state through waiting. Otherwise the reply is the final response.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;
import android.util.Log;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.TradeResultInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OnlineFsTradeTask extends AbsHttpTask {

    private long queryStartTime;
    private OnlineTradeResultInfo tradeResult;
    private CallBackImpl callback;
    /**
     * The amount is sent exactly as given, with no formatting.
     */
    private String txamt = "0";
    private String authCode = "";
    private String busiCode = "";
    private int channel;

    public OnlineFsTradeTask(Context context, int channel, String txamt, String authCode) {
        super(context);
        this.txamt = txamt;
        this.channel = channel;
        this.authCode = authCode;
        // The channel chooses the busicd: 1 gives "800108" and 2 gives "800208". Any other channel
        // leaves it empty.
        if (this.channel == 1) {
            busiCode = "800108";
        } else if (this.channel == 2) {
            busiCode = "800208";
        }
    }

    /**
     * callback is stored first, because resultCallback and handleResult report through it.
     */
    public void doTrade(final CallBackImpl callback) {
        this.callback = callback;
        try {
            // clisn and txdtm are worked out fresh each time doTrade is called.
            String clientNum = QFUtils.getClientNum(QFUtils.getClientSN());
            String time = QFUtils.getTime();
            mJsonObject.put("auth_code", authCode);
            mJsonObject.put("userid", BaseData.userid);
            mJsonObject.put("txamt", txamt);
            mJsonObject.put("txdtm", time);
            mJsonObject.put("clisn", clientNum);
            mJsonObject.put("busicd", busiCode);
        } catch (JSONException e) {
            // When a JSONException occurs, it is printed and sending continues with the fields put
            // so far.
            e.printStackTrace();
        }
        // Only channels 1 and 2 send a request. Any other channel builds the JSON but sends
        // nothing, and the callback is never called.
        if (channel == 2) {
            doTask("wechat_fs", BaseData.ONLINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_WECHAT_TRADE, resultCallback, 2);
        } else if (channel == 1) {
            doTask("alipay_fs", BaseData.ONLINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_TRADE, resultCallback, 2);
        }
    }

    ResultCallback<TradeResultInfo> resultCallback = new ResultCallback<TradeResultInfo>() {

        @Override
        public void onResponse(TradeResultInfo o) {
            handleResult(o);
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.v("err", e.toString());
            // A request error goes straight to onFailure, and no result object is built.
            callback.onFailure(e);
        }
    };

    /**
     * Eight fields are copied the same way for every reply. resperr and respmsg depend on whether
     * the reply is still pending.
     */
    private void handleResult(TradeResultInfo tradeResultInfo) {
        tradeResult = new OnlineTradeResultInfo();
        tradeResult.setUserid(tradeResultInfo.getUserid());
        tradeResult.setClisn(tradeResultInfo.getClisn());
        tradeResult.setSyssn(tradeResultInfo.getSyssn());
        tradeResult.setRespcd(tradeResultInfo.getRespcd());
        tradeResult.setTxamt(tradeResultInfo.getTxamt());
        tradeResult.setBusicd(tradeResultInfo.getBusicd());
        tradeResult.setTxdtm(tradeResultInfo.getTxdtm());
        tradeResult.setSysdtm(tradeResultInfo.getSysdtm());
        // Respcd "1145" is treated as not yet final. The messages are replaced with the code's
        // fixed waiting-for-password text instead of the server's text.
        if (tradeResultInfo.getRespcd().equals("1145")) {
            tradeResult.setResperr("等待消费者输入密码");
            tradeResult.setRespmsg("等待消费者输入密码");

            // The follow-up query is keyed only by the syssn from this reply, with needTerminalId
            // set to "false".
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("syssn", tradeResultInfo.getSyssn());
            map.put("needTerminalId", "false");
            // The time the query starts is recorded and passed to the query task together with the
            // interim result and the caller's callback.
            queryStartTime = System.currentTimeMillis();
            QueryTradeInfoTask queryTradeInfoTask = new QueryTradeInfoTask(true);
            queryTradeInfoTask.queryTradeInfo(map, queryStartTime, tradeResult, callback);
            // waiting is called after the query task has been handed the callback. From then on,
            // any outcome for this trade reaches the caller through that task.
            callback.waiting(tradeResult);
        } else {
            tradeResult.setResperr(tradeResultInfo.getResperr());
            tradeResult.setRespmsg(tradeResultInfo.getRespmsg());
            // Every code except "1145" is final here, whether it succeeded or failed, and keeps
            // the server's resperr and respmsg.
            callback.onResponse(tradeResult);
        }
    }
}
