// Stand-in for Landi's eptapi PublicKeyInfo: a CA public key (CAPK).
package com.landicorp.android.eptapi.emv.data;

public class PublicKeyInfo {
    private byte[] rid;
    private byte index;
    private byte[] exp;
    private byte[] expiredDate;
    private byte[] hash;
    private byte[] mod;

    public void setRid(byte[] rid) {
        this.rid = rid;
    }

    public byte[] getRid() {
        return rid;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte getIndex() {
        return index;
    }

    public void setExp(byte[] exp) {
        this.exp = exp;
    }

    public void setExpiredDate(byte[] expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setMod(byte[] mod) {
        this.mod = mod;
    }
}
