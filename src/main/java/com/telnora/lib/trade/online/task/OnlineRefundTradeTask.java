/*
 * Refunds a completed online payment on channel 1, 2 or 3 and reports through a
 * RefundTradeCallback. The constructor picks the busicd and the endpoint by channel. execute
 * builds the request from the RefundInfo and sends it. Parsed replies go to the caller unchanged.
 * Any request error becomes a locally built result with respcd "5003", so the caller only ever
 * receives onResponse.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineRefoundInfo;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.RefundTradeCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class OnlineRefundTradeTask extends AbsHttpTask {

    /**
     * Static, so it holds the URL chosen by the instance constructed most recently, and every
     * instance sends there.
     */
    private static String tradeApiUrl;
    private String busiCode = "";
    private RefundTradeCallback callback;
    private int channel;
    private String clientSn;
    private String txdtm;
    private RefundInfo refundInfo;

    public OnlineRefundTradeTask(Context context, int channel, RefundInfo info) {
        super(context);
        this.channel = channel;
        // Channel 1, 2 and 3 map to busicd "800103", "800203" and "800503". Any other channel
        // leaves busiCode empty and tradeApiUrl unchanged.
        if (channel == 1) {
            busiCode = "800103";
            tradeApiUrl = QFUrl.getTradeApi() + QFUrl.URL_ALIPAY_ORDER_REPEAL;
        } else if (channel == 2) {
            busiCode = "800203";
            tradeApiUrl = QFUrl.getTradeApi() + QFUrl.URL_WECHAT_ORDER_REPEAL;
        }else if (channel == 3) {
            busiCode = "800503";
            tradeApiUrl = QFUrl.getTradeApi() + QFUrl.URL_JD_REFUND_CODE;
        }
        refundInfo = info;
    }

    public void execute(final RefundTradeCallback callback) {
        this.callback = callback;
        try {
            // clientSn and txdtm are kept in fields so the error path can put them into the result
            // it builds itself.
            clientSn = QFUtils.getClientNum(QFUtils.getClientSN());
            txdtm = refundInfo.getOrignTxdtm();
            // txdtm and origdtm both take the original transaction's time. clitm is the only field
            // that takes the current time.
            mJsonObject.put("syssn", refundInfo.getSyssn())
                    .put("txamt", refundInfo.getTxamt())
                    .put("busicd", busiCode)
                    .put("userid", BaseData.userid)
                    .put("clisn", clientSn)
                    .put("txdtm", txdtm)
                    .put("clitm", QFUtils.getTime())
                    .put("origbusicd", refundInfo.getOriginBusicd())
                    .put("origdtm", refundInfo.getOrignTxdtm())
                    .put("origclisn", refundInfo.getOriginClisn());

        } catch (JSONException e) {
            // When a JSONException occurs, it is printed and the refund is still sent with
            // whatever fields were put.
            e.printStackTrace();
        }
        doTask("onlineRefund", BaseData.ONLINE_TIMEOUT, tradeApiUrl, resultCallback, 2);
    }


    ResultCallback<OnlineRefoundInfo> resultCallback = new ResultCallback<OnlineRefoundInfo>() {

        @Override
        public void onResponse(OnlineRefoundInfo o) {
            handleResult(o);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Every error, timeout or not, is reported as respcd "5003" with the fixed timeout
            // message. It carries the clisn and txdtm this request sent, so the caller can match
            // it up.
            OnlineRefoundInfo refoundInfo = new OnlineRefoundInfo();
            refoundInfo.setRespcd("5003");
            refoundInfo.setResperr("网络请求超时");
            refoundInfo.setClisn(clientSn);
            refoundInfo.setTxdtm(txdtm);
            callback.onResponse(refoundInfo);
        }
    };

    /**
     * Replies from the server are passed on without any check of their respcd.
     */
    private void handleResult(OnlineRefoundInfo info) {
        callback.onResponse(info);
    }
}
