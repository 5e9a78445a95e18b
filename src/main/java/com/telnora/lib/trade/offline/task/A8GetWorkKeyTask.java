/*
 * Fetches work keys for a terminal, PSAM and app id from the trade server and reports the outcome
 * to an A8NetRequestListener. execute stores the listener, fills the inherited mJsonObject with
 * the ids and a fixed business code, and then starts doTask with the callback field. That callback
 * turns a "0000" respcd into onSuccess and turns any other code, or any request exception, into
 * onFailure.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class A8GetWorkKeyTask extends AbsHttpTask {
    private A8NetRequestListener listener;
    private String terminalId;
    private String psamId;
    private String appId;
    public A8GetWorkKeyTask(Context context, String terminalId,String psamId,String appId) {
        super(context);
        this.terminalId = terminalId;
        this.psamId = psamId;
        this.appId = appId;
    }

    public void execute(A8NetRequestListener listener) {
        // This must be set before doTask because the callback reads the field when the reply
        // arrives.
        this.listener = listener;
        try {
            mJsonObject.put("terminalid", this.terminalId);
            // The "makey_z" flag is sent only when POS_TYPE is exactly "braroVik", so other
            // devices never send that field.
            if (CyrabexManager.POS_TYPE.equals("braroVik"))
                mJsonObject.put("makey_z","true");
            mJsonObject.put("psamid", this.psamId);
            mJsonObject.put("appid", this.appId);
            mJsonObject.put("busicd","172000" );
        } catch (JSONException e) {
            // A failed put is only printed, and the request goes out with the fields that were
            // added before it.
            e.printStackTrace();
        }
        // The timeout and final argument match the main-key request. Only the tag, URL and body
        // differ.
        doTask("offlineUpdateTck", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_GET_WORKEY, callback, 1);
    }

    ResultCallback<WorkKeyInfo> callback = new ResultCallback<WorkKeyInfo>() {
        @Override
        public void onResponse(WorkKeyInfo info) {
            handleResult(info);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Any request exception becomes code 5003, and the original cause is not passed on.
            listener.onFailure("5003", "请求超时");
        }

        public void handleResult(WorkKeyInfo info) {
            // The parsed info and its respcd are read without a null check. Only "0000" counts as
            // success.
            if (info.getRespcd().equals("0000")) {

                listener.onSuccess(info);
            } else {
                listener.onFailure(info.getRespcd(), info.getResperr());
            }
        }
    };

}
