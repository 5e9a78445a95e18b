/*
 * Requests a PIN key for a terminal and PSAM from the trade server and reports the reply to a
 * NetRequestCallback. setParams must run before execute, because setParams fills the inherited
 * mJsonObject while execute only stores the listener and starts doTask. Without setParams, this
 * class adds no ids to the request.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFPinkeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetGetPinkeyTask extends AbsHttpTask {

    /**
     * Set only by execute. The callback reads it when the reply or error arrives.
     */
    NetRequestCallback listener;

    public NetGetPinkeyTask(Context context) {
        super(context);
    }

    public void setParams(String terminalId, String psamId) {

        try {
            mJsonObject.put("busicd", "170900");
            // BaseData.userid is read when setParams runs, so it must be set before this call and
            // not just before execute.
            mJsonObject.put("userid", BaseData.userid);
            // clitm records the time of setParams, not the time the request is actually sent.
            mJsonObject.put("clitm", QFUtils.getTime());
            mJsonObject.put("terminalid", terminalId);
            mJsonObject.put("psamid", psamId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void execute(NetRequestCallback callback) {
        this.listener = callback;
        // this.callback is the ResultCallback field, and the parameter of the same name has just
        // been stored as listener.
        doTask("getpinkey", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_GET_PINKEY, this.callback, 1);
    }

    ResultCallback<QFPinkeyInfo> callback = new ResultCallback<QFPinkeyInfo>() {
        @Override
        public void onResponse(QFPinkeyInfo info) {
            handleResult(info);

        }

        @Override
        public void onError(Request request, Exception e) {
            // Every request exception is reported as code 5003.
            listener.onFailure("5003", "网络请求异常");
        }

        public void handleResult(QFPinkeyInfo info) {

            String respcd = info.getRespcd();
            String resperr = info.getResperr();
            // Only "0000" is success. Other codes go to onFailure with the server's error text,
            // and a null respcd throws here.
            if (respcd.equals("0000")) {
                listener.onSuccess(info);
            } else {
                listener.onFailure(respcd, resperr);
            }

        }
    };

}
