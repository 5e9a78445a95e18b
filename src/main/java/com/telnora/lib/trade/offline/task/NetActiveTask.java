/*
 * Sends a device activation request for a terminal and PSAM to the trade server and reports the
 * result to a NetRequestCallback. execute fills the inherited mJsonObject, adding a key version
 * from CyrabexManager.dataEngine when one exists, and starts doTask with the callback field. On a
 * reply, the callback first stores the returned app id in BaseData.appid, which NetICNoticeTask
 * puts into its own request body. It then decides success or failure from respcd.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * @Description: 发送激活请求
 */
public class NetActiveTask extends AbsHttpTask {

    /**
     * Set by execute just before the request starts. The callback reads it on reply or error.
     */
    NetRequestCallback listener;

    String terminalId;
    String psamId;

    public NetActiveTask(Context context, String terminalId, String psamId) {
        super(context);
        this.psamId = psamId;
        this.terminalId = terminalId;

    }

    /**
     * Builds the activation request. A key version is sent only when CyrabexManager.dataEngine
     * exists; otherwise that field is left out and only a log line is written.
     */
    public void execute(NetRequestCallback callback) {
        this.listener = callback;
        try {
            mJsonObject.put("busicd", "170200");
            mJsonObject.put("terminalid", terminalId);
            mJsonObject.put("psamid", psamId);
            // encdata, enctid and encpid are fixed literal values and are not derived from the
            // constructor arguments.
            mJsonObject.put("encdata", "");
            mJsonObject.put("enctid", "123");
            mJsonObject.put("encpid", "123");
            if (CyrabexManager.dataEngine != null) {
                // The key version is looked up by terminal id at the moment execute runs.
                mJsonObject.put("key_version", CyrabexManager.dataEngine.getUpdateKeyVersion(this.terminalId));
            } else {
                Log.d("ss", "err");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // this.callback refers to the ResultCallback field, not the NetRequestCallback parameter
        // of the same name.
        doTask("active", BaseData.OFFINE_TIMEOUT, QFUrl.getTradeApi() + QFUrl.URL_ACTIVE, this.callback, 1);
    }

    ResultCallback<QFActiveInfo> callback = new ResultCallback<QFActiveInfo>() {
        @Override
        public void onResponse(QFActiveInfo info) {
            handleResult(info);
        }

        @Override
        public void onError(Request request, Exception e) {
            // Every request exception is reported as code 5003.
            listener.onFailure("5003", "请求超时");
        }

        public void handleResult(QFActiveInfo info) {

            if (info != null) {
                // appid is stored even when respcd signals failure, and any earlier value is
                // overwritten, possibly with null.
                BaseData.appid = info.getAppid();
                String respcd = info.getRespcd();
                String resperr = info.getResperr();
                // A null or empty respcd maps to code 10015, and so does a null info further down.
                // Only "0000" is success, and any other code is forwarded with resperr.
                if (!TextUtils.isEmpty(respcd)) {
                    if (respcd.equals("0000")) {
                        listener.onSuccess(info);
                    } else {
                        listener.onFailure(respcd, resperr);
                    }

                } else {
                    listener.onFailure("10015", "设备激活失败");

                }

            } else {
                listener.onFailure("10015", "设备激活失败");
            }


        }
    };

}
