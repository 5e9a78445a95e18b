// Stand-in for Landi's eptapi BytesBuffer: a byte array that device calls fill in.
package com.landicorp.android.eptapi.utils;

public class BytesBuffer {
    private byte[] data = new byte[0];

    public BytesBuffer() {
    }

    public BytesBuffer(byte[] data) {
        setData(data);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public BytesBuffer subBytes(int offset, int length) {
        return new BytesBuffer(BytesUtil.subBytes(data, offset, length));
    }

    public boolean contains(byte[] part) {
        return toHexString().contains(BytesUtil.bytes2HexString(part));
    }

    public String toHexString() {
        return BytesUtil.bytes2HexString(data);
    }
}
