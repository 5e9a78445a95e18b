package com.cyrabex.base.lib.network.handler;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLoginException;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.exception.NearResponseException;

import rx.Subscriber;

/**
 * Turns a failed server answer into an error on the subscriber: a login error (no session or
 * session ended) becomes NearLoginException, any other failure NearResponseException, each with
 * the server's resperr (respmsg when that is empty) and respcd. A successful answer is left alone.
 */
public class NetMsgHandler {

    private static NetMsgHandler handler;

    private NetMsgHandler() {
    }

    public static synchronized NetMsgHandler getHandler(Context context) {
        if (handler == null) {
            handler = new NetMsgHandler();
        }
        return handler;
    }

    public void handleError(Subscriber<?> subscriber, IRetrofitResult result) {
        if (result == null) {
            subscriber.onError(new NearNetWorkException("服务器无响应", "-1"));
            return;
        }
        if (result.isSuccess()) {
            return;
        }
        String msg = !TextUtils.isEmpty(result.getResponseError()) ? result.getResponseError()
                : result.getResponseMsg();
        if (result.isNoLoginError()) {
            subscriber.onError(new NearLoginException(msg, result.getResponseCode()));
        } else {
            subscriber.onError(new NearResponseException(msg, result.getResponseCode()));
        }
    }
}
