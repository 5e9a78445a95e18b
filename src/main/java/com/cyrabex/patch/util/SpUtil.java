/*
 * Process-wide singleton over a private SharedPreferences file that stores the patch state: app
 * key, app version, current and temporary patch versions, request id, cached report and custom
 * domain. Every write uses apply(), so the value is visible to readers at once and reaches disk in
 * the background. String getters default to an empty string and int getters to 0; the custom
 * domain defaults to Domain.getBaseUrl().
 */
package com.cyrabex.patch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrabex.patch.net.Domain;

/**
 * 补丁信息的本地存储
 */
public class SpUtil {
    private static final String SP_NAME = "cyrabex_patch";
    /**
     * volatile so that a thread seeing a non-null instance also sees its fully built fields.
     */
    private static volatile SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        // Uses the application context, so the singleton holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance is built, and the
     * inner one stops two racing threads from each creating one. The context of later calls is
     * ignored.
     */
    public static SpUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil(context);
                }
            }
        }
        return instance;
    }

    public void saveAppKey(String appKey) {
        sp.edit().putString("app_key", appKey).apply();
    }

    public String getAppKey() {
        return sp.getString("app_key", "");
    }

    public void saveAppVersion(String appVersion) {
        sp.edit().putString("app_version", appVersion).apply();
    }

    public String getAppVersion() {
        return sp.getString("app_version", "");
    }

    public void savePatchVersion(int version) {
        sp.edit().putInt("patch_version", version).apply();
    }

    public int getPatchVersion() {
        // 0 when no patch version has been saved.
        return sp.getInt("patch_version", 0);
    }

    public void saveTempPatchVersion(int version) {
        sp.edit().putInt("temp_patch_version", version).apply();
    }

    public int getTempPatchVersion() {
        // Separate from the patch version; also 0 when unset.
        return sp.getInt("temp_patch_version", 0);
    }

    public void saveReqId(String reqId) {
        sp.edit().putString("req_id", reqId).apply();
    }

    public String getReqId() {
        return sp.getString("req_id", "");
    }

    public void saveCacheReport(String report) {
        sp.edit().putString("cache_report", report).apply();
    }

    public String getCacheReport() {
        // Empty string when nothing is cached.
        return sp.getString("cache_report", "");
    }

    public void saveCustomDomain(String domain) {
        sp.edit().putString("custom_domain", domain).apply();
    }

    public String getCustomDomain() {
        // Falls back to the built-in base URL on every read until a custom domain is saved.
        return sp.getString("custom_domain", Domain.getBaseUrl());
    }
}
