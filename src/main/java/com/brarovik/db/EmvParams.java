/*
 * Ordered map from tag number to raw value that round-trips through a TLV byte layout: the byte
 * constructor parses, the put helpers encode typed values, and toBytes writes entries back in
 * insertion order. Tags are one or two bytes; lengths are one byte, or 0x81 followed by one byte.
 */
package com.brarovik.db;

import com.brarovik.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EMV parameter record kept as TLV elements, in the layout that the kernel and the host's field 62
 * use.
 */
abstract class EmvParams {
    /**
     * LinkedHashMap keeps first-insertion order; replacing a tag's value keeps its original
     * position in toBytes.
     */
    private final Map<Integer, byte[]> values = new LinkedHashMap<>();

    EmvParams() {
    }

    EmvParams(byte[] tlv) {
        int pos = 0;
        while (pos < tlv.length) {
            int tag = tlv[pos++] & 0xff;
            // A first byte whose low five bits are all set starts a two-byte tag, e.g. 0x9F & 0x1F
            // = 0x1F, so 9F 06 becomes 0x9F06.
            if ((tag & 0x1f) == 0x1f) {
                tag = tag << 8 | (tlv[pos++] & 0xff);
            }
            int len = tlv[pos++] & 0xff;
            // 0x81 means the next byte holds the length, for values of 128 to 255 bytes.
            if (len == 0x81) {
                len = tlv[pos++] & 0xff;
            }
            // A value length past the end of input is clipped to the remaining bytes, so a
            // truncated last value comes out shorter.
            byte[] value = new byte[Math.min(len, tlv.length - pos)];
            System.arraycopy(tlv, pos, value, 0, value.length);
            pos += value.length;
            values.put(tag, value);
        }
    }

    void put(int tag, byte[] value) {
        values.put(tag, value);
    }

    void putHex(int tag, String hex) {
        values.put(tag, StringUtil.hexString2bytes(hex));
    }

    void putText(int tag, String text) {
        values.put(tag, text.getBytes());
    }

    void putByte(int tag, byte value) {
        values.put(tag, new byte[]{value});
    }

    /** Four-byte binary value. */
    void putInt(int tag, int value) {
        values.put(tag, new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    /** Six-byte BCD amount in cents. */
    void putAmount(int tag, int cents) {
        values.put(tag, StringUtil.hexString2bytes(String.format("%012d", cents)));
    }

    String getHex(int tag) {
        byte[] value = values.get(tag);
        return value == null ? "" : StringUtil.toHexString(value);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> entry : values.entrySet()) {
            int tag = entry.getKey();
            byte[] value = entry.getValue();
            // Tags above 0xFF came from two bytes, so the high byte is written first; write keeps
            // only the low eight bits of each int.
            if (tag > 0xff) {
                out.write(tag >> 8);
            }
            out.write(tag);
            // Lengths over 127 get the 0x81 prefix, mirroring the parser.
            if (value.length > 0x7f) {
                out.write(0x81);
            }
            out.write(value.length);
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }
}
