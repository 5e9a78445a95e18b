// Stand-in for Landi's eptapi AppInitData: application parameters handed to the kernel.
package com.landicorp.android.eptapi.emv.data;

public class AppInitData {
    private byte[] dDOL;
    private byte[] appVersion;
    private byte[] percent;
    private byte[] lmt;
    private byte[] maxPercent;
    private byte[] tACDefault;
    private byte[] tACDenial;
    private byte[] tACOnline;
    private byte[] tDOL;
    private byte[] merchantID;
    private byte[] merchantNameAndLocation;
    private byte[] terminalID;
    private byte[] floorLimit;
    private byte transactionCategoryCode;
    private byte riskManageCheckFlag;

    public void setDDOL(byte[] dDOL) {
        this.dDOL = dDOL;
    }

    public void setAppVersion(byte[] appVersion) {
        this.appVersion = appVersion;
    }

    public void setPercent(byte[] percent) {
        this.percent = percent;
    }

    public void setLmt(byte[] lmt) {
        this.lmt = lmt;
    }

    public void setMaxPercent(byte[] maxPercent) {
        this.maxPercent = maxPercent;
    }

    public void setTACDefault(byte[] tACDefault) {
        this.tACDefault = tACDefault;
    }

    public void setTACDenial(byte[] tACDenial) {
        this.tACDenial = tACDenial;
    }

    public void setTACOnline(byte[] tACOnline) {
        this.tACOnline = tACOnline;
    }

    public void setTDOL(byte[] tDOL) {
        this.tDOL = tDOL;
    }

    public void setMerchantID(byte[] merchantID) {
        this.merchantID = merchantID;
    }

    public void setMerchantNameAndLocation(byte[] merchantNameAndLocation) {
        this.merchantNameAndLocation = merchantNameAndLocation;
    }

    public void setTerminalID(byte[] terminalID) {
        this.terminalID = terminalID;
    }

    public void setFloorLimit(byte[] floorLimit) {
        this.floorLimit = floorLimit;
    }

    public void setTransactionCategoryCode(byte transactionCategoryCode) {
        this.transactionCategoryCode = transactionCategoryCode;
    }

    public void setRiskManageCheckFlag(byte riskManageCheckFlag) {
        this.riskManageCheckFlag = riskManageCheckFlag;
    }
}
