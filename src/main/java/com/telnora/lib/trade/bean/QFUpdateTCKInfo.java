/*
 * Holds six String fields of one reply, each set and read through a matching setter and getter
 * with no checks, conversion or derived values. digital_envelope, key_version and tck are
 * independent: storing one never changes another, and any relation between them is left to the
 * caller.
 */
package com.telnora.lib.trade.bean;

public class QFUpdateTCKInfo {
    private String busicd;
    /**
     * Underscore names carry into the accessors (getDigital_envelope, getKey_version), so the bean
     * property names keep the underscores.
     */
    private String digital_envelope;
    private String key_version;
    private String respcd;
    private String resperr;
    private String tck;

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setDigital_envelope(String digital_envelope) {
        this.digital_envelope = digital_envelope;
    }

    public void setKey_version(String key_version) {
        this.key_version = key_version;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setTck(String tck) {
        this.tck = tck;
    }

    public String getBusicd() {

        return busicd;
    }

    public String getDigital_envelope() {
        return digital_envelope;
    }

    public String getKey_version() {
        return key_version;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getTck() {
        return tck;
    }
}
