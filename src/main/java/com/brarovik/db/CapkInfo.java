/*
 * Typed accessors over EmvParams for one CA public key record. RID and index identify the key and
 * form CapkDao's composite key; modulus, exponent, checksum and the algorithm bytes sit under
 * their own tags, and only the expiry date is stored as text bytes rather than parsed hex.
 */
package com.brarovik.db;

/**
 * Certification authority public key of the EMV kernel.
 */
public class CapkInfo extends EmvParams {

    public CapkInfo() {
    }

    CapkInfo(byte[] tlv) {
        super(tlv);
    }

    public String getRid() {
        return getHex(0x9f06);
    }

    public void setRid(String rid) {
        putHex(0x9f06, rid);
    }

    /**
     * Hex of the index tag, or an empty string when unset.
     */
    String getIndex() {
        return getHex(0x9f22);
    }

    public void setIndex(byte index) {
        putByte(0x9f22, index);
    }

    public void setModulus(String modulus) {
        putHex(0xdf02, modulus);
    }

    public void setExponent(String exponent) {
        putHex(0xdf04, exponent);
    }

    public void setChecksum(String checksum) {
        putHex(0xdf03, checksum);
    }

    /** Expiry date as the ASCII digits YYYYMMDD. */
    public void setExpiryDate(String expiryDate) {
        putText(0xdf05, expiryDate);
    }

    public void setHashAlgorithm(byte algorithm) {
        putByte(0xdf06, algorithm);
    }

    public void setPublicKeyAlgorithm(byte algorithm) {
        putByte(0xdf07, algorithm);
    }
}
