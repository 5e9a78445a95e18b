/*
 * Holds a mutable payment record that can be filled by mapping or built by hand through its
 * setters. The two response fields, respcd and resperr, come from ResponseContainer and get a
 * getter and setter each here. Every amount and time is kept as a String, and discount details sit
 * in a nested Note with public fields.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseContainer;

/**
 * One payment record: the answer to a swipe or scan payment, or one row of a trade query table.
 */
public class SwipeOrderEntity extends ResponseContainer {
    private String syssn;
    /**
     * txamt is a String here, unlike the long txamt in PurchaseHistoryEntity, so sums or
     * comparisons need parsing first.
     */
    private String txamt;
    /**
     * cancel is a String, not a boolean, so its value must be compared as text.
     */
    private String cancel;
    private String txdtm;
    private String contact;
    private String cardcd;
    private String busicd;
    /**
     * note is null when never set, so getNote().discount needs a null check first.
     */
    private Note note;
    private String chnltm;
    private String incardnm;
    private String issuerbank;
    private String txcurrcd;
    private String outcardnm;
    private String clisn;
    private String authid;
    private String chnluserid;
    private String riskret;
    private String chnlid;
    private String sysdtm;
    private String latitude;
    /**
     * This coupon_amt and Note.coupon_amt are separate fields; setting one leaves the other
     * unchanged.
     */
    private String coupon_amt;
    private String customer_id;
    private String userid;
    private String opuid;
    /**
     * prepay_amt is stored apart from txamt and coupon_amt, and no method here combines the
     * amounts.
     */
    private String prepay_amt;

    /**
     * Note has public fields and no accessors, so callers read and write them directly; orig_amt,
     * coupon_fee, cash_fee and limit_refund are Strings like the outer amounts.
     */
    public static class Note {
        public String discount;
        public String orig_amt;
        public String coupon_amt;
        public String coupon_fee;
        public String cash_fee;
        public String trade_name;
        public String limit_refund;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    /**
     * contact, incardnm, issuerbank, txcurrcd, outcardnm, authid, chnluserid, riskret, chnlid and
     * latitude have setters but no getters in this class, so a value set through them cannot be
     * read back from here.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCardcd() {
        return cardcd;
    }

    public void setCardcd(String cardcd) {
        this.cardcd = cardcd;
    }

    public String getBusicd() {
        return busicd;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public String getChnltm() {
        return chnltm;
    }

    public void setChnltm(String chnltm) {
        this.chnltm = chnltm;
    }

    public void setIncardnm(String incardnm) {
        this.incardnm = incardnm;
    }

    public void setIssuerbank(String issuerbank) {
        this.issuerbank = issuerbank;
    }

    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setOutcardnm(String outcardnm) {
        this.outcardnm = outcardnm;
    }

    public String getClisn() {
        return clisn;
    }

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setAuthid(String authid) {
        this.authid = authid;
    }

    public void setChnluserid(String chnluserid) {
        this.chnluserid = chnluserid;
    }

    public void setRiskret(String riskret) {
        this.riskret = riskret;
    }

    public void setChnlid(String chnlid) {
        this.chnlid = chnlid;
    }

    public String getSysdtm() {
        return sysdtm;
    }

    public void setSysdtm(String sysdtm) {
        this.sysdtm = sysdtm;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCoupon_amt() {
        return coupon_amt;
    }

    public void setCoupon_amt(String coupon_amt) {
        this.coupon_amt = coupon_amt;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOpuid() {
        return opuid;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public String getPrepay_amt() {
        return prepay_amt;
    }

    public void setPrepay_amt(String prepay_amt) {
        this.prepay_amt = prepay_amt;
    }

    /**
     * respcd and resperr are inherited from ResponseContainer; these accessors read and write
     * those fields directly.
     */
    public String getRespcd() {
        return respcd;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }
}
