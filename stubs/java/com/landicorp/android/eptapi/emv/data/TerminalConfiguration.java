// Stand-in for Landi's eptapi TerminalConfiguration: the terminal's EMV capabilities handed to the kernel.
package com.landicorp.android.eptapi.emv.data;

public class TerminalConfiguration {
    private byte tmType;
    private byte[] tmCap;
    private byte[] tmCapAd;
    private byte supPSESelect;
    private byte supAppConfirm;
    private byte supAppDispOrder;
    private byte supMulLang;
    private byte supIssCertCheck;
    private byte supDDOLFlag;
    private byte supBypassPIN;
    private byte supFlrLmtCheck;
    private byte supRndOnlineSlt;
    private byte supVeloCheck;
    private byte supTransLog;
    private byte tmRmCheckFlag;
    private byte supTmActionCode;
    private byte supForceOnline;
    private byte supForceAccept;
    private byte supAdvice;
    private byte supCardVoiceRef;
    private byte supBatchCollect;
    private byte supOnlineCollect;
    private byte supTDOLFlag;
    private byte[] pOSEntryMode;

    public void setTmType(byte tmType) {
        this.tmType = tmType;
    }

    public byte getTmType() {
        return tmType;
    }

    public void setTmCap(byte[] tmCap) {
        this.tmCap = tmCap;
    }

    public void setTmCapAd(byte[] tmCapAd) {
        this.tmCapAd = tmCapAd;
    }

    public void setSupPSESelect(byte supPSESelect) {
        this.supPSESelect = supPSESelect;
    }

    public void setSupAppConfirm(byte supAppConfirm) {
        this.supAppConfirm = supAppConfirm;
    }

    public void setSupAppDispOrder(byte supAppDispOrder) {
        this.supAppDispOrder = supAppDispOrder;
    }

    public void setSupMulLang(byte supMulLang) {
        this.supMulLang = supMulLang;
    }

    public void setSupIssCertCheck(byte supIssCertCheck) {
        this.supIssCertCheck = supIssCertCheck;
    }

    public void setSupDDOLFlag(byte supDDOLFlag) {
        this.supDDOLFlag = supDDOLFlag;
    }

    public void setSupBypassPIN(byte supBypassPIN) {
        this.supBypassPIN = supBypassPIN;
    }

    public void setSupFlrLmtCheck(byte supFlrLmtCheck) {
        this.supFlrLmtCheck = supFlrLmtCheck;
    }

    public void setSupRndOnlineSlt(byte supRndOnlineSlt) {
        this.supRndOnlineSlt = supRndOnlineSlt;
    }

    public void setSupVeloCheck(byte supVeloCheck) {
        this.supVeloCheck = supVeloCheck;
    }

    public void setSupTransLog(byte supTransLog) {
        this.supTransLog = supTransLog;
    }

    public void setTmRmCheckFlag(byte tmRmCheckFlag) {
        this.tmRmCheckFlag = tmRmCheckFlag;
    }

    public void setSupTmActionCode(byte supTmActionCode) {
        this.supTmActionCode = supTmActionCode;
    }

    public void setSupForceOnline(byte supForceOnline) {
        this.supForceOnline = supForceOnline;
    }

    public void setSupForceAccept(byte supForceAccept) {
        this.supForceAccept = supForceAccept;
    }

    public void setSupAdvice(byte supAdvice) {
        this.supAdvice = supAdvice;
    }

    public void setSupCardVoiceRef(byte supCardVoiceRef) {
        this.supCardVoiceRef = supCardVoiceRef;
    }

    public void setSupBatchCollect(byte supBatchCollect) {
        this.supBatchCollect = supBatchCollect;
    }

    public void setSupOnlineCollect(byte supOnlineCollect) {
        this.supOnlineCollect = supOnlineCollect;
    }

    public void setSupTDOLFlag(byte supTDOLFlag) {
        this.supTDOLFlag = supTDOLFlag;
    }

    public void setPOSEntryMode(byte[] pOSEntryMode) {
        this.pOSEntryMode = pOSEntryMode;
    }
}
