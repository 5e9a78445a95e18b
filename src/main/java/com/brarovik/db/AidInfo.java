/*
 * Typed setters over EmvParams for one AID record, each writing a fixed EMV tag in the encoding
 * its helper gives: hex bytes, one byte, four-byte binary, six-byte BCD amount or text bytes.
 * AidDao stores the result of toBytes and uses the package-private TLV constructor and getAid to
 * reload and key rows.
 */
package com.brarovik.db;

/**
 * Application (AID) parameters of the EMV kernel.
 */
public class AidInfo extends EmvParams {

    public AidInfo() {
    }

    /**
     * Parses a stored TLV byte record; package-private, so parsed records come in through AidDao.
     */
    AidInfo(byte[] tlv) {
        super(tlv);
    }

    /**
     * Hex of tag 9F06, or an empty string when unset.
     */
    String getAid() {
        return getHex(0x9f06);
    }

    public void setAid(String aid) {
        putHex(0x9f06, aid);
    }

    public void setAppVersion(String appVersion) {
        putHex(0x9f09, appVersion);
    }

    public void setFloorLimit(int floorLimit) {
        // Big-endian four-byte binary, e.g. 5000 becomes 00 00 13 88.
        putInt(0x9f1b, floorLimit);
    }

    public void setEcTransLimit(int ecTransLimit) {
        // BCD amount in cents, e.g. 100000 formats as "000000100000" and becomes bytes 00 00 00 10
        // 00 00.
        putAmount(0x9f7b, ecTransLimit);
    }

    public void setAppSelectIndicator(byte indicator) {
        putByte(0xdf01, indicator);
    }

    public void setTacDefault(String tac) {
        putHex(0xdf11, tac);
    }

    public void setTacOnline(String tac) {
        putHex(0xdf12, tac);
    }

    public void setTacDenial(String tac) {
        putHex(0xdf13, tac);
    }

    public void setDefaultDdol(String ddol) {
        putHex(0xdf14, ddol);
    }

    public void setThreshold(int threshold) {
        putInt(0xdf15, threshold);
    }

    public void setMaxTargetPercent(byte percent) {
        putByte(0xdf16, percent);
    }

    public void setTargetPercent(byte percent) {
        putByte(0xdf17, percent);
    }

    public void setOnlinePinSupport(byte support) {
        putByte(0xdf18, support);
    }

    public void setClFloorLimit(int limit) {
        putAmount(0xdf19, limit);
    }

    public void setClTransLimit(int limit) {
        putAmount(0xdf20, limit);
    }

    public void setClCvmLimit(int limit) {
        putAmount(0xdf21, limit);
    }

    public void setCurrencyCode(String currencyCode) {
        putHex(0x5f2a, currencyCode);
    }

    public void setCurrencyExponent(byte exponent) {
        putByte(0x5f36, exponent);
    }

    public void setDefaultTdol(String tdol) {
        putHex(0x97, tdol);
    }

    public void setMerchantId(String merchantId) {
        putText(0x9f16, merchantId);
    }

    public void setMerchantName(String merchantName) {
        putText(0x9f4e, merchantName);
    }
}
