package com.telnora.lib.trade.net;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.telnora.lib.trade.utils.T;

import java.net.ConnectException;

import org.json.JSONObject;

/**
 * Base of the trade requests: subclasses fill mJsonObject and call doTask, which posts it as a
 * form.
 */
public abstract class AbsHttpTask {
    protected Context mContext;
    protected JSONObject mJsonObject = new JSONObject();

    public AbsHttpTask(Context context) {
        mContext = context;
    }

    /**
     * @param retryTimes further attempts made when the server cannot be reached
     */
    protected void doTask(final String tag, final int timeoutSeconds, final String url,
                          final ResultCallback callback, final int retryTimes) {
        T.d(tag, "request " + url);
        OkHttpClientManager.getInstance().postAsyn(url, mJsonObject, timeoutSeconds, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                T.e(tag, String.valueOf(e));
                if (retryTimes > 0 && e instanceof ConnectException) {
                    doTask(tag, timeoutSeconds, url, callback, retryTimes - 1);
                } else {
                    callback.onError(request, e);
                }
            }

            @Override
            public void onResponse(String response) {
                T.d(tag, "response " + response);
                Object result;
                try {
                    result = callback.mType == String.class ? response
                            : new Gson().fromJson(response, callback.mType);
                } catch (Exception e) {
                    callback.onError(null, e);
                    return;
                }
                callback.onResponse(result);
            }
        });
    }
}
