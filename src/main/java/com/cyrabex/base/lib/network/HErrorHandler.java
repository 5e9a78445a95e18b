/*
 * Retrofit 1 error handler. Each failed request first goes to every registered listener in the
 * order they were added. It is then replaced by a NearNetWorkException whose Chinese message is
 * chosen by the error kind. The exception's code is the HTTP status, or "-1" when there was no
 * response. The RetrofitError stays attached as its cause.
 */
package com.cyrabex.base.lib.network;

import android.content.Context;

import com.cyrabex.base.lib.exception.NearNetWorkException;

import java.util.ArrayList;
import java.util.List;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Retrofit error handler shared by all RestAdapters: tells the listeners, then hands the caller a
 * NearNetWorkException with a message for the user.
 */
public class HErrorHandler implements ErrorHandler {

    public interface NetErrorListener {
        void onNetError(Context context, RetrofitError error);
    }

    private final Context context;
    private final List<NetErrorListener> listeners = new ArrayList<>();

    public HErrorHandler(Context context) {
        // Only the application context is kept, and that is the context the listeners receive.
        this.context = context.getApplicationContext();
    }

    public void addNetErrorListener(NetErrorListener listener) {
        listeners.add(listener);
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        for (NetErrorListener listener : listeners) {
            listener.onNetError(context, cause);
        }
        // A NETWORK error has no response, so its code is "-1"; an HTTP 500 gives "500".
        String code = cause.getResponse() != null ? String.valueOf(cause.getResponse().getStatus()) : "-1";
        String msg;
        switch (cause.getKind()) {
            case NETWORK:
                msg = "网络连接失败，请检查网络";
                break;
            case CONVERSION:
                msg = "数据解析错误";
                break;
            case HTTP:
                msg = "服务器错误(" + code + ")";
                break;
            default:
                msg = "请求失败，请重试";
        }
        NearNetWorkException exception = new NearNetWorkException(msg, code);
        // initCause keeps the RetrofitError's kind, URL and stack reachable from the exception the
        // caller gets.
        exception.initCause(cause);
        return exception;
    }
}
