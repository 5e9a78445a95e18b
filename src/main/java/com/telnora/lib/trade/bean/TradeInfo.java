/*
 * Holds twenty-two String fields describing one trade, each with a getter and setter pair that
 * only stores or returns the value. None of the fields is computed from another: macString is not
 * recalculated when txamt or any other value changes, and the origin-prefixed fields are not tied
 * to their current counterparts. Every field starts as null, a null argument clears a field, and
 * the class defines no equals, hashCode or toString.
 */
package com.telnora.lib.trade.bean;

public class TradeInfo {
    private String txdtm;
    private String clisn;
    private String txamt;
    /**
     * Field names mix camel case, an upper-case ID suffix and underscores, and each accessor
     * repeats its field's form, so the bean property names differ in style too, e.g. psamID,
     * terminalID and out_trade_no.
     */
    private String macString;
    /**
     * pinBlock, trackData and creditCardNum are ordinary Strings like the rest; this class applies
     * no masking or clearing, so each stays in memory for the life of the instance or until its
     * setter replaces it.
     */
    private String pinBlock;
    private String psamID;
    private String terminalID;
    private String trackData;
    private String iccdata;
    private String icccondcode;
    private String cardseqnum;
    /**
     * Stored text only; nothing here produces or checks it.
     */
    private String signature;
    /**
     * originTxdtm, originClisn, originSyssn and originBusicd are set separately from txdtm, clisn
     * and the other current values; copying one into the other is left to the caller.
     */
    private String originTxdtm;
    private String originClisn;
    private String originSyssn;
    private String phoneNum;
    private String creditCardNum;
    /**
     * orderno and out_trade_no are separate fields; setting one never fills the other.
     */
    private String orderno;
    private String out_trade_no;
    /**
     * settle_userid and create_userid are likewise independent of each other and of terminalID and
     * psamID.
     */
    private String settle_userid;
    private String create_userid;
    private String originBusicd;

    public String getTrackData() {
        return trackData;
    }

    public void setTrackData(String trackData) {
        this.trackData = trackData;
    }

    public String getPsamID() {
        return psamID;
    }

    public void setPsamID(String psamID) {
        this.psamID = psamID;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(String pinBlock) {
        this.pinBlock = pinBlock;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getCardseqnum() {
        return cardseqnum;
    }

    public void setCardseqnum(String cardseqnum) {
        this.cardseqnum = cardseqnum;
    }

    public String getIccdata() {
        return iccdata;
    }

    public void setIccdata(String iccdata) {
        this.iccdata = iccdata;
    }

    public String getIcccondcode() {
        return icccondcode;
    }

    public void setIcccondcode(String icccondcode) {
        this.icccondcode = icccondcode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOriginClisn() {
        return originClisn;
    }

    public void setOriginClisn(String originClisn) {
        this.originClisn = originClisn;
    }

    public String getOriginSyssn() {
        return originSyssn;
    }

    public void setOriginSyssn(String originSyssn) {
        this.originSyssn = originSyssn;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCreditCardNum() {
        return creditCardNum;
    }

    public void setCreditCardNum(String creditCardNum) {
        this.creditCardNum = creditCardNum;
    }

    public String getOriginTxdtm() {
        return originTxdtm;
    }

    public void setOriginTxdtm(String originTxdtm) {
        this.originTxdtm = originTxdtm;
    }

    public String getOriginBusicd() {
        return originBusicd;
    }

    public void setOriginBusicd(String originBusicd) {
        this.originBusicd = originBusicd;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getSettle_userid() {
        return settle_userid;
    }

    public void setSettle_userid(String settle_userid) {
        this.settle_userid = settle_userid;
    }

    public String getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(String create_userid) {
        this.create_userid = create_userid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * Like every setter here, this stores the argument unchecked, so an empty string and null are
     * both kept as given.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
