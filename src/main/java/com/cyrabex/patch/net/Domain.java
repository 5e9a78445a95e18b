/*
 * Keeps endpoint settings in static fields shared by the whole process. The query and report URLs
 * are built from baseUrl on every call, so setBaseUrl changes later requests.
 */
package com.cyrabex.patch.net;

import java.util.HashMap;
import java.util.Map;

public class Domain {

    private static String baseUrl = "https://api.hotfix.example";

    public static Map<String, String> COOKIES = new HashMap<>(1);

    public static void setBaseUrl(String baseUrl) {
        Domain.baseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns the live map itself, so any change made through it alters COOKIES.
     */
    public static Map<String, String> getCookies() {
        return COOKIES;
    }

    public static void addCookie(String key, String value) {
        COOKIES.put(key, value);
    }

    public static String getPatchQueryUrl() {
        return baseUrl + "/hotfix/client/patch";
    }

    public static String getPatchReportUrl() {
        return baseUrl + "/hotfix/client/report";
    }
}
