package com.cyrabex.base.lib.network;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Retrofit services for one base URL. All creators share one OkHttp client (with a cookie store,
 * so the session cookie the server sets is sent back), the error handler given to init, the
 * common headers and the debug flag; RestAdapters are kept per base URL.
 */
public class HRetrofitCreator {

    private static final Map<String, RestAdapter> adapters = new HashMap<>();
    private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private static OkHttpClient okHttpClient;
    private static HErrorHandler errorHandler;
    private static Map<String, String> headers = Collections.emptyMap();
    private static boolean debug;

    private final RestAdapter restAdapter;

    public HRetrofitCreator(String baseUrl, HErrorHandler handler) {
        restAdapter = getAdapter(baseUrl, handler);
    }

    public HRetrofitCreator(HErrorHandler handler, String baseUrl) {
        this(baseUrl, handler);
    }

    public static void init(Context context, HErrorHandler handler) {
        errorHandler = handler;
        okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setCookieHandler(cookieManager);
    }

    public static HErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static synchronized void setDebug(boolean isDebug) {
        debug = isDebug;
        adapters.clear();
    }

    public static void setHeaders(Map<String, String> newHeaders) {
        headers = new HashMap<>(newHeaders);
    }

    /**
     * Drops the adapters, the open connections and the cookies before the app exits.
     */
    public static synchronized void clearResourceBeforeExitApp() {
        adapters.clear();
        cookieManager.getCookieStore().removeAll();
        if (okHttpClient != null) {
            okHttpClient.getConnectionPool().evictAll();
        }
    }

    public <T> T getService(Class<T> service) {
        return restAdapter.create(service);
    }

    private static synchronized RestAdapter getAdapter(final String baseUrl, HErrorHandler handler) {
        RestAdapter adapter = adapters.get(baseUrl);
        if (adapter == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(baseUrl)
                    .setClient(new OkClient(okHttpClient != null ? okHttpClient : new OkHttpClient()))
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestFacade request) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                if (!"Cookie".equalsIgnoreCase(header.getKey())
                                        || !hasStoredCookie(baseUrl, header.getValue())) {
                                    request.addHeader(header.getKey(), header.getValue());
                                }
                            }
                        }
                    })
                    .setLogLevel(debug ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
            if (handler != null) {
                builder.setErrorHandler(handler);
            }
            adapter = builder.build();
            adapters.put(baseUrl, adapter);
        }
        return adapter;
    }

    /**
     * True when the cookie store already holds a cookie of the same name for this URL: the one
     * the server set last wins over the header built at start.
     */
    private static boolean hasStoredCookie(String baseUrl, String cookieHeader) {
        String name = cookieHeader.split("=", 2)[0].trim();
        for (HttpCookie cookie : cookieManager.getCookieStore().get(URI.create(baseUrl))) {
            if (cookie.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
