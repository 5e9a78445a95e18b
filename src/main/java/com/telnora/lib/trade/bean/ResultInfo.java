/*
 * Holds eleven String fields for one result, each read and written through its own getter and
 * setter with no checks or derived values. Every field starts as null and the fields are
 * independent, so a caller that fills only respcd and respMsg leaves the rest null.
 */
package com.telnora.lib.trade.bean;

public class ResultInfo {
    /**
     * Three fields share one declaration; they are still separate String fields with separate
     * accessors, each starting as null.
     */
    private String busicd, userid, terminalid;
    private String clisn;
    private String cardNo;
    private String respcd;
    /**
     * Named with a capital M, so its accessors are getRespMsg and setRespMsg and the bean property
     * is respMsg.
     */
    private String respMsg;

    private String merchant;
    /**
     * Amount and date-time are plain text, so no parsing, rounding or format check happens on set
     * or get.
     */
    private String txamt;
    private String syssn;
    private String txdtm;

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTerminalid() {
        return terminalid;
    }

    public void setTerminalid(String terminalid) {
        this.terminalid = terminalid;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }
}
