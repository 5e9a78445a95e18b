package com.landicorp.pbocengine.util;

/**
 * One BER-TLV element; toString gives tag, length and value as hex.
 */
public class TLVData {
    private String tag;
    private byte[] value;

    private TLVData(String tag, byte[] value) {
        this.tag = tag == null ? "" : tag.toUpperCase();
        this.value = value == null ? new byte[0] : value;
    }

    public static TLVData fromData(String tag, byte[] value) {
        return new TLVData(tag, value);
    }

    public String getTag() {
        return tag;
    }

    public boolean isValid() {
        return !tag.isEmpty() && value.length > 0;
    }

    public String getValue() {
        return ByteUtil.bytes2HexString(value);
    }

    public byte[] getBytesValue() {
        return value;
    }

    public byte getByteValue() {
        return value.length > 0 ? value[0] : 0;
    }

    /** BCD digits of the value as GBK (ASCII) digit bytes, e.g. 00 00 10 00 gives "00001000". */
    public byte[] getGBKNumberValue() {
        return ByteUtil.toGBK(getValue());
    }

    /** ASCII digits of the value packed as BCD, e.g. "20211231" gives 20 21 12 31. */
    public byte[] getBCDValue() {
        return ByteUtil.hexString2Bytes(new String(value));
    }

    private static String encodeLength(int len) {
        if (len < 0x80) {
            return String.format("%02X", len);
        }
        if (len <= 0xff) {
            return String.format("81%02X", len);
        }
        return String.format("82%04X", len);
    }

    @Override
    public String toString() {
        return tag + encodeLength(value.length) + getValue();
    }
}
