package com.telnora.lib.trade.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.telnora.lib.trade.base.BaseData;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Shared OkHttp client of the trade SDK; replies are parsed by the callback's type and posted to
 * the main thread.
 */
public class OkHttpClientManager {
    /** Set to stop a running trade query chain at its next poll. */
    public static volatile boolean isCancel = false;

    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private OkHttpClientManager() {
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /** Trusts the certificates of the platform's trust store. */
    public void setCertificates() {
        client.setSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    public static void getAsyn(String url, ResultCallback callback, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        getInstance().deliver(getInstance().client, request().url(builder.build()).build(), callback);
    }

    void postAsyn(String url, JSONObject params, int timeoutSeconds, ResultCallback callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            form.add(key, params.optString(key));
        }
        OkHttpClient timed = client.clone();
        timed.setConnectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        timed.setReadTimeout(timeoutSeconds, TimeUnit.SECONDS);
        deliver(timed, request().url(url).post(form.build()).build(), callback);
    }

    private static Request.Builder request() {
        Request.Builder builder = new Request.Builder();
        if (BaseData.sessionid != null) {
            builder.header("Cookie", "sessionid=" + BaseData.sessionid);
        }
        return builder;
    }

    private void deliver(OkHttpClient httpClient, final Request request, final ResultCallback callback) {
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    final Object result = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(request, e, callback);
                }
            }
        });
    }

    private void sendFailure(final Request request, final Exception e, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
