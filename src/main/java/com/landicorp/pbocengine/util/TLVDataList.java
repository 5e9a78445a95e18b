package com.landicorp.pbocengine.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of TLV elements parsed from, or written as, hex.
 */
public class TLVDataList {
    private final List<TLVData> data = new ArrayList<>();

    public static TLVDataList fromBinary(String hex) {
        TLVDataList list = new TLVDataList();
        byte[] bytes = ByteUtil.hexString2Bytes(hex);
        int pos = 0;
        while (pos < bytes.length) {
            int tagStart = pos;
            if ((bytes[pos++] & 0x1f) == 0x1f) {
                while (pos < bytes.length && (bytes[pos++] & 0x80) == 0x80) {
                }
            }
            if (pos >= bytes.length) {
                break;
            }
            byte[] tag = new byte[pos - tagStart];
            System.arraycopy(bytes, tagStart, tag, 0, tag.length);
            int len = bytes[pos++] & 0xff;
            if (len > 0x80) {
                int n = len & 0x7f;
                len = 0;
                for (int i = 0; i < n && pos < bytes.length; i++) {
                    len = (len << 8) | (bytes[pos++] & 0xff);
                }
            }
            len = Math.min(len, bytes.length - pos);
            byte[] value = new byte[len];
            System.arraycopy(bytes, pos, value, 0, len);
            pos += len;
            list.addTLV(TLVData.fromData(ByteUtil.bytes2HexString(tag), value));
        }
        return list;
    }

    public void addTLV(TLVData tlv) {
        data.add(tlv);
    }

    public TLVData getTLV(String tag) {
        for (TLVData tlv : data) {
            if (tlv.getTag().equalsIgnoreCase(tag)) {
                return tlv;
            }
        }
        return null;
    }

    public TLVData getTLV(int index) {
        return data.get(index);
    }

    /** The elements carrying any of the tags, in list order. */
    public TLVDataList getTLVs(String... tags) {
        TLVDataList list = new TLVDataList();
        for (TLVData tlv : data) {
            for (String tag : tags) {
                if (tlv.getTag().equalsIgnoreCase(tag)) {
                    list.addTLV(tlv);
                    break;
                }
            }
        }
        return list;
    }

    public boolean contains(String tag) {
        return getTLV(tag) != null;
    }

    public void remove(String tag) {
        TLVData tlv;
        while ((tlv = getTLV(tag)) != null) {
            data.remove(tlv);
        }
    }

    public int size() {
        return data.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (TLVData tlv : data) {
            sb.append(tlv.toString());
        }
        return sb.toString();
    }
}
