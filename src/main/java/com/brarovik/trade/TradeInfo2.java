/*
 * Mutable record of one sale as the swiper handles it: reset stamps the date and time and clears
 * the EMV results, clearCardData clears what was read from the card, and setters fill the rest as
 * readers and the kernel report. A few getters derive values instead of returning a field: the
 * kernel type from the entry mode, the cryptogram type from whether a TC is stored, and the
 * service code from track 2. The two clear methods cover separate field sets, so a fresh sale with
 * a new card needs both.
 */
package com.brarovik.trade;

import com.brarovik.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The card transaction in progress on the swiper: date and time, amount, the card read and the
 * EMV data that the kernel returned.
 */
public class TradeInfo2 {
    /**
     * getTransType returns this constant for every transaction.
     */
    private static final byte TRANS_TYPE_SALE = 0x00;

    private byte posEntryMode;
    private int transAmount;
    private String transYear;
    private String transMonthDay;
    private String transTime;
    private String cardNum;
    private String expireDate;
    private String serviceCode;
    private String track2Data;
    private String track3Data;
    /**
     * -1 marks "no sequence number"; setCardSeqNum stores only 0 to 255.
     */
    private int cardSeqNum = -1;
    private byte[] pinBlock;
    private int balance;
    private String aid;
    private String cardOrg;
    private String appLabel;
    private byte[] appPreferredName;
    private String iccData;
    private String aip;
    private String issuerAuthData;
    private String tvr;
    private String tsi;
    private String iad;
    private String tc;
    private String arqc;
    private String atc;
    private String unpredictableNumber;
    private String cardProductId;
    private String scriptResult;

    /** Starts a new sale at the current time. */
    public void reset() {
        // Locale.US keeps the digits ASCII, and cutting one formatted string means year, month-day
        // and time come from the same instant: characters 0-3, 4-7 and 8-13.
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        transYear = now.substring(0, 4);
        transMonthDay = now.substring(4, 8);
        transTime = now.substring(8);
        // Leaves the card fields and transAmount untouched; those are cleared by clearCardData or
        // not at all.
        posEntryMode = 0;
        pinBlock = null;
        balance = 0;
        aid = null;
        cardOrg = null;
        appLabel = null;
        appPreferredName = null;
        iccData = null;
        // Chained assignment nulls all eleven EMV result strings in one statement.
        aip = issuerAuthData = tvr = tsi = iad = tc = arqc = atc = unpredictableNumber = cardProductId = scriptResult = null;
    }

    public void clearCardData() {
        cardNum = null;
        expireDate = null;
        serviceCode = null;
        track2Data = null;
        track3Data = null;
        cardSeqNum = -1;
    }

    public void setPosEntryMode(byte posEntryMode) {
        this.posEntryMode = posEntryMode;
    }

    /** 2 for a contactless card (entry mode 7), 1 otherwise. */
    public int getKernelType() {
        // Entry mode 7 gives 2, the contactless number used by the EMVKernelInterface readers;
        // every other mode, including 0 after reset, gives 1.
        return posEntryMode == 7 ? 2 : 1;
    }

    /** 1 when the card answered with a TC, 0 for an ARQC; the kernel always goes online. */
    public int getCryptogramType() {
        // Relies on reset having nulled tc, otherwise a TC from the previous sale would still
        // count.
        return tc != null ? 1 : 0;
    }

    public int getTransAmount() {
        return transAmount;
    }

    public String getTransYear() {
        return transYear;
    }

    public String getTransMonthDay() {
        return transMonthDay;
    }

    public String getTransTime() {
        return transTime;
    }

    public byte getTransType() {
        return TRANS_TYPE_SALE;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    /** Also takes the service code from the three digits after the separator and expiry date. */
    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
        // The separator is '=' or 'D', whichever index is higher; -1 when neither occurs or the
        // track is null.
        int sep = track2Data == null ? -1 : Math.max(track2Data.indexOf('='), track2Data.indexOf('D'));
        // Needs seven characters after the separator: four of expiry, then three of service code,
        // e.g. "1234567890123456=25121011234" has sep 16 and gives "101"; shorter data leaves the
        // service code null.
        serviceCode = sep >= 0 && track2Data.length() >= sep + 8 ? track2Data.substring(sep + 5, sep + 8) : null;
    }

    public String getTrack3Data() {
        return track3Data;
    }

    public void setTrack3Data(String track3Data) {
        this.track3Data = track3Data;
    }

    public int getCardSeqNum() {
        return cardSeqNum;
    }

    public void setCardSeqNum(byte cardSeqNum) {
        // Masking reads the byte unsigned, e.g. (byte) 0x81 becomes 129 instead of -127.
        this.cardSeqNum = cardSeqNum & 0xff;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCardOrg() {
        return cardOrg;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppPreferredName() {
        // Null when no name was stored; otherwise the bytes are converted on each call.
        return appPreferredName == null ? null : StringUtil.toString(appPreferredName);
    }

    public void setAppPreferredName(byte[] appPreferredName) {
        this.appPreferredName = appPreferredName;
    }

    /** Field 55: the kernel's tag list data as hex. */
    public void setIccData(byte[] data, int offset, int length) {
        // Keeps the hex of only the slice from offset for length bytes, not the whole buffer.
        iccData = StringUtil.toHexString(data, offset, length, true);
    }

    public void setAip(String aip) {
        this.aip = aip;
    }

    public void setIssuerAuthData(String issuerAuthData) {
        this.issuerAuthData = issuerAuthData;
    }

    public void setTvr(String tvr) {
        this.tvr = tvr;
    }

    public void setTsi(String tsi) {
        this.tsi = tsi;
    }

    public void setIad(String iad) {
        this.iad = iad;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setArqc(String arqc) {
        this.arqc = arqc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public void setCardProductId(String cardProductId) {
        this.cardProductId = cardProductId;
    }

    public void setScriptResult(String scriptResult) {
        this.scriptResult = scriptResult;
    }
}
