/*
 * Linear search of BER-TLV bytes: it reads each element's tag, length and value in turn and copies
 * out the value of the first element whose tag bytes equal the given tag.
 */
package com.brarovik.utils;

public class UtilityTLV {
    /** Value of the first element with the tag in BER-TLV data, or null. */
    public static byte[] getTlvData(byte[] tlv, byte[] tag) {
        int pos = 0;
        while (pos < tlv.length) {
            int tagStart = pos;
            // When the low five bits are all set, more tag bytes follow, each with bit 8 set
            // except the last; 9F 26 is a two-byte tag.
            if ((tlv[pos++] & 0x1f) == 0x1f) {
                while (pos < tlv.length && (tlv[pos++] & 0x80) != 0) {
                }
            }
            if (pos >= tlv.length) {
                return null;
            }
            int tagLen = pos - tagStart;
            int len = tlv[pos++] & 0xff;
            // 0x81 or 0x82 means one or two length bytes follow: 81 C8 gives 200.
            if (len > 0x80) {
                int n = len & 0x7f;
                len = 0;
                for (int i = 0; i < n && pos < tlv.length; i++) {
                    len = (len << 8) | (tlv[pos++] & 0xff);
                }
            }
            // A length that runs past the end is cut to the bytes left, so a truncated value comes
            // back short instead of throwing.
            len = Math.min(len, tlv.length - pos);
            if (tagLen == tag.length && ByteUtil.compareByteArray(tlv, tagStart, tag, 0, tagLen) == 0) {
                byte[] value = new byte[len];
                System.arraycopy(tlv, pos, value, 0, len);
                return value;
            }
            pos += len;
        }
        return null;
    }
}
