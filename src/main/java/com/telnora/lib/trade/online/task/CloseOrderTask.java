/*
 * Closes an online order that was prepared earlier, for channel 1 or 2. The constructor picks the
 * busicd and the endpoint by channel. execute fills the inherited mJsonObject from the prepared
 * order, with channel 1 adding the original transaction fields and a client time. doTask then
 * sends the request, and resultCallback passes the parsed OnlineCloseOrderInfo or the error on to
 * the OnlineReqCallback.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineCloseOrderInfo;
import com.telnora.lib.trade.bean.OnlinePrepareOrderInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.OnlineReqCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class CloseOrderTask extends AbsHttpTask {

    /**
     * Static, so every instance sends to the URL set by the constructor that ran most recently.
     */
    private static String tradeApiUrl;
    private String busiCode = "";
    private OnlineReqCallback reqCallback;
    private OnlinePrepareOrderInfo prepareOrderInfo;
    private int channel;

    public CloseOrderTask(Context context, int channel, OnlinePrepareOrderInfo orderInfo) {
        super(context);
        this.channel = channel;
        // A channel other than 1 or 2 leaves busiCode empty and tradeApiUrl as it was.
        if (channel == 1) {
            busiCode = "800105";
            tradeApiUrl = QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_ORDER_CLOSE;
        } else if (channel == 2) {
            busiCode = "800205";
            tradeApiUrl = QFUrl.getTradeApi() + QFUrl.URL_WECHAT_ORDER_CLOSE;
        }
        this.prepareOrderInfo = orderInfo;
    }

    public void execute(final OnlineReqCallback reqCallback) {
        // Stored in a field because resultCallback reports through it once doTask completes.
        this.reqCallback = reqCallback;
        try {
            if (channel == 1) {
                // Channel 1 sends the original business code, time and client serial number along
                // with the order's syssn and amount. Channel 2 sends only syssn, amount and the
                // identifying fields.
                mJsonObject.put("syssn", prepareOrderInfo.getSyssn())
                        .put("txamt", prepareOrderInfo.getTxamt())
                        .put("origbusicd", prepareOrderInfo.getOrginBusicd())
                        .put("origdtm", prepareOrderInfo.getOriginTxdtm())
                        .put("origclisn", prepareOrderInfo.getOriginClisn())
                        .put("busicd", busiCode)
                        .put("userid", BaseData.userid)
                        .put("clisn", QFUtils.getClientNum(QFUtils.getClientSN()))
                        .put("clitm", QFUtils.getTime())
                        .put("txdtm", QFUtils.getTime());

            } else if (channel == 2) {
                //微信
                mJsonObject.put("syssn", prepareOrderInfo.getSyssn())
                        .put("txamt", prepareOrderInfo.getTxamt())
                        .put("busicd", busiCode)
                        .put("userid", BaseData.userid)
                        .put("clisn", QFUtils.getClientNum(QFUtils.getClientSN()))
                        .put("txdtm", QFUtils.getTime());
            }

        } catch (JSONException e) {
            // When a JSONException occurs, it is printed and the request is still sent with
            // whatever fields were already put.
            e.printStackTrace();
        }
        // reqCallback is assigned before this call, so it is already set when resultCallback runs.
        doTask("closeOrder", BaseData.ONLINE_TIMEOUT, tradeApiUrl, resultCallback, 2);
    }

    ResultCallback<OnlineCloseOrderInfo> resultCallback = new ResultCallback<OnlineCloseOrderInfo>() {

        @Override
        public void onResponse(OnlineCloseOrderInfo o) {

            // The parsed close result goes to the caller as it is, whatever its respcd.
            reqCallback.onSuccess(o);
        }

        @Override
        public void onError(Request request, Exception e) {

            // A request error reaches the caller as the exception alone.
            reqCallback.onFailure(e);
        }
    };

}
