/*
 * Static helpers that answer network questions for the app. The three connectivity checks share
 * getActiveNetwork, which asks the ConnectivityManager for the active network. It yields null when
 * either the service or an active network is missing, and each caller treats that null as offline.
 * getLocalIp walks the device's interfaces through java.net, and getGateWayIp reads the Wi-Fi DHCP
 * info, so neither depends on the other methods. ALL_COOKIES is process-wide shared state that
 * this class only declares.
 */
package com.cyrabex.base.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;

public class NetUtil {

    /**
     * Cookies the servers set on the shared OkHttp 3 client, handed on to web pages.
     */
    public static final List<Cookie> ALL_COOKIES = Collections.synchronizedList(new ArrayList<Cookie>());

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnect(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "WIFI", "MOBILE" (or the network's own type name), "NONE" when offline.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        String name = info.getTypeName();
        // A non-null type name is upper-cased, so "wifi" gives "WIFI". A null name falls back on
        // the numeric type: TYPE_WIFI gives "WIFI" and any other type gives "MOBILE".
        return name != null ? name.toUpperCase() : info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * The first IPv4 address of this device that is not loopback, "" when none.
     */
    public static String getLocalIp() {
        try {
            // Interfaces and addresses are tried in the order the platform lists them, so with
            // Wi-Fi and mobile both up the result follows that order. A null enumeration makes
            // Collections.list throw the NullPointerException caught below.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 addresses returns "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /**
     * The gateway of the Wi-Fi network as a dotted address, "" when unknown.
     */
    public static String getGateWayIp(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getDhcpInfo() == null || wm.getDhcpInfo().gateway == 0) {
            return "";
        }
        int ip = wm.getDhcpInfo().gateway;
        // The shifts read the first octet from the low byte, so 0x0101A8C0 gives 192.168.1.1. Each
        // & 0xFF keeps octets above 127 positive after the sign-extending shift.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
