/*
 * Collects request headers in one map: the constructor fixes a User-Agent from package name,
 * version name, Android release and model, sessionId adds or drops the Cookie, and build hands out
 * a copy.
 */
package com.cyrabex.base.lib.network.header;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the headers that every Retrofit request carries: the app's user agent and, when known,
 * the session cookie.
 */
public class HeaderBuilder {

    private final Map<String, String> headers = new HashMap<>();

    public HeaderBuilder(Context context) {
        headers.put("User-Agent", context.getPackageName() + "/" + ApkUtil.getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")");
    }

    public HeaderBuilder sessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            headers.remove("Cookie");
        } else {
            headers.put("Cookie", "sessionid=" + sessionId);
        }
        return this;
    }

    public Map<String, String> build() {
        // A copy, so later sessionId calls do not change maps already handed out.
        return new HashMap<>(headers);
    }
}
