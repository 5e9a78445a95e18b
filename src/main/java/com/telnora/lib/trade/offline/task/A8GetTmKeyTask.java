/*
 * Requests a main key for a terminal and PSAM from the trade server over HTTP and reports the
 * outcome to an A8NetRequestListener. The constructor stores the ids, and execute puts them with a
 * fixed business code into the inherited mJsonObject before calling doTask. The callback maps a
 * "0000" respcd to onSuccess and sends any other code, or a request error, to onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class A8GetTmKeyTask extends AbsHttpTask {
    private A8NetRequestListener listener;
    private String terminalId;
    private String psamId;
    public A8GetTmKeyTask(Context context, String terminalId,String psamId) {
        super(context);
        this.terminalId = terminalId;
        this.psamId = psamId;
    }

    public void execute(A8NetRequestListener listener) {
        // The listener is stored before the request starts because the callback reads it when the
        // reply or error arrives.
        this.listener = listener;
        try {
            mJsonObject.put("terminalid", this.terminalId);
            mJsonObject.put("psamid", this.psamId);
            mJsonObject.put("busicd","172100" );
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put.
            e.printStackTrace();
        }
        doTask("getMainkey", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_GET_MAINKEY, callback, 1);
    }

    ResultCallback<MainKeyInfo> callback = new ResultCallback<MainKeyInfo>() {
        @Override
        public void onResponse(MainKeyInfo info) {
            handleResult(info);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Every exception from the request, not only a timeout, is reported as code 5003.
            listener.onFailure("5003", "请求超时");
        }

        public void handleResult(MainKeyInfo info) {
            // Expects a non-null info that carries a respcd. "0000" is the only code treated as
            // success.
            if (info.getRespcd().equals("0000")) {

                listener.onSuccess(info);
            } else {
                listener.onFailure(info.getRespcd(), info.getResperr());
            }
        }
    };

}
