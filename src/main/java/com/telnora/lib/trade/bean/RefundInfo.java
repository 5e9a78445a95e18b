/*
 * Holds five String values, each with a plain getter and setter; nothing is validated, and every
 * field reads null until it is set.
 */
package com.telnora.lib.trade.bean;

public class RefundInfo {
    private String originBusicd;
    /**
     * Kept as text and compared with no other field, so no amount check or parsing happens here.
     */
    private String txamt;
    private String orignTxdtm;
    private String syssn;
    private String originClisn;

    public String getOriginBusicd() {
        return originBusicd;
    }

    public void setOriginBusicd(String originBusicd) {
        this.originBusicd = originBusicd;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getOrignTxdtm() {
        return orignTxdtm;
    }

    public void setOrignTxdtm(String orignTxdtm) {
        this.orignTxdtm = orignTxdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }
}
