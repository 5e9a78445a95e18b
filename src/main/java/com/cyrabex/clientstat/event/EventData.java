/*
 * Gathers device, app and network facts in the constructor from the Context and system services,
 * then exposes them through getters. Location, user id and time difference are the only values set
 * afterwards. equals and hashCode both work on the same ordered array from fields(). Two events
 * are therefore equal only when every field matches, the creation time in milliseconds included.
 */
package com.cyrabex.clientstat.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Locale;

/**
 * Device and app information attached to every event, read once when the event is created.
 */
public class EventData {

    private String deviceId;
    private String appKey;
    private String channel;
    private String versionName;
    private String osVersion;
    private String model;
    private String brand;
    private String network;
    private String phoneNumber;
    private String imei;
    private String screen;
    private String carrier;
    private String language;
    private long timestamp;
    private String lnglat;
    private String userId;
    /**
     * Set only through setTimeDiff; it stays 0 otherwise.
     */
    private int timeDiff;

    public EventData(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        appKey = context.getPackageName();
        try {
            // Both lookups target this app's own package. If NameNotFoundException is thrown, any
            // value not read yet stays null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The channel comes from this manifest meta-data entry; without meta-data it stays
                // null.
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        osVersion = Build.VERSION.RELEASE;
        model = Build.MODEL;
        brand = Build.BRAND;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        // The active network's type name as the platform reports it, such as "WIFI" or "MOBILE".
        // The value is "" when there is no active network.
        network = networkInfo == null ? "" : networkInfo.getTypeName();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            carrier = tm.getNetworkOperatorName();
            // Reading the line number and device id needs the phone-state permission. Without it
            // the SecurityException is swallowed, and any value not yet read stays null.
            try {
                phoneNumber = tm.getLine1Number();
                imei = tm.getDeviceId();
            } catch (SecurityException e) {
                // no READ_PHONE_STATE permission
            }
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height in pixels joined by "*", for example "1080*1920".
        screen = dm.widthPixels + "*" + dm.heightPixels;
        language = Locale.getDefault().getLanguage();
        // The creation time is part of fields(), so two events built on the same device at
        // different moments are not equal.
        timestamp = System.currentTimeMillis();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getNetwork() {
        return network;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImei() {
        return imei;
    }

    public String getScreen() {
        return screen;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getLanguage() {
        return language;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    /**
     * equals and hashCode both use this order. A new field must be added here to take part in
     * both.
     */
    private Object[] fields() {
        return new Object[]{deviceId, appKey, channel, versionName, osVersion, model, brand, network,
                phoneNumber, imei, screen, carrier, language, timestamp, lnglat, userId, timeDiff};
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass values means a subclass instance never equals a plain EventData.
        return this == o || (o != null && getClass() == o.getClass()
                && Arrays.equals(fields(), ((EventData) o).fields()));
    }

    @Override
    public int hashCode() {
        // Hashing the same array that equals compares gives equal objects equal hashes.
        return Arrays.hashCode(fields());
    }
}
