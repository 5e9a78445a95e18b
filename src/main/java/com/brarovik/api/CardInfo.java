/*
 * Holds the data of one read card; setters store and getters return the references as given, with
 * no copying or checks, so the array from getF55_IC is the one held here.
 */
package com.brarovik.api;

/**
 * Card read by the swiper: number, expiry, tracks 2 and 3, sequence number and IC data (field 55).
 */
public class CardInfo {
    private String cardNum;
    private String expireDate;
    private String cardDate2;
    private String cardDate3;
    private String cardSerialNum;
    /**
     * IC data as raw bytes, unlike the other fields, which are strings.
     */
    private byte[] f55_IC;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCardDate2() {
        return cardDate2;
    }

    public void setCardDate2(String cardDate2) {
        this.cardDate2 = cardDate2;
    }

    public String getCardDate3() {
        return cardDate3;
    }

    public void setCardDate3(String cardDate3) {
        this.cardDate3 = cardDate3;
    }

    public String getCardSerialNum() {
        return cardSerialNum;
    }

    public byte[] getF55_IC() {
        return f55_IC;
    }
}
