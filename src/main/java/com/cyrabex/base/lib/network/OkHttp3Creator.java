/*
 * The first call to instance() builds one OkHttp 3 client with fixed connect, read and write
 * timeouts. Its cookie jar is backed by the shared NetUtil.ALL_COOKIES collection. A response
 * replaces any stored cookie with the same name, domain and path. A request gets each stored
 * cookie that has not expired and matches its URL. Both jar methods lock the collection itself
 * while they read or change it.
 */
package com.cyrabex.base.lib.network;

import android.content.Context;

import com.cyrabex.base.lib.utils.NetUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The shared OkHttp 3 client (web helpers, image loading). The cookies the servers set are kept
 * in NetUtil.ALL_COOKIES and sent back to matching URLs.
 */
public class OkHttp3Creator {

    private static OkHttp3Creator instance;

    private final OkHttpClient okHttp3Client;

    private OkHttp3Creator() {
        okHttp3Client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Locking on the shared collection keeps saves and loads from running at
                        // the same time on different threads.
                        synchronized (NetUtil.ALL_COOKIES) {
                            for (Cookie cookie : cookies) {
                                // Every stored cookie with the same name, domain and path is
                                // removed before the new one is added, so one cookie per key
                                // remains.
                                Iterator<Cookie> it = NetUtil.ALL_COOKIES.iterator();
                                while (it.hasNext()) {
                                    Cookie old = it.next();
                                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                            && old.path().equals(cookie.path())) {
                                        it.remove();
                                    }
                                }
                                // A cookie the server sends already expired is still stored;
                                // loadForRequest then skips it.
                                NetUtil.ALL_COOKIES.add(cookie);
                            }
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Matches are copied into a new list, so OkHttp can use them after the
                        // lock is released.
                        List<Cookie> result = new ArrayList<>();
                        synchronized (NetUtil.ALL_COOKIES) {
                            for (Cookie cookie : NetUtil.ALL_COOKIES) {
                                // Expiry is checked at each request. Expired cookies stay in the
                                // collection but are not sent.
                                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                                    result.add(cookie);
                                }
                            }
                        }
                        return result;
                    }
                })
                .build();
    }

    public static synchronized OkHttp3Creator instance(Context context) {
        if (instance == null) {
            // Built once, so every caller shares one connection pool and one cookie jar.
            instance = new OkHttp3Creator();
        }
        return instance;
    }

    public OkHttpClient getOkHttp3Client() {
        return okHttp3Client;
    }
}
