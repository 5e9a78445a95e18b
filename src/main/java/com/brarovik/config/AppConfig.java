package com.brarovik.config;

import android.content.SharedPreferences;

/**
 * EMV terminal parameters of the swiper, kept in the "appConfig" preferences with China UnionPay
 * defaults.
 */
public class AppConfig {
    private final SharedPreferences pref;

    public AppConfig(SharedPreferences pref) {
        this.pref = pref;
    }

    /** Terminal country code (9F1A), 4 hex digits. */
    public String getCountryCode() {
        return pref.getString("countryCode", "0156");
    }

    /** Terminal identification (9F1C), 8 characters. */
    public String getTerminalId() {
        return pref.getString("terminalId", "00000000");
    }

    /** Interface device serial number (9F1E), at most 8 characters. */
    public String getIfdSerialNum() {
        return pref.getString("ifdSerialNum", "00000001");
    }

    /** Transaction currency code (5F2A), 4 hex digits. */
    public String getCurrencyCode() {
        return pref.getString("currencyCode", "0156");
    }

    /** Terminal capabilities (9F33), 6 hex digits. */
    public String getTerminalCapabilities() {
        return pref.getString("terminalCapabilities", "E0F9C8");
    }

    /** Additional terminal capabilities (9F40), 10 hex digits. */
    public String getAdditionalCapabilities() {
        return pref.getString("additionalCapabilities", "6000F0A001");
    }

    /** Terminal type (9F35). */
    public byte getTerminalType() {
        return (byte) pref.getInt("terminalType", 0x22);
    }

    /** Transaction currency exponent (5F36). */
    public byte getCurrencyExponent() {
        return (byte) pref.getInt("currencyExponent", 2);
    }

    /** Merchant name and location (9F4E). */
    public String getMerchantName() {
        return pref.getString("merchantName", "");
    }

    /** Transaction category code (9F53). */
    public byte getTransCategory() {
        return (byte) pref.getInt("transCategory", 'R');
    }
}
