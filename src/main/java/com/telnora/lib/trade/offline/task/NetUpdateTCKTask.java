/*
 * Sends a TCK update request (busicd 170800) for the terminal, PSAM and app ids given to the
 * constructor. The server's answer goes to the callback passed to execute: code 0000 reaches
 * onSuccess, and any other code reaches onFailure with the server's message. A network error is
 * reported as 5003.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetUpdateTCKTask extends AbsHttpTask {
    private NetRequestCallback callback;
    private String terminalId;
    private String psamId;
    private String appId;

    public NetUpdateTCKTask(Context context, String terminalid, String psamid, String appid) {
        super(context);
        this.terminalId = terminalid;
        this.psamId = psamid;
        this.appId = appid;
    }

    ResultCallback<QFUpdateTCKInfo> updateCallback = new ResultCallback<QFUpdateTCKInfo>() {

        @Override
        public void onError(Request request, Exception e) {
            // Every network exception is reported with the same code and timeout message.
            callback.onFailure("5003", "请求超时");
        }

        @Override
        public void onResponse(QFUpdateTCKInfo updateTCKInfo) {
            handleResult(updateTCKInfo);
        }

        /**
         * 处理结果
         *
         * @param info 响应结果
         */
        public void handleResult(QFUpdateTCKInfo info) {
            // 判断状态码
            String respcd = info.getRespcd();
            String resperr = info.getResperr();
            if (respcd.equals("0000")) {
                callback.onSuccess(info);
            } else {
                callback.onFailure(respcd, resperr);
            }
        }

    };

    /**
     * 执行
     */
    public void execute(NetRequestCallback callback) {
        // Must be set before doTask, because updateCallback reads this field when the reply
        // arrives; a second execute call replaces it.
        this.callback = callback;

        try {
            this.mJsonObject.put("terminalid", terminalId);
            this.mJsonObject.put("psamid", psamId);
            this.mJsonObject.put("appid", appId);

            this.mJsonObject.put("busicd", "170800");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the trade tasks, this URL carries no ?u= tag.
        doTask("offlineUpdateTck", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_UPDATE_TCK, updateCallback, 1);

    }
}
